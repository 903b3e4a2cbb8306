/*
 * Asks for runtime permissions through PermissionHelper and then opens an ISNav picker.
 * pickSingleImage opens the camera screen with request code 101, and pickMultiImage opens the
 * multi-select list with request code 102. Callers read the picked images from the result that
 * matches those codes.
 */
package com.nj.baijiayun.module_public.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.nj.baijiayun.basic.permission.PermissionHelper;
import com.nj.baijiayun.module_public.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ImagePickHelper {

    /**
     * Only storage is requested for the list picker; capture also needs the camera.
     */
    private static final String[] storagePermissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] cameraPermissions = new String[]{android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 启动拍照页面
     */
    private static void openSinglePicker(Context context, boolean needCrop) {
        // Starts the camera screen with request code 101, which callers must match when reading
        // the result.
        ISCameraConfig config = new ISCameraConfig.Builder()
                .needCrop(needCrop)
                .build();
        ISNav.getInstance().toCameraActivity(context, config, 101);
    }

    /**
     * 启动图片多选页面
     *
     * @param maxNum 最大可选数量
     */
    private static void openMultiPicker(Context context, int maxNum, boolean needCrop) {
        // Crop is fixed off and a camera tile is shown in the list; the selection is capped at
        // maxNum, and picks are not remembered between openings.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.GRAY)
                .btnTextColor(Color.BLUE)
                .statusBarColor(Color.parseColor("#3F51B5"))
                .backResId(R.drawable.ic_back)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#3F51B5"))
                .needCrop(false)
                .needCamera(true)
                .maxNum(maxNum)
                .build();
        // Request code 102 keeps list-picker results apart from camera results, which use 101.
        ISNav.getInstance().toListActivity(context, config, 102);
    }

    /**
     * 申请权限并启动拍照页面
     */
    public static void pickSingleImage(final Activity activity, final boolean needCrop) {
        // Camera capture asks for both camera and storage, and opens only once the camera is
        // granted: storage, which newer systems no longer grant, does not hold it back.
        PermissionHelper.getInstance().request(activity, aBoolean -> {
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) openSinglePicker(activity, needCrop);
        }, cameraPermissions);

    }

    /**
     * 申请权限并启动图片多选页面
     *
     * @param maxNum 最大可选数量
     */
    public static void pickMultiImage(final Activity activity, final int maxNum, final boolean needCrop) {
        // The picker opens once the request finishes, whatever aBoolean reports, so it can open
        // without storage permission.
        PermissionHelper.getInstance().request(activity, aBoolean ->
                openMultiPicker(activity, maxNum, needCrop), storagePermissions);
    }

}
