/*
 * Glide target for the share image file. It stores the file and the created flag on the callback's
 * ShareHelper, then loads the same file as a drawable for the dialog.
 */
package com.nj.baijiayun.module_public.helper;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Keeps the downloaded share image, marks it created and shows it as the dialog's cover.
 */
class ShareImgFileTarget extends CustomTarget<File> {
    final ShareImgCallback callback;

    ShareImgFileTarget(ShareImgCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        callback.shareHelper.shareImgFile = resource;
        callback.shareHelper.imgCreated = true;
        // The file and the flag are set before this load starts, so they stay set even if the
        // drawable step fails.
        Glide.with(callback.shareHelper.shareDialog.getContext()).load(resource).into(new DrawableResizeTarget(this));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
