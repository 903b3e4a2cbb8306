/*
 * For each role, run builds a fresh RouterActivity from an intent and then runs a fixed series of
 * steps against it. Each step clears the activity's event log, runs one action, and drains the
 * main looper. It then prints the events that arrived, each tool's image resource name and tag,
 * the visibility of four toolbar parts, and which size labels are blue. The field a is shared by
 * run, step, find, click and send, so every helper works on the current role's activity.
 */
package com.baijiayun.groupclassui.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.livecore.context.LPConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Shows the toolbar and the text size window for each role of -Drole (comma separated, default
 * Teacher; -DfullScreen=true for full screen), plays a few clicks and events, and prints what the
 * router carried and the images, tags and visibilities that resulted. The windows need no app setup,
 * so a plain Application runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarExample {
    /**
     * Suffixes that step joins into ids of the form activity_toolbar_<tool>_image, so each needs a
     * view with that id in the toolbar's layout.
     */
    private static final String[] TOOLS = {"selector", "brush", "graph", "laser", "word", "color_panel"};
    /**
     * Replaced at the start of each role's pass, so a step never sees the previous role's windows
     * or events.
     */
    private RouterActivity a;

    @Test
    public void run() {
        // The role property defaults to Teacher, and its comma-separated names are trimmed before
        // use; RouterActivity hands each name to LPUserType.valueOf, so it must match a constant
        // exactly, case included.
        for (String role : System.getProperty("role", "Teacher").split(",")) {
            // Boolean.getBoolean is true only when the system property fullScreen equals "true",
            // ignoring case, so an unset property gives the normal toolbar.
            Intent intent = new Intent().putExtra("role", role.trim())
                    .putExtra("fullScreen", Boolean.getBoolean("fullScreen"));
            // setup() takes the activity through create, start and resume, so onCreate has built
            // both windows before the first step reads them.
            a = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
            System.out.println("== " + role + (Boolean.getBoolean("fullScreen") ? " full screen" : ""));
            // A null action prints the state as first shown.
            step("shown", null);
            step("click selector", () -> click("activity_toolbar_selector"));
            step("click brush", () -> click("activity_toolbar_brush"));
            step("click graph", () -> click("activity_toolbar_graph"));
            // send pushes straight into the router's subject, so the value reaches every
            // subscriber of that key, the activity's logger included.
            step("GraphDrawEnable Oval", () -> send(EventKey.GraphDrawEnable, LPConstants.ShapeType.Oval));
            step("ResetToolbarStatus", () -> send(EventKey.ResetToolbarStatus, true));
            step("click laser", () -> click("activity_toolbar_laser"));
            step("LaserShowState false", () -> send(EventKey.LaserShowState, false));
            step("click colour panel", () -> click("activity_toolbar_color_panel"));
            step("DrawColorBgChange #1795FF", () -> send(EventKey.DrawColorBgChange, "#1795FF"));
            // Both clicks run before the looper drains, so the printout shows the state after the
            // second one.
            step("click text size 16, 20", () -> {
                click("window_text_size_16_text");
                click("window_text_size_20_text");
            });
        }
    }

    private void step(String name, Runnable action) {
        // Cleared first so the printed events belong to this step alone.
        a.events.clear();
        System.out.println("-- " + name);
        if (action != null) {
            action.run();
        }
        // Runs the work posted to the main thread by the action before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("   events: " + a.events);
        StringBuilder s = new StringBuilder("   images:");
        for (String tool : TOOLS) {
            ImageView image = find("activity_toolbar_" + tool + "_image");
            // The shadow drawable records the resource id it was created from, and
            // getResourceEntryName turns that id into the drawable's name.
            s.append(' ').append(tool).append('=')
             .append(a.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()))
             .append('/').append(image.getTag());
        }
        s.append("\n   shown:");
        for (String v : new String[] {"split_line", "courseware", "box", "laser"}) {
            s.append(' ').append(v).append('=').append(find("activity_toolbar_" + v).getVisibility() == View.VISIBLE);
        }
        s.append("\n   blue sizes:");
        // Visits the sizes 14, 16, 18 and 20.
        for (int size = 14; size <= 20; size += 2) {
            TextView label = find("window_text_size_" + size + "_text");
            if (label.getCurrentTextColor() == a.getColor(R.color.interactive_class_toolbar_blue_1)) {
                s.append(' ').append(size);
            }
        }
        System.out.println(s);
    }

    /**
     * Resolves the id by name in the app's package at run time, so the example needs no generated
     * id constants.
     */
    private <T extends View> T find(String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private void click(String id) {
        View v = find(id);
        // isShown is false if this view or any ancestor is not visible, so a tool hidden for the
        // role is reported rather than clicked.
        if (v.isShown()) {
            v.performClick();
        } else {
            System.out.println("   (" + id + " is hidden)");
        }
    }

    private void send(EventKey key, Object value) {
        a.getSubjectByKey(key).onNext(value);
    }
}
