/*
 * A dialog that lists share targets as tappable text rows built in code, one per ShareBean in
 * declaration order, inside the layout's item container. The share-image row appears only when
 * withInvite is true. A tap passes the container, the row and its ShareBean to the listener, if
 * one is set, and then dismisses the dialog unless setAutoDismiss(false) was called.
 */
package com.nj.baijiayun.module_common.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.constant.ShareMedia;

/**
 * Lists the share platforms; with an invite it also offers the share image.
 */
public class CommonShareDialog extends AppCompatDialog {
    public interface OnItemClickListener {
        void onItemClick(View parent, View itemView, ShareBean item);
    }

    private OnItemClickListener listener;
    /**
     * True unless setAutoDismiss changes it; when true, the dialog closes after the listener has
     * run.
     */
    private boolean autoDismiss = true;

    public CommonShareDialog(Context context, boolean withInvite) {
        super(context);
        setContentView(getLayoutId());
        LinearLayout items = findViewById(R.id.ll_share_items);
        for (ShareBean bean : ShareBean.values()) {
            if (bean.type == ShareMedia.IMG && !withInvite) {
                continue;
            }
            TextView itemView = new TextView(context);
            itemView.setText(bean.name);
            itemView.setPadding(24, 24, 24, 24);
            // The listener field is read at tap time, so it can be set after construction.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(items, v, bean);
                }
                if (autoDismiss) {
                    dismiss();
                }
            });
            items.addView(itemView);
        }
    }

    public int getLayoutId() {
        return R.layout.common_dialog_share;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Returns the dialog so calls can be chained.
     */
    public CommonShareDialog setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Ties each row's label to the ShareMedia target that listeners read through getType.
     */
    public enum ShareBean {
        IMG(ShareMedia.IMG, "生成图片"), WX(ShareMedia.WX, "微信"), WXP(ShareMedia.WXP, "朋友圈"),
        QQ(ShareMedia.QQ, "QQ"), QQZONE(ShareMedia.QQZONE, "QQ空间");

        private final ShareMedia type;
        private final String name;

        ShareBean(ShareMedia type, String name) {
            this.type = type;
            this.name = name;
        }

        public ShareMedia getType() {
            return type;
        }
    }
}
