/*
 * Handles a tap on the size-16 option. It marks that label blue, sends 16 through the router's
 * DrawTextSizeChange subject, and clears the highlight from whichever label lastImageId named
 * before. That field on the settings window is the one piece of state all size listeners read and
 * overwrite.
 */
package com.baijiayun.groupclassui.window.toolbar;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;

class TextSize16ClickListener implements View.OnClickListener {
    final DrawTextSizeSettingWindow settingWindow;

    TextSize16ClickListener(DrawTextSizeSettingWindow settingWindow) {
        this.settingWindow = settingWindow;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) this.settingWindow.plus.id(R.id.window_text_size_16_text)
                                                              .view();
        textView.setTextColor(ContextCompat.getColor(settingWindow.context, R.color.interactive_class_toolbar_blue_1));
        settingWindow.iRouter.getSubjectByKey(EventKey.DrawTextSizeChange)
                                            .onNext(16);
        // Example: after a tap on 14, lastImageId holds the 14 label's id, so that label goes back
        // to the plain colour and 16 alone stays blue. A second tap on 16 skips this block.
        if (settingWindow.lastImageId != -1 && settingWindow.lastImageId != R.id.window_text_size_16_text) {
            textView = (TextView) settingWindow.plus.id(settingWindow.lastImageId)
                                                 .view();
            textView.setTextColor(ContextCompat.getColor(settingWindow.context, R.color.interactive_class_shadow_white));
        }
        settingWindow.lastImageId = R.id.window_text_size_16_text;
    }
}
