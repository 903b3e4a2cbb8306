/*
 * Glide target that sizes the share dialog's cover view to the loaded drawable's aspect ratio and
 * then shows the drawable in it, reaching the cover through the host ShareImgFileTarget's callback
 * and its ShareHelper.
 */
package com.nj.baijiayun.module_public.helper;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawableResizeTarget extends CustomTarget<Drawable> {
    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        int screenWidth = this.host.callback.shareHelper.getCoverView().getWidth();
        int screenHeight = this.host.callback.shareHelper.getCoverView().getHeight();
        ViewGroup.LayoutParams layoutParams = this.host.callback.shareHelper.getCoverView().getLayoutParams();
        // The cover's shorter side is kept and the other follows the image ratio, with integer
        // division. Example: cover 600×900 with an image of 1000×2000 sets height to 600*2000/1000
        // = 1200 and leaves width as it was.
        if (screenWidth < screenHeight) {
            layoutParams.height = (screenWidth * resource.getIntrinsicHeight()) / resource.getIntrinsicWidth();
        } else {
            layoutParams.width = (screenHeight * resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();
        }
        this.host.callback.shareHelper.getCoverView().setLayoutParams(layoutParams);
        this.host.callback.shareHelper.getCoverView().setImageDrawable(resource);
    }


    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
    final ShareImgFileTarget host;
    DrawableResizeTarget(ShareImgFileTarget host) {
        this.host = host;
    }
}
