/*
 * Keeps the app config. refreshConfig fetches it over HTTP on an io thread, AppConfigCallback
 * writes it to preferences as JSON, and loadConfig reads it back and caches the first parsed copy.
 * Each refreshConfig also re-arms a delayed message to ConfigRefreshHandler, which calls
 * refreshConfig again, so one call starts a repeating cycle.
 */
package com.nj.baijiayun.module_public.helper;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.nj.baijiayun.basic.utils.SpUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.bean.AppConfigBean;

import io.reactivex.schedulers.Schedulers;

public class AppConfigManager {
    private static class SingletonHolder {
        static AppConfigManager INSTANCE = new AppConfigManager();
    }

    static void saveConfig(AppConfigBean appConfig) {
        SpUtil.putString(BaseApp.getInstance(), "app_config", "key", GsonProvider.getGson().toJson(appConfig));
    }

    public static AppConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * True until markReminded has stored the flag, since the stored value defaults to false.
     */
    public static boolean shouldRemind() {
        return !SpUtil.getBoolean(BaseApp.getInstance(), "app_config", "reminder_key", false);
    }

    public static void markReminded() {
        SpUtil.putBoolean(BaseApp.getInstance(), "app_config", "reminder_key", true);
    }

    private AppConfigBean appConfig;
    private AppConfigBean defaultConfig = new AppConfigBean();
    private int refreshIntervalMs = 3600000;
    @SuppressLint("HandlerLeak")
    private Handler handler = new ConfigRefreshHandler(this);

    private AppConfigBean loadConfig() {
        // Once a parsed config is cached, preferences are not read again in this process, even
        // after saveConfig writes a newer one.
        if (appConfig != null) {
            return appConfig;
        }
        String saved = SpUtil.getString(BaseApp.getInstance(), "app_config", "key", "");
        AppConfigBean savedConfig = null;
        try {
            savedConfig = GsonProvider.getGson().fromJson(saved, AppConfigBean.class);
            if (savedConfig != null) {
                appConfig = savedConfig;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing threw or gave null, defaultConfig is returned and nothing is cached, so the
        // next call reads preferences again.
        return savedConfig == null ? defaultConfig : savedConfig;
    }

    public static AppConfigBean getAppConfig() {
        return getInstance().loadConfig();
    }

    public void refreshConfig() {
        HttpManager.getInstance().getClient().create(ApiService.class)
                .getAppConfig()
                .retryWhen(new RetryFunction())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new AppConfigCallback(this));
        // Removing any pending message 1 first leaves one scheduled refresh, one hour (3600000 ms)
        // out, even when refreshConfig is also called by hand.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, refreshIntervalMs);
    }
}
