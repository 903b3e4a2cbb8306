package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A LinearLayout the user can drag. Each move reports its offset and how far the layout may go
 * inside the window given by setDragParame.
 */
public class DragLinearLayout extends LinearLayout {
    private boolean dragEnable;
    private int windowWidth, windowHeight;
    /**
     * Raw screen coordinates, so an offset stays right while the layout itself moves under the
     * finger.
     */
    private float lastX, lastY;
    private OnUpdateLayoutParamsListener listener;

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    /**
     * The size of the area the layout is kept in. The room reported to the listener is measured
     * against it.
     */
    public void setDragParame(int windowWidth, int windowHeight) {
        this.windowWidth = windowWidth;
        this.windowHeight = windowHeight;
    }

    public void setOnUpdateLayoutParamsListener(OnUpdateLayoutParamsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A move past the touch slop over a tool drags the layout instead of clicking the tool.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = e.getRawX();
            lastY = e.getRawY();
        }
        // With a slop of 16 px, a move of (10, 10) is about 14.1 px, so it stays a click on the
        // child.
        return dragEnable && e.getAction() == MotionEvent.ACTION_MOVE
                && Math.hypot(e.getRawX() - lastX, e.getRawY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragEnable) {
            // When dragging is off, touches are handled as for a plain LinearLayout.
            return super.onTouchEvent(e);
        }
        // With no listener, a move only updates the last point.
        if (e.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            // maxX example: a window 1080 wide and a layout 200 wide leave 880.
            listener.onUpdateLayoutParams((int) (e.getRawX() - lastX), (int) (e.getRawY() - lastY),
                    windowWidth - getWidth(), windowHeight - getHeight());
        }
        // Storing the point on every event makes each dx and dy the step since the previous event,
        // not since the touch began.
        lastX = e.getRawX();
        lastY = e.getRawY();
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnUpdateLayoutParamsListener {
        /** dx, dy: the move in pixels; maxX, maxY: the room left in the window beside and below the layout. */
        void onUpdateLayoutParams(int dx, int dy, int maxX, int maxY);
    }
}
