/*
 * Variant of CommonShareDialog with the create-image layout, which contains the iv_share_cover
 * view that ShareHelper.getCoverView looks up; withInvite goes to the base dialog and the creating
 * ShareHelper is kept.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;

import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.R;

class CreateImgShareDialog extends CommonShareDialog {
    final ShareHelper shareHelper;

    CreateImgShareDialog(ShareHelper shareHelper, Context context, boolean withInvite) {
        super(context, withInvite);
        this.shareHelper = shareHelper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_layout_share_create_img_dialog;
    }
}
