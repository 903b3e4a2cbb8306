/*
 * Callback for the share-poster request that ShareHelper starts. It shows and hides the loading
 * view and records a file name and the poster URL on the ShareHelper. It then downloads the poster
 * as a file with Glide into a ShareImgFileTarget that holds this callback.
 */
package com.nj.baijiayun.module_public.helper;

import com.bumptech.glide.Glide;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.base.ResultCallback;
import com.nj.baijiayun.module_common.view.LoadingView;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.bean.response.ShareImgResponse;

class ShareImgCallback extends ResultCallback<ShareImgResponse> {

    @Override
    public void onPreRequest() {
        loader.showLoadV();
    }

    private void downloadImage() {
        // Uses the dialog's context, so ShareHelper.shareDialog must still be set when the
        // response arrives.
        Glide.with(shareHelper.shareDialog.getContext()).asFile()
                .load(shareHelper.shareInfo.getImage())
                .into(new ShareImgFileTarget(this));
    }
    @Override
    public void onSuccess(ShareImgResponse shareImgResponse) {
        loader.closeLoadV();
        String shareImg = shareImgResponse.getData().getShareImg();
        // The name is the last path segment: ".../a/poster.png" gives "poster.png". A null or
        // slash-free value gives "share.png", and a value ending in '/' gives an empty name.
        if (shareImg != null && shareImg.contains("/")) {
            shareHelper.shareImgName = shareImg.substring(shareImg.lastIndexOf("/") + 1);
        } else {
            shareHelper.shareImgName = "share.png";
        }
        // Overwrites the image on the copied ShareInfo, so downloadImage loads the poster rather
        // than the original image.
        shareHelper.shareInfo.setImage(shareImg);
        downloadImage();
    }

    @Override
    public void onFail(Exception e) {
        loader.closeLoadV();
        ToastUtil.show(BaseApp.getInstance(), e.getMessage());
    }
    final ShareHelper shareHelper;
    final LoadingView loader;
    final CommonShareDialog.ShareBean shareBean;
    ShareImgCallback(ShareHelper shareHelper, LoadingView loadView, CommonShareDialog.ShareBean shareBean) {
        this.shareHelper = shareHelper;
        loader = loadView;
        this.shareBean = shareBean;
    }
}
