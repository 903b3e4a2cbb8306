/*
 * Hosts a web page using the app's own fragment type and forwards activity results to that
 * fragment. It also asks for a translucent, hardware-accelerated window before the base class
 * builds its content.
 */
package com.nj.baijiayun.module_public.temple;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.nj.baijiayun.module_common.base.BaseWebViewActivity;
import com.nj.baijiayun.module_common.base.BaseWebViewFragment;
import com.nj.baijiayun.module_common.util.FragmentFactory;

public class BaseAppWebViewActivity extends BaseWebViewActivity {

    @Override
    public BaseWebViewFragment createFragment(Bundle bundle) {
        //自定义的页面
        return FragmentFactory.create(bundle, AppWebViewFragment.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches the fragment only after the base handling, and only when the
        // inherited fragment field is set; otherwise the fragment never sees it.
        if (baseAppWebViewFragment != null) {
            baseAppWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window format and flag are set before super.onCreate, so they are already in place
        // when the base activity sets up its views.
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
    }
}
