/*
 * Adds views to a toolbar and returns them so callers can change them later: a centred title of
 * text size 17, and a clickable icon aligned to the end.
 */
package com.nj.baijiayun.module_common.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHelper {
    /**
     * Adds a centred title view and returns it, so its text can change later.
     */
    public static TextView setTitle(Toolbar toolbar, String title) {
        TextView textView = new TextView(toolbar.getContext());
        textView.setText(title);
        // With a single argument, setTextSize uses scaled pixels, so the title follows the user's
        // font size.
        textView.setTextSize(17);
        toolbar.addView(textView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return textView;
    }

    /**
     * Each call adds another view, so repeated calls stack icons at the end instead of replacing
     * the first one.
     */
    public static ImageView addRightIcon(Toolbar toolbar, int resId, View.OnClickListener listener) {
        ImageView imageView = new ImageView(toolbar.getContext());
        imageView.setImageResource(resId);
        imageView.setOnClickListener(listener);
        toolbar.addView(imageView, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        return imageView;
    }
}
