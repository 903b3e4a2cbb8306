/*
 * Receives the share info that WebShareHelper.fetchShareInfo requests. On success it closes the
 * loading view and opens the common share dialog, where each tapped platform shares the fetched
 * ShareInfo. On failure it only closes the loading view, with no message shown.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;

import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_common.base.ResultCallback;
import com.nj.baijiayun.module_common.helper.DialogHelper;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.module_public.helper.share_login.ShareLoginHelper;

final class ShareDialogCallback extends ResultCallback<BaseResponse<ShareInfo>> {
    ShareDialogCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(BaseResponse<ShareInfo> shareInfoRes) {
        // Only a BaseAppActivity has the loading view that fetchShareInfo showed, so other
        // contexts skip this step.
        if (context instanceof BaseAppActivity) {
            ((BaseAppActivity) context).closeLoadV();
        }
        DialogHelper.createShareDialog(context)
                .setOnItemClickListener((rlv, helper, item) -> {
                    // Shares the fetched data for the tapped item and passes no result callback.
                    ShareLoginHelper.share(context,
                            shareInfoRes.getData(),
                            item, null);
                })
                .show();
    }

    @Override
    public void onFail(Exception e) {
        if (context instanceof BaseAppActivity) {
            ((BaseAppActivity) context).closeLoadV();
        }
    }

    @Override
    public void onPreRequest() {

    }
    final Context context;
}
