/*
 * A vertical layout with a fixed header text and, below it, a frame holding the menu view. Tapping
 * the header toggles the frame between visible and gone; the open state is read from that
 * visibility rather than stored. Each change, close included, notifies the optional state
 * listener, even when the state was already the same.
 */
package com.nj.baijiayun.module_common.widget.dropdownmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header that opens and closes the menu view the adapter gives, below it.
 */
public class DropDownMenu extends LinearLayout {
    public interface StateChangeListener {
        void onStateChange(boolean isOpen);
    }

    private final FrameLayout menuLayout;
    private StateChangeListener stateChangeListener;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView header = new TextView(context);
        header.setText("筛选");
        header.setPadding(24, 16, 24, 16);
        header.setOnClickListener(v -> setOpen(!isOpen()));
        addView(header);
        menuLayout = new FrameLayout(context);
        menuLayout.setVisibility(GONE);
        addView(menuLayout);
    }

    /**
     * Replaces any earlier menu view, so only one adapter's view is shown at a time.
     */
    public void setMenuAdapter(MenuCallbacks.MenuAdapter adapter) {
        menuLayout.removeAllViews();
        menuLayout.addView(adapter.getView(menuLayout));
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    public boolean isOpen() {
        return menuLayout.getVisibility() == VISIBLE;
    }

    private void setOpen(boolean open) {
        menuLayout.setVisibility(open ? VISIBLE : GONE);
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(open);
        }
    }

    public void close() {
        setOpen(false);
    }
}
