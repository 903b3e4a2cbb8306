/*
 * Handles the app-config response. onNext passes only successful responses to onSuccess, which
 * stores the data through AppConfigManager.saveConfig. Failures and non-success responses end
 * without any effect.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.module_common.base.ResultCallback;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;

class AppConfigCallback extends ResultCallback<AppConfigResponse> {
    @Override
    public void onNext(AppConfigResponse appConfigRes) {
        // When isSuccess is false the response goes nowhere, so the stored config stays as it was.
        if (appConfigRes.isSuccess()) {
            onSuccess(appConfigRes);
        }
    }

    @Override
    public void onPreRequest() {

    }

    @Override
    public void onSuccess(AppConfigResponse appConfig) {
        AppConfigManager.saveConfig(appConfig.getData());
    }

    @Override
    public void onFail(Exception e) {

    }
    final AppConfigManager appConfigManager;
    AppConfigCallback(AppConfigManager appConfigManager) {
        this.appConfigManager = appConfigManager;
    }
}
