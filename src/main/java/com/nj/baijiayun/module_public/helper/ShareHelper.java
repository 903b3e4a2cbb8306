/*
 * Shows a share dialog for a ShareInfo and routes the taps. The image item first asks the server
 * for a share poster through ShareImgCallback and, once one exists, saves it. Other items share
 * the copied ShareInfo via ShareLoginHelper, with invite parameters appended when a share URL was
 * given. Dialog, copy and poster state last across calls for the same activity and are reset when
 * the activity changes.
 */
package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.constant.ShareMedia;
import com.nj.baijiayun.module_common.helper.RxHelper;
import com.nj.baijiayun.module_common.view.LoadingView;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.config.RoutePaths;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.module_public.helper.share_login.ShareLoginHelper;

import java.io.File;
import java.text.MessageFormat;

public class ShareHelper {

    /**
     * Works only while shareDialog is set; the view comes from the CreateImgShareDialog layout.
     */
    final ImageView getCoverView() {
        return shareDialog.findViewById(R.id.iv_share_cover);
    }

    private Activity activity;
    private boolean withInvite = false;
    CommonShareDialog shareDialog;
    ShareInfo shareInfo;

    public void share(Activity activity, LoadingView loadingView, ShareInfo shareInfo) {
        share(activity, loadingView, shareInfo, null);
    }

    public void share(Activity activity, LoadingView loadingView,
                      ShareInfo shareInfo, String shareUrl) {
        // Each call says afresh whether invite parameters are added.
        withInvite = !TextUtils.isEmpty(shareUrl);
        // A new activity drops the old dialog and poster state and copies shareInfo; for the same
        // activity the earlier copy and dialog are reused, so a different shareInfo argument does
        // not replace this.shareInfo.
        if (this.activity != activity) {
            shareDialog = null;
            try {
                this.shareInfo = (ShareInfo) shareInfo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            imgCreated = false;
            shareImgFile = null;
            shareImgName = "";
        }
        this.activity = activity;
        if (shareDialog == null) {
            shareDialog = new CreateImgShareDialog(this, activity, withInvite);
            // Taps do not close the dialog on their own: non-image items dismiss it below, while
            // image taps leave it open.
            shareDialog.setAutoDismiss(false);
            // Built only when the dialog is created, so the listener keeps that call's
            // loadingView, shareUrl and shareInfo; withInvite is a field and is read at tap time.
            shareDialog.setOnItemClickListener((rlv, helper, item) -> {
                if (item.getType() == ShareMedia.IMG) {
                    if (!isImgCreated()) {
                        requestShareImg(item, loadingView, shareUrl);
                    } else {
                        saveShareImg(activity);
                    }
                } else {
                    if (withInvite) {
                        // Builds from the caller's untouched URL, so repeated shares add the invite
                        // parameters once.
                        this.shareInfo.setUrl(buildShareUrl(shareInfo.getUrl(), item.getType()));
                    }
                    ShareLoginHelper.share(activity, this.shareInfo, item, new ShareLoginCallback(this, loadingView));
                    shareDialog.dismiss();
                }
            });
        }
        shareDialog.show();
    }

    /**
     * 拼接分享URL
     */
    private String buildShareUrl(String url, ShareMedia shareMedia) {
        if (url == null) {
            return "";
        }
        // A user id of 0 is sent when no one is logged in. Both values become Strings first so
        // MessageFormat does not group digits, for example turning 12345 into 12,345.
        final String uid = String.valueOf(UserManager.getInstance().getUser() != null ? UserManager.getInstance().getUser().getId() : 0);
        final String from = String.valueOf(getPlatformCode(shareMedia));
        String query = MessageFormat.format("invite_uid={0}&join_from={1}", uid, from);
        // Example: "/p?id=3" shared to WX by uid 12 gives "/p?id=3&invite_uid=12&join_from=2"; a
        // URL without '?' is finished by RoutePaths.buildUrl.
        if (url.contains("?")) {
            return url + "&" + query;
        } else {
            return RoutePaths.buildUrl(url + "?" + query);
        }
    }

    /**
     * WX maps to 2, WXP to 3, QQ to 4 and QQZONE to 5; any other medium maps to 0.
     */
    private int getPlatformCode(ShareMedia shareMedia) {
        if (shareMedia == ShareMedia.WX) {
            return 2;
        } else if (shareMedia == ShareMedia.WXP) {
            return 3;
        } else if (shareMedia == ShareMedia.QQ) {
            return 4;
        } else if (shareMedia == ShareMedia.QQZONE) {
            return 5;
        }
        return 0;
    }

    File shareImgFile;
    String shareImgName;

    private void saveShareImg(Activity activity) {
        SaveImageHelper.save(activity, shareImgFile, shareImgName);
    }

    /**
     * Set back to false when the activity changes; while false, the image item requests a new
     * poster.
     */
    boolean imgCreated;

    private void requestShareImg(CommonShareDialog.ShareBean item, LoadingView loadingView, String url) {
        ToastUtil.show(BaseApp.getInstance(), "正在生成分享图片");
        HttpManager.getInstance().getClient().
                create(ApiService.class).getShareImg(url)
                .compose(RxHelper.applySchedulers())
                .subscribe(new ShareImgCallback(this, loadingView, item));
    }

    public boolean isImgCreated() {
        return imgCreated;
    }




}
