/*
 * Carries the periodic config refresh: a message with what 1 calls manager.refreshConfig, which
 * posts the next delayed message 1, so refreshes repeat; other messages do nothing here.
 */
package com.nj.baijiayun.module_public.helper;

import android.os.Handler;
import android.os.Message;

class ConfigRefreshHandler extends Handler {
    ConfigRefreshHandler(AppConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            manager.refreshConfig();
        }
    }
    final AppConfigManager manager;
}
