/*
 * Inflates the text size layout and gives each of the four size labels its own listener, each
 * built with this window. The base constructor casts the context to IRouter, so the window needs a
 * context that is one.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.LayoutInflater;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.QueryPlus;

/**
 * Four text size labels. The chosen one is blue, and its size goes out as DrawTextSizeChange.
 */
public class DrawTextSizeSettingWindow extends ToolbarBaseWindow {

    public DrawTextSizeSettingWindow(Context context) {
        super(context);
        // Inflated with no parent, so the host sets the layout params when it adds the view.
        view = LayoutInflater.from(context).inflate(R.layout.window_draw_text_size_setting, null);
        // Set after view, because QueryPlus searches the root it was given.
        plus = QueryPlus.with(view);
        plus.id(R.id.window_text_size_14_text).clicked(new TextSize14ClickListener(this));
        plus.id(R.id.window_text_size_16_text).clicked(new TextSize16ClickListener(this));
        plus.id(R.id.window_text_size_18_text).clicked(new TextSize18ClickListener(this));
        plus.id(R.id.window_text_size_20_text).clicked(new TextSize20ClickListener(this));
    }
}
