/*
 * Application entry point that sets up shared services once at process start, in a fixed order,
 * and keeps itself in a static field for getInstance.
 */
package com.nj.baijiayun.module_public;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_public.helper.AppConfigManager;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.module_public.provider.HttpClientConfig;

/**
 * The app's start: the HTTP client, the router, the saved user and the config refresh.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that getInstance already returns this app while the later setup steps run.
        instance = this;
        AppUtils.init(this);
        HttpManager.getInstance().init(new HttpClientConfig(false));
        ARouter.init(this);
        UserManager.getInstance().loadSavedUser();
        AppConfigManager.getInstance().refreshConfig();
    }
}
