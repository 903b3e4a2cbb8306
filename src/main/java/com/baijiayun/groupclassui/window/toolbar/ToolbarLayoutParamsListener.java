package com.baijiayun.groupclassui.window.toolbar;

import android.widget.FrameLayout;

import com.baijiayun.groupclassui.widget.DragLinearLayout;

/**
 * Moves the toolbar, which sits at the right of its FrameLayout, by a drag, keeping it inside the window.
 */
public class ToolbarLayoutParamsListener implements DragLinearLayout.OnUpdateLayoutParamsListener {
    private final ToolbarWindow window;

    public ToolbarLayoutParamsListener(ToolbarWindow window) {
        this.window = window;
    }

    @Override
    public void onUpdateLayoutParams(int dx, int dy, int maxX, int maxY) {
        FrameLayout.LayoutParams lp = window.getParams();
        // The toolbar is anchored on the right, so a drag to the right shrinks the right margin.
        // From 100, dx 30 gives 70, and dx 150 is held at 0. Both margins stay within 0 and the
        // room left.
        lp.rightMargin = Math.max(0, Math.min(maxX, lp.rightMargin - dx));
        lp.topMargin = Math.max(0, Math.min(maxY, lp.topMargin + dy));
        // Setting the params again makes the new margins take effect.
        window.view.setLayoutParams(lp);
    }
}
