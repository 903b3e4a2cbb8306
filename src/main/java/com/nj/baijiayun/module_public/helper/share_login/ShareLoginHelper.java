/*
 * Maps the chosen share item to a share SDK platform name and shares the ShareInfo there. Its
 * listener closes an optional loading view and shows a toast with the outcome.
 */
package com.nj.baijiayun.module_public.helper.share_login;

import android.content.Context;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.constant.ShareMedia;
import com.nj.baijiayun.module_common.view.LoadingView;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;

import java.util.HashMap;

import cn.jiguang.share.android.api.Platform;

/**
 * Shares through the share SDK on the platform of the chosen item.
 */
public class ShareLoginHelper {
    public static void share(Context context, ShareInfo shareInfo, CommonShareDialog.ShareBean item, ShareCallback callback) {
        ShareMedia type = item.getType();
        // WX gives Wechat, WXP gives WechatMoments and QQ gives QQ; any other type falls to QZone.
        String platform = type == ShareMedia.WX ? "Wechat" : type == ShareMedia.WXP ? "WechatMoments"
                : type == ShareMedia.QQ ? "QQ" : "QZone";
        // Without a callback, one with no loading view is used, so the result is still shown in a
        // toast.
        Platform.get(platform).share(shareInfo.getTitle(), shareInfo.getAbstract(), shareInfo.getUrl(),
                shareInfo.getImage(), callback != null ? callback : new ShareCallback(null));
    }

    /**
     * Closes the loading view and tells how the share went.
     */
    public static class ShareCallback implements Platform.ShareListener {
        /**
         * May be null, and then only the toast is shown.
         */
        private final LoadingView loadingView;

        public ShareCallback(LoadingView loadingView) {
            this.loadingView = loadingView;
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            if (loadingView != null) {
                loadingView.closeLoadV();
            }
            ToastUtil.show(com.nj.baijiayun.basic.utils.AppUtils.getContext(), "分享成功");
        }

        @Override
        public void onError(Platform platform, int action, Throwable error) {
            if (loadingView != null) {
                loadingView.closeLoadV();
            }
            // The toast shows the error's own message.
            ToastUtil.show(com.nj.baijiayun.basic.utils.AppUtils.getContext(), error.getMessage());
        }
    }
}
