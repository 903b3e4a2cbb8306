/*
 * Share callback that ShareHelper passes to ShareLoginHelper.share. It hands the loading view to
 * ShareLoginHelper.ShareCallback and keeps the base behavior, since onComplete only calls the base
 * method. It also holds the ShareHelper that started the share.
 */
package com.nj.baijiayun.module_public.helper;

import cn.jiguang.share.android.api.Platform;

import com.nj.baijiayun.module_common.view.LoadingView;
import com.nj.baijiayun.module_public.helper.share_login.ShareLoginHelper;

import java.util.HashMap;

class ShareLoginCallback extends ShareLoginHelper.ShareCallback {
    final ShareHelper shareHelper;

    ShareLoginCallback(ShareHelper shareHelper, LoadingView loadView) {
        super(loadView);
        this.shareHelper = shareHelper;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        super.onComplete(platform, i, hashMap);
    }

}
