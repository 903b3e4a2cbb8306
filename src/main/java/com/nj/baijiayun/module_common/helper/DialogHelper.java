/*
 * Builds the share dialog without the share-image entry, so only the four platform targets are
 * listed.
 */
package com.nj.baijiayun.module_common.helper;

import android.content.Context;

import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;

public class DialogHelper {
    public static CommonShareDialog createShareDialog(Context context) {
        return new CommonShareDialog(context, false);
    }
}
