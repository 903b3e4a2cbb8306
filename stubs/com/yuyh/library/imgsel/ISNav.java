/*
 * Stand-in for the image picker library (not served by any registry here): it starts the
 * system camera or the system image picker for a result with the given request code.
 */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();

    public static ISNav getInstance() {
        return INSTANCE;
    }

    /**
     * The config is ignored here; the library opens its own camera screen and crops when needCrop
     * is set.
     */
    public void toCameraActivity(Context context, ISCameraConfig config, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public void toListActivity(Context context, ISListConfig config, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
