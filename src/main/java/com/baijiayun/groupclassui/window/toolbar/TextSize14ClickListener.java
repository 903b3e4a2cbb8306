/*
 * Handles a tap on the size-14 option of the text size window. It colours that label blue,
 * publishes 14 on the router's DrawTextSizeChange subject, and returns the previously highlighted
 * label to the plain colour. The window's lastImageId field records which label is highlighted and
 * is shared with the other size listeners.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;

class TextSize14ClickListener implements View.OnClickListener {
    final DrawTextSizeSettingWindow settingWindow;

    TextSize14ClickListener(DrawTextSizeSettingWindow settingWindow) {
        this.settingWindow = settingWindow;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) settingWindow.plus.id(R.id.window_text_size_14_text)
                                                         .view();
        textView.setTextColor(ContextCompat.getColor(settingWindow.context, R.color.interactive_class_toolbar_blue_1));
        settingWindow.iRouter.getSubjectByKey(EventKey.DrawTextSizeChange)
                                            .onNext(14);
        // -1 means no label is highlighted yet. The own-id check stops a repeated tap from turning
        // this label back to the plain colour that was just replaced by blue.
        if (settingWindow.lastImageId != -1 && settingWindow.lastImageId != R.id.window_text_size_14_text) {
            textView = (TextView) settingWindow.plus.id(settingWindow.lastImageId)
                                                 .view();
            textView.setTextColor(ContextCompat.getColor(settingWindow.context, R.color.interactive_class_shadow_white));
        }
        settingWindow.lastImageId = R.id.window_text_size_14_text;
    }
}
