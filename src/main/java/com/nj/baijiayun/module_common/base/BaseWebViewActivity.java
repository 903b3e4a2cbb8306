/*
 * Hosts a web page fragment under the toolbar: onCreate adds an empty centred title, builds the
 * fragment from the launch extras through createFragment, sends the page's titles into that title
 * view, and adds the fragment to the content frame.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nj.baijiayun.module_common.util.ToolbarHelper;

/**
 * Shows the web page fragment that createFragment builds from the launch bundle; the page's title
 * becomes the toolbar's.
 */
public abstract class BaseWebViewActivity extends BaseAppActivity {
    protected BaseWebViewFragment baseAppWebViewFragment;

    public abstract BaseWebViewFragment createFragment(Bundle bundle);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = ToolbarHelper.setTitle(getToolBar(), "");
        baseAppWebViewFragment = createFragment(getIntent().getExtras());
        baseAppWebViewFragment.setTitleListener(title::setText);
        getSupportFragmentManager().beginTransaction().add(contentLayout.getId(), baseAppWebViewFragment).commitNow();
    }

    @Override
    public void onBackPressed() {
        // The page history is tried first; the activity goes back itself only when the fragment
        // has no history left or was never created.
        if (baseAppWebViewFragment == null || !baseAppWebViewFragment.onBackPressedSupport()) {
            super.onBackPressed();
        }
    }
}
