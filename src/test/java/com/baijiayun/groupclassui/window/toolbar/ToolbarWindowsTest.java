/*
 * Robolectric tests of the toolbar window in RouterActivity. Each test opens the activity with a
 * role and a full-screen flag, then clicks toolbar views or pushes values into the activity's
 * event subjects. It checks view state and the activity's recorded event list, kept in the order
 * sent as key=value. A tool's state is read as the entry name of its image's source drawable plus
 * the image's tag, for example "brush_press true".
 */
package com.baijiayun.groupclassui.window.toolbar;

import static com.baijiayun.groupclassui.global.EventKey.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.example.RouterActivity;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.livecore.context.LPConstants.ShapeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarWindowsTest {
    private RouterActivity a;

    /**
     * Each call builds a new activity and stores it in a, so every helper below looks at the
     * latest one.
     */
    private ToolbarWindow open(String role, boolean fullScreen) {
        a = Robolectric.buildActivity(RouterActivity.class, new Intent().putExtra("role", role).putExtra("fullScreen", fullScreen)).setup().get();
        return a.toolbar;
    }

    private View v(String name) {
        // Ids are looked up by name, so "brush" maps to activity_toolbar_brush and "brush_image"
        // to activity_toolbar_brush_image.
        return a.findViewById(a.getResources().getIdentifier("activity_toolbar_" + name, "id", a.getPackageName()));
    }

    private String name(Drawable d) {
        // Works only for drawables Robolectric created from a resource, and gives that resource's
        // entry name.
        return a.getResources().getResourceEntryName(shadowOf(d).getCreatedFromResId());
    }

    private String state(String tool) {
        return name(((ImageView) v(tool + "_image")).getDrawable()) + " " + v(tool + "_image").getTag();
    }

    private String pressed() {
        String s = "";
        // Only these five tools are checked. An image name ending in _press or _select counts as
        // pressed, and every pressed name is joined with spaces.
        for (String tool : new String[] {"selector", "brush", "graph", "laser", "word"}) {
            String image = state(tool).split(" ")[0];
            s += image.matches(".*_(press|select)") ? image + " " : "";
        }
        return s.trim();
    }

    private int shown(String name) {
        return v(name).getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private void click(String tool) {
        v(tool).performClick();
    }

    private void send(EventKey key, Object value) {
        a.getSubjectByKey(key).onNext(value);
        // Idling the main looper runs the main-thread observers the value reaches before the test
        // looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void placesItselfAndShowsToolsByRoleAndFullScreen() {
        // role, top margin, split line/courseware/box/laser shown
        for (String row : new String[] {"Student 30 0000", "Teacher 20 1111", "Assistant 20 1101", "Visitor 20 1110"}) {
            for (boolean full : new boolean[] {false, true}) {
                String[] r = row.split(" ");
                ToolbarWindow w = open(r[0], full);
                // In full screen every role expects top margin 30 with none of the four views
                // shown. For example, Assistant outside full screen expects 20 and 1101, with only
                // the box hidden.
                assertEquals(row + " " + full, full ? "30 0000" : r[1] + " " + r[2],
                        w.getParams().topMargin + " " + shown("split_line") + shown("courseware") + shown("box") + shown("laser"));
            }
        }
    }

    @Test
    public void eachToolClickPressesItAndSendsItsEvent() {
        open("Teacher", false);
        for (String tool : new String[] {"selector", "brush", "laser", "word"}) {
            click(tool);
            assertEquals(tool + "_press true", state(tool));
        }
        // The graph tool shows the selected icon of its current shape, the line at first, and
        // keeps its tag false.
        click("graph");
        assertEquals("ic_toolbar_line_select false", state("graph"));
        click("eraser");
        click("color_panel");
        assertEquals(true, v("color_panel_image").getTag());
        // The second click on the colour panel closes it, which shows up as
        // GraphColorEnable=false.
        click("color_panel");
        click("courseware");
        click("box");
        // The eraser sends GraphEraseMode and the brush sends LineDrawMode, in click order with
        // the others.
        assertEquals(Arrays.asList("SelectMode=true", "LineDrawMode=true", "LaserDrawEnable=true", "DrawTextEnable=true",
                "GraphDrawMode=true", "GraphEraseMode=true", "GraphColorEnable=true", "GraphColorEnable=false",
                "CoursewareManageEnable=true", "ToolBox=true"), a.events);
    }

    @Test
    public void clickingAnotherToolUnpressesThePreviousOne() {
        open("Teacher", false);
        click("selector");
        click("brush");
        // Only one tool is pressed at a time, and the previous one returns to its unpress image
        // with tag false.
        assertEquals("brush_press", pressed());
        assertEquals("selector_unpress false", state("selector"));
        click("graph");
        assertEquals("ic_toolbar_line_select", pressed());
        click("word");
        assertEquals("word_press", pressed());
    }

    @Test
    public void resetUnpressesTheActiveTool() {
        open("Teacher", false);
        click("word");
        send(ResetToolbarStatus, true);
        assertEquals("word_unpress false", state("word"));
        // A second click on the pressed brush releases it, and ResetToolbarStatus=true becomes the
        // last recorded event.
        click("brush");
        click("brush");
        assertEquals("brush_unpress false", state("brush"));
        assertEquals("ResetToolbarStatus=true", a.events.get(a.events.size() - 1));
    }

    @Test
    public void colourEventsSetThePanelBackground() {
        open("Student", false);
        // A colour change carries a drawable resource id, which becomes the panel background as it
        // is.
        send(DrawColorChange, R.drawable.ic_toolbar_rect_select);
        assertEquals("ic_toolbar_rect_select", name(v("color_panel_image").getBackground()));
        // A colour string gives instead a GradientDrawable filled with that colour, compared here
        // as 0xFFFF0000.
        send(DrawColorBgChange, "#FF0000");
        assertEquals(0xFFFF0000, ((GradientDrawable) v("color_panel_image").getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void graphDrawEnableShowsTheShapeAndKeepsItsNormalIconForResets() {
        open("Teacher", false);
        // The names are indexed by ordinal, so they must follow ShapeType's declaration order and
        // count.
        String[] shapes = {"line", "single_arrow", "double_arrow", "rect", "rect_solid", "oval", "oval_solid", "triangle", "triangle_solid"};
        for (ShapeType type : ShapeType.values()) {
            String icon = "ic_toolbar_" + shapes[type.ordinal()];
            send(GraphDrawEnable, type);
            assertEquals(icon + "_select false", state("graph"));
            // After a reset the graph keeps the last shape but shows its _normal icon, and a click
            // brings back that shape's _select icon.
            send(ResetToolbarStatus, true);
            assertEquals(icon + "_normal false", state("graph"));
            click("graph");
            assertEquals(icon + "_select false", state("graph"));
        }
    }

    @Test
    public void laserShowStateShowsOrHidesTheLaserOutsideFullScreenAndResetsItWhenActive() {
        open("Teacher", true);
        // In full screen the laser stays hidden even when the event asks to show it.
        send(LaserShowState, true);
        assertEquals(0, shown("laser"));
        open("Assistant", false);
        send(LaserShowState, false);
        send(LaserShowState, true);
        assertEquals(1, shown("laser"));
        click("laser");
        // Hiding the laser while it is the pressed tool also unpresses it and sends a reset.
        send(LaserShowState, false);
        assertEquals(0, shown("laser"));
        assertEquals("laser_unpress false", state("laser"));
        assertEquals("ResetToolbarStatus=true", a.events.get(a.events.size() - 1));
    }

    @Test
    public void draggingMovesTheToolbarInsideTheWindow() {
        ToolbarWindow w = open("Teacher", false);
        // 2000 by 1000 is the area the toolbar may be dragged in.
        w.setDragParame(2000, 1000);
        View v = w.getView();
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -90, 90, 0));
        // The moves end 110 px left of and 70 px below the press point. That gives right margin
        // 110 and top margin 90, matching a start of right 0 and the top margin of 20 asserted for
        // a Teacher outside full screen.
        assertEquals("110 90", w.getParams().rightMargin + " " + w.getParams().topMargin);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -5000, 5000, 0));
        // A move far past the edge is capped at the area size minus the view's own size, so the
        // toolbar sits against the area's left and bottom edges.
        assertEquals((2000 - v.getWidth()) + " " + (1000 - v.getHeight()), w.getParams().rightMargin + " " + w.getParams().topMargin);
    }

    @Test
    public void onDestroyDisposesTheSubscriptions() {
        ToolbarWindow w = open("Teacher", false);
        click("word");
        // After onDestroy none of the events below may change the views: the background stays
        // unset, word stays pressed and the laser stays shown.
        w.onDestroy();
        send(DrawColorChange, R.drawable.ic_toolbar_rect_select);
        send(DrawColorBgChange, "#FF0000");
        send(GraphDrawEnable, ShapeType.Oval);
        send(ResetToolbarStatus, true);
        send(LaserShowState, false);
        assertEquals(null, v("color_panel_image").getBackground());
        assertEquals("word_press", pressed());
        assertEquals(1, shown("laser"));
    }

    @Test
    public void textSizeClickTurnsItBlueSendsItAndTurnsThePreviousWhite() {
        open("Teacher", false);
        int[] ids = {R.id.window_text_size_14_text, R.id.window_text_size_16_text, R.id.window_text_size_18_text, R.id.window_text_size_20_text};
        // Size 20 is clicked twice to check that choosing the size already chosen sends its event
        // again and keeps it blue.
        for (int i : new int[] {0, 1, 2, 3, 3, 1}) {
            a.findViewById(ids[i]).performClick();
            for (int j = 0; j < 4; j++) {
                int color = j == i ? R.color.interactive_class_toolbar_blue_1 : R.color.interactive_class_shadow_white;
                assertEquals(a.getColor(color), ((TextView) a.findViewById(ids[j])).getCurrentTextColor());
            }
        }
        assertEquals(Arrays.asList("DrawTextSizeChange=14", "DrawTextSizeChange=16", "DrawTextSizeChange=18",
                "DrawTextSizeChange=20", "DrawTextSizeChange=20", "DrawTextSizeChange=16"), a.events);
    }
}
