/*
 * Builds the drawing toolbar window. It inflates the toolbar layout, places it and chooses which
 * buttons appear from the current user's type and the full-screen flag, and wires each button to a
 * presenter call or a router event. The tool buttons share one selection model: each image view's
 * tag holds a Boolean pressed flag, imageIds maps each image id to its unpressed drawable, and
 * lastImageId names the last pressed image so the next tool or a reset can restore it. Router
 * subscriptions opened in the constructor keep the colour swatch, the shape icon and the laser
 * button in step, and onDestroy disposes them.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BasePresenter;
import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.util.DisplayUtils;
import com.baijiayun.groupclassui.widget.DragLinearLayout;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.utils.LPRxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ToolbarWindow extends ToolbarBaseWindow implements ToolbarContract.View {

    /**
     * Top margins in dp, converted with dip2px. The student value also applies to every
     * full-screen toolbar, whatever the user type.
     */
    public static final int                     TOOL_WINDOW_TOP_MARGIN_STUDENT = 30;
    public static final int                     TOOL_WINDOW_TOP_MARGIN_TEACHER = 20;
    private FrameLayout                         mFlToolbarFunction;
    /**
     * Pressed drawable the graph button shows on a tap. It starts as the straight line, matching
     * the line_normal entry init() puts in imageIds, and follows each shape received on
     * GraphDrawEnable.
     */
    private int                                 customGraphStatus              = R.drawable.ic_toolbar_line_select;
    private boolean                             isFullScreen                   = false;
    /**
     * Created together with this view. Its router is set at the top of the constructor, before any
     * click handler that calls it is wired.
     */
    private ToolbarContract.Presenter           presenter                      = new ToolbarPresenter(this);
    /**
     * Subscriptions to router subjects, opened at the end of the constructor and disposed in
     * onDestroy.
     */
    private Disposable                          colorDisposable;
    private Disposable                          colorBgDisposable;
    private Disposable                          customGraphDisposable;
    private Disposable                          resetToolbarStatusDisposable;
    private Disposable                          laserShowStateDisposable;

    @Override
    public void setPresenter(BasePresenter presenter) {

    }

    /**
     * Order matters here. plus must exist before init() tags the image views, and init() must run
     * before the click handlers, because they cast and unbox each tag as a Boolean and a missing
     * tag would fail there.
     */
    public ToolbarWindow(final Context context, boolean isFullScreen) {
        super(context);
        presenter.setRouter(iRouter);
        this.isFullScreen = isFullScreen;
        view = LayoutInflater.from(context).inflate(R.layout.activity_brush_toolbar, null);
        plus = QueryPlus.with(view);
        ((DragLinearLayout) view).setDragEnable(true);
        FrameLayout.LayoutParams toolbarLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The toolbar is pinned to the right edge. The top margin is 30 dp for full screen or a
        // student and 20 dp otherwise, for example for a teacher or an assistant.
        toolbarLP.gravity = Gravity.RIGHT;
        if (isFullScreen) {
            toolbarLP.topMargin = DisplayUtils.dip2px(context, TOOL_WINDOW_TOP_MARGIN_STUDENT);
        } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
            toolbarLP.topMargin = DisplayUtils.dip2px(context, TOOL_WINDOW_TOP_MARGIN_STUDENT);
        } else {
            toolbarLP.topMargin = DisplayUtils.dip2px(context, TOOL_WINDOW_TOP_MARGIN_TEACHER);
        }
        view.setLayoutParams(toolbarLP);
        // Fills imageIds and the pressed tags before any visibility change or handler below can
        // use them.
        init();
        //学生或全屏时隐藏分割线、课件管理icon和盒子, 助教隐藏盒子
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || isFullScreen) {
            plus.id(R.id.activity_toolbar_split_line).view().setVisibility(View.GONE);
            plus.id(R.id.activity_toolbar_courseware).view().setVisibility(View.GONE);
            plus.id(R.id.activity_toolbar_box).view().setVisibility(View.GONE);
            // 有色笔 跟工具栏按钮几宽高一样，没有 盒子跟分割线，要填充该区域
            LinearLayout.LayoutParams colorLP = new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 45), DisplayUtils.dip2px(context, 35));
            colorLP.gravity = Gravity.CENTER;
            colorLP.bottomMargin = DisplayUtils.dip2px(context, 10);
            plus.id(R.id.activity_toolbar_color_panel).view().setLayoutParams(colorLP);
        } else if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            plus.id(R.id.activity_toolbar_box).view().setVisibility(View.GONE);
        }
        // Students and visitors never start with the laser button, and the next check also hides
        // it for teachers and assistants in full screen. The LaserShowState subscription below can
        // still make it visible again outside full screen, for any user type.
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student || iRouter.getLiveRoom()
                .getCurrentUser().getType() == LPConstants.LPUserType.Visitor) {
            plus.id(R.id.activity_toolbar_laser)
                .visibility(View.GONE);
        }
        if (isFullScreen && (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher || iRouter
                .getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant)) {
            plus.id(R.id.activity_toolbar_laser)
                .visibility(View.GONE);
        }

        //选择
        plus.id(R.id.activity_toolbar_selector)
            .clicked(v -> {
                // The tag is the pressed flag set in init(). A tap on the unpressed selector
                // presses it and enters select mode. A tap on the pressed selector unpresses it
                // and publishes ResetToolbarStatus instead of calling the presenter.
                if (!(Boolean) plus.id(R.id.activity_toolbar_selector_image)
                                   .view()
                                   .getTag()) {
                    plus.id(R.id.activity_toolbar_selector_image)
                        .image(R.drawable.selector_press);
                    plus.id(R.id.activity_toolbar_selector_image)
                        .view()
                        .setTag(true);
                    presenter.selectMode(true);
                } else {
                    plus.id(R.id.activity_toolbar_selector_image)
                        .image(R.drawable.selector_unpress);
                    plus.id(R.id.activity_toolbar_selector_image)
                        .view()
                        .setTag(false);
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                           .onNext(true);//取消选中模式
                }
                // Restores the previously pressed tool to its unpressed drawable from imageIds and
                // clears its flag. Example: with the brush pressed, a selector tap sets the brush
                // back to brush_unpress, and then lastImageId becomes the selector image. The step
                // is skipped when nothing was pressed (-1) or when the previous tool is this same
                // button, whose state was just set.
                if (lastImageId != -1 && lastImageId != R.id.activity_toolbar_selector_image) {
                    plus.id(lastImageId)
                        .image(imageIds.get(lastImageId));
                    plus.id(lastImageId)
                        .view()
                        .setTag(false);
                }
                // Recorded only after the restore step, so the comparison above still sees the
                // previous tool.
                lastImageId = R.id.activity_toolbar_selector_image;
            });
        //画笔
        plus.id(R.id.activity_toolbar_brush)
            .clicked(v -> {
                // Same toggle and restore steps as the selector, but pressing calls
                // lineDrawMode(true) on the presenter.
                if (!(Boolean) plus.id(R.id.activity_toolbar_brush_image)
                                   .view()
                                   .getTag()) {
                    plus.id(R.id.activity_toolbar_brush_image)
                        .image(R.drawable.brush_press);
                    plus.id(R.id.activity_toolbar_brush_image)
                        .view()
                        .setTag(true);
                    presenter.lineDrawMode(true);
                } else {
                    plus.id(R.id.activity_toolbar_brush_image)
                        .image(R.drawable.brush_unpress);
                    plus.id(R.id.activity_toolbar_brush_image)
                        .view()
                        .setTag(false);
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                           .onNext(true);//还原为未选择状态，进入不可绘制状态
                }
                if (lastImageId != -1 && lastImageId != R.id.activity_toolbar_brush_image) {
                    plus.id(lastImageId)
                        .image(imageIds.get(lastImageId));
                    plus.id(lastImageId)
                        .view()
                        .setTag(false);
                }
                lastImageId = R.id.activity_toolbar_brush_image;
            });
        //几何图形
        plus.id(R.id.activity_toolbar_graph)
            .clicked(v -> {
                // Unlike the other tools, the graph button has no toggle. Every tap shows the
                // current shape's selected drawable from customGraphStatus and asks the presenter
                // for graph mode. Its tag is never set to true here.
                plus.id(R.id.activity_toolbar_graph_image)
                    .image(customGraphStatus);
                presenter.graphDrawMode();
                if (lastImageId != -1 && lastImageId != R.id.activity_toolbar_graph_image) {
                    plus.id(lastImageId)
                        .image(imageIds.get(lastImageId));
                    plus.id(lastImageId)
                        .view()
                        .setTag(false);
                }
                lastImageId = R.id.activity_toolbar_graph_image;
            });
        //激光笔
        plus.id(R.id.activity_toolbar_laser)
            .clicked(v -> {
                // Same toggle as the other tools. Pressing publishes LaserDrawEnable true, and
                // unpressing publishes ResetToolbarStatus.
                if (!(Boolean) plus.id(R.id.activity_toolbar_laser_image)
                                   .view()
                                   .getTag()) {
                    plus.id(R.id.activity_toolbar_laser_image)
                        .image(R.drawable.laser_press);
                    plus.id(R.id.activity_toolbar_laser_image)
                        .view()
                        .setTag(true);
                    //使能激光笔绘制
                    iRouter.getSubjectByKey(EventKey.LaserDrawEnable)
                           .onNext(true);
                } else {
                    plus.id(R.id.activity_toolbar_laser_image)
                        .image(R.drawable.laser_unpress);
                    plus.id(R.id.activity_toolbar_laser_image)
                        .view()
                        .setTag(false);
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                           .onNext(true);//还原为未选择状态，进入不可绘制状态
                }

                if (lastImageId != -1 && lastImageId != R.id.activity_toolbar_laser_image) {
                    plus.id(lastImageId)
                        .image(imageIds.get(lastImageId));
                    plus.id(lastImageId)
                        .view()
                        .setTag(false);
                }
                lastImageId = R.id.activity_toolbar_laser_image;

            });
        //文字
        plus.id(R.id.activity_toolbar_word)
            .clicked(v -> {
                // Same toggle again. Pressing publishes DrawTextEnable true.
                if (!(Boolean) plus.id(R.id.activity_toolbar_word_image)
                                   .view()
                                   .getTag()) {
                    plus.id(R.id.activity_toolbar_word_image)
                        .image(R.drawable.word_press);
                    plus.id(R.id.activity_toolbar_word_image)
                        .view()
                        .setTag(true);
                    //使能文字绘制
                    iRouter.getSubjectByKey(EventKey.DrawTextEnable)
                           .onNext(true);
                } else {
                    plus.id(R.id.activity_toolbar_word_image)
                        .image(R.drawable.word_unpress);
                    plus.id(R.id.activity_toolbar_word_image)
                        .view()
                        .setTag(false);
                    iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                           .onNext(true);//还原为未选择状态，进入不可绘制状态
                }
                if (lastImageId != -1 && lastImageId != R.id.activity_toolbar_word_image) {
                    plus.id(lastImageId)
                        .image(imageIds.get(lastImageId));
                    plus.id(lastImageId)
                        .view()
                        .setTag(false);
                }
                lastImageId = R.id.activity_toolbar_word_image;
            });
        //橡皮擦
        plus.id(R.id.activity_toolbar_eraser)
            .clicked(v -> {
                //进入擦除模式
                iRouter.getSubjectByKey(EventKey.GraphEraseMode)
                       .onNext(true);
            });
        //有色笔
        plus.id(R.id.activity_toolbar_color_panel)
            .clicked(v -> {
                // The colour button keeps its own open/closed flag in its tag and takes no part in
                // lastImageId. Each tap flips that flag and publishes the new value on
                // GraphColorEnable, so the first tap opens the picker and the second closes it.
                if (!(Boolean) plus.id(R.id.activity_toolbar_color_panel_image)
                                   .view()
                                   .getTag()) {
                    plus.id(R.id.activity_toolbar_color_panel_image)
                        .view()
                        .setTag(true);
                    iRouter.getSubjectByKey(EventKey.GraphColorEnable)
                           .onNext(true);//打开颜色选择
                } else {
                    plus.id(R.id.activity_toolbar_color_panel_image)
                        .view()
                        .setTag(false);
                    iRouter.getSubjectByKey(EventKey.GraphColorEnable)
                           .onNext(false);//关闭颜色选择
                }
            });
        //CoursewareManage
        plus.id(R.id.activity_toolbar_courseware)
            .clicked(v -> {
                // Courseware and box taps only publish true on their subjects. They have no
                // pressed state and leave lastImageId alone.
                iRouter.getSubjectByKey(EventKey.CoursewareManageEnable)
                       .onNext(true);//打开课件管理
            });
        //盒子
        plus.id(R.id.activity_toolbar_box)
            .clicked(v -> {
                iRouter.getSubjectByKey(EventKey.ToolBox)
                       .onNext(true);
            });

        //移动
        ((DragLinearLayout) plus.id(R.id.dll_toolbar)
             .view()).setOnUpdateLayoutParamsListener(new ToolbarLayoutParamsListener(this));

        // ofType keeps only Integer values. Each one is used as a drawable resource id and becomes
        // the colour button's background.
        colorDisposable = iRouter.getSubjectByKey(EventKey.DrawColorChange)
                                 .ofType(Integer.class)
                                 .subscribe(integer -> plus.id(R.id.activity_toolbar_color_panel_image)
                                                           .view()
                                                           .setBackgroundResource(integer));
        // Takes a colour string, parses it with Color.parseColor, and turns it into a background
        // with a 3 dp corner radius and a 1 dp outline in the stroke colour. This replaces any
        // drawable background the Integer subscription set.
        colorBgDisposable = iRouter.getSubjectByKey(EventKey.DrawColorBgChange)
                                 .ofType(String.class)
                                 .subscribe(s -> {
                                     GradientDrawable gd = new GradientDrawable();
                                     gd.setColor(Color.parseColor(s));
                                     gd.setCornerRadius(DisplayUtils.dip2px(context, 3));
                                     gd.setStroke(DisplayUtils.dip2px(context, 1), context.getResources()
                                                                                          .getColor(R.color.interactive_class_bottom_menu_bg_stroke));
                                     plus.id(R.id.activity_toolbar_color_panel_image)
                                         .view()
                                         .setBackground(gd);
                                 });
        // Each shape received updates three things together. The graph icon shows the shape's
        // selected drawable, imageIds gets its normal drawable so later restores show the same
        // shape, and customGraphStatus keeps the selected drawable for the next graph tap.
        // Example: Oval shows ic_toolbar_oval_select now and restores to ic_toolbar_oval_normal
        // later.
        customGraphDisposable = iRouter.getSubjectByKey(EventKey.GraphDrawEnable)
                                       .ofType(LPConstants.ShapeType.class)
                                       .subscribe(type -> {
                                           switch (type) {
                                               case Arrow:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_single_arrow_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_single_arrow_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_single_arrow_select;
                                                   break;
                                               case StraightLine:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_line_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_line_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_line_select;
                                                   break;

                                               case TriangleSolid:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_triangle_solid_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_triangle_solid_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_triangle_solid_select;
                                                   break;

                                               case Triangle:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_triangle_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_triangle_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_triangle_select;
                                                   break;


                                               case Oval:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_oval_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_oval_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_oval_select;
                                                   break;

                                               case Rect:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_rect_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_rect_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_rect_select;
                                                   break;

                                               case OvalSolid:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_oval_solid_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_oval_solid_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_oval_solid_select;
                                                   break;

                                               case RectSolid:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_rect_solid_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_rect_solid_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_rect_solid_select;
                                                   break;

                                               case DoubleArrow:
                                                   plus.id(R.id.activity_toolbar_graph_image)
                                                       .image(R.drawable.ic_toolbar_double_arrow_select);
                                                   imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_double_arrow_normal);
                                                   customGraphStatus = R.drawable.ic_toolbar_double_arrow_select;
                                                   break;
                                           }

                                           // Runs for every shape value, and marks the graph
                                           // button as the last pressed tool. The next tool tap or
                                           // reset then restores it to the normal drawable stored
                                           // above.
                                           lastImageId = R.id.activity_toolbar_graph_image;
                                       });
        // There is no ofType filter, so any value on ResetToolbarStatus restores the last pressed
        // tool to its unpressed drawable and clears its flag. lastImageId is left unchanged, so a
        // later tool tap restores that same button once more.
        resetToolbarStatusDisposable = iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                                              .subscribe(o -> {
                                                  if (lastImageId != -1) {
                                                      plus.id(lastImageId)
                                                          .image(imageIds.get(lastImageId));
                                                      plus.id(lastImageId)
                                                          .view()
                                                          .setTag(false);
                                                  }
                                              });
        // This is observed on the scheduler from AndroidSchedulers.mainThread() before it touches
        // views. Full screen ignores it, so the laser stays hidden there.
        laserShowStateDisposable = iRouter.getSubjectByKey(EventKey.LaserShowState)
                                          .ofType(Boolean.class)
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribe(aBoolean -> {
                                              if (isFullScreen) {
                                                  return;
                                              }
                                              // Read before the button is hidden. If the laser is
                                              // the pressed tool when it disappears, a reset is
                                              // published so its pressed state does not outlive
                                              // the button.
                                              boolean isPress = lastImageId == R.id.activity_toolbar_laser_image;
                                              // Showing the button always resets the laser icon to
                                              // unpressed and its flag to false, but it does not
                                              // change lastImageId.
                                              if (aBoolean) {
                                                  plus.id(R.id.activity_toolbar_laser)
                                                      .visibility(View.VISIBLE);
                                                  plus.id(R.id.activity_toolbar_laser_image)
                                                      .image(imageIds.get(R.id.activity_toolbar_laser_image));
                                                  plus.id(R.id.activity_toolbar_laser_image)
                                                      .view()
                                                      .setTag(false);

                                              } else {
                                                  plus.id(R.id.activity_toolbar_laser)
                                                      .visibility(View.GONE);
                                                  if (isPress) {
                                                      iRouter.getSubjectByKey(EventKey.ResetToolbarStatus)
                                                             .onNext(true);
                                                  }
                                              }
                                          });
    }

    /**
     * Fills imageIds with each tool's unpressed drawable and sets every pressed flag to false. The
     * click handlers unbox these tags, so each toggled image must be tagged here. The eraser image
     * gets a drawable entry but no tag, and its click never reads one.
     */
    private void init() {
        imageIds = new HashMap<>();
        imageIds.put(R.id.activity_toolbar_selector_image, R.drawable.selector_unpress);
        imageIds.put(R.id.activity_toolbar_brush_image, R.drawable.brush_unpress);
        imageIds.put(R.id.activity_toolbar_graph_image, R.drawable.ic_toolbar_line_normal);
        imageIds.put(R.id.activity_toolbar_laser_image, R.drawable.laser_unpress);
        imageIds.put(R.id.activity_toolbar_word_image, R.drawable.word_unpress);
        imageIds.put(R.id.activity_toolbar_eraser_image, R.drawable.erase_unpress);
        imageIds.put(R.id.activity_toolbar_courseware_image, R.drawable.courseware_unpress);
        imageIds.put(R.id.activity_toolbar_color_panel_image, R.drawable.ic_color_panel_red_1_unpress);
        plus.id(R.id.activity_toolbar_selector_image)
            .view()
            .setTag(false);
        plus.id(R.id.activity_toolbar_brush_image)
            .view()
            .setTag(false);
        plus.id(R.id.activity_toolbar_graph_image)
            .view()
            .setTag(false);
        plus.id(R.id.activity_toolbar_laser_image)
            .view()
            .setTag(false);
        plus.id(R.id.activity_toolbar_word_image)
            .view()
            .setTag(false);
        plus.id(R.id.activity_toolbar_color_panel_image)
            .view()
            .setTag(false);
        plus.id(R.id.activity_toolbar_courseware_image)
            .view()
            .setTag(false);
    }

    /**
     * Sets the listener on the root layout. The constructor sets its own
     * ToolbarLayoutParamsListener on the dll_toolbar view.
     */
    public void setOnUpdateLayoutParamsListener(DragLinearLayout.OnUpdateLayoutParamsListener listener) {
        ((DragLinearLayout) view).setOnUpdateLayoutParamsListener(listener);
    }

    /**
     * Forwards the given window width and height to the root DragLinearLayout.
     */
    public void setDragParame(int windowWidth, int windowHeight) {
        ((DragLinearLayout) view).setDragParame(windowWidth, windowHeight);
    }

    /**
     * Returns null before the view exists. Otherwise it returns the FrameLayout parameters built
     * in the constructor, unless they were replaced since.
     */
    public FrameLayout.LayoutParams getParams() {
        return view == null ? null : (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * This is the laid-out width, which stays 0 until the view has been measured and laid out.
     */
    public int getViewWidth() {
        return view.getWidth();
    }

    @Override
    public void onDestroy() {
        // All five subscriptions are disposed here. Otherwise they would keep this window
        // referenced through iRouter.
        super.onDestroy();
        LPRxUtils.dispose(colorDisposable);
        LPRxUtils.dispose(colorBgDisposable);
        LPRxUtils.dispose(customGraphDisposable);
        LPRxUtils.dispose(resetToolbarStatusDisposable);
        LPRxUtils.dispose(laserShowStateDisposable);
    }
}
