/*
 * Copies an image file into the app's external pictures folder, asks the media scanner to index
 * it, and shows a toast with the result.
 */
package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.nj.baijiayun.basic.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies an image into the app's pictures folder and lets the gallery know of it.
 */
public class SaveImageHelper {
    public static void save(Activity activity, File file, String name) {
        File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try {
            // An older file of the same name is overwritten, and any I/O or runtime failure in
            // this block ends in the failure toast.
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaScannerConnection.scanFile(activity, new String[]{target.getPath()}, null, null);
            ToastUtil.show(activity, "图片已保存到" + target.getPath());
        } catch (IOException | RuntimeException e) {
            ToastUtil.show(activity, "保存失败");
        }
    }
}
