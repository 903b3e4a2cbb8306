/*
 * Handles the result of one upload identified by a key. On success it stores the data under that
 * key on the fragment. Once the fragment reports that all uploads are done, it hides the loading
 * view and sends the collected results as JSON to a web view handler.
 */
package com.nj.baijiayun.module_public.temple;

import com.nj.baijiayun.module_common.base.ResultCallback;
import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_public.bean.response.PublicUploadRes;

class UploadCallback extends ResultCallback<PublicUploadRes> {
    final String key;
    final AppWebViewFragment page;

    UploadCallback(AppWebViewFragment webViewFragment, String key) {
        this.page = webViewFragment;
        this.key = key;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(PublicUploadRes publicUploadRes) {
        page.putUploadResult(key, publicUploadRes.getData());
        if (page.isUploadComplete()) {
            page.closeLoadV();
            page.getWebView().callHandler("functionInJs", GsonProvider.getGson().toJson(page.uploadResults), null);
        }
    }
    @Override
    public void onFail(Exception e) {
        // On failure it hides the loading view and shows the error message, without storing
        // anything for this key.
        page.closeLoadV();
        page.showToastMsg(e.getMessage());
    }
}
