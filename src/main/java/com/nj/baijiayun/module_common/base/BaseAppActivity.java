/*
 * Builds the activity's whole view in code: a vertical column with a toolbar whose back arrow
 * calls onBackPressed, and a frame below it that takes the rest of the height. Subclasses put
 * their content into contentLayout, either by inflating into it or by adding fragments by its id.
 * A progress bar sits centred in that frame, hidden until showLoadV shows it above the content.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.module_common.view.LoadingView;

/**
 * A toolbar with a back button over a content frame, and a loading indicator over the content.
 */
public class BaseAppActivity extends AppCompatActivity implements LoadingView {
    private Toolbar toolBar;
    private ProgressBar loadingBar;
    protected FrameLayout contentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolBar = new Toolbar(this);
        toolBar.setNavigationIcon(R.drawable.ic_back);
        toolBar.setNavigationOnClickListener(v -> onBackPressed());
        root.addView(toolBar);
        contentLayout = new FrameLayout(this);
        // Fragment transactions need a real id to add into this frame, and a generated id does not
        // clash with ids from inflated layouts.
        contentLayout.setId(View.generateViewId());
        // Height 0 with weight 1 makes the frame fill whatever height the toolbar leaves.
        root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        loadingBar = new ProgressBar(this);
        loadingBar.setVisibility(View.GONE);
        contentLayout.addView(loadingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    public Toolbar getToolBar() {
        return toolBar;
    }

    @Override
    public void showLoadV() {
        // Views added to the frame after onCreate draw above the bar, so it is moved to the end of
        // the child order before it is shown.
        loadingBar.bringToFront();
        loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeLoadV() {
        loadingBar.setVisibility(View.GONE);
    }
}
