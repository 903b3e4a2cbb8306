/*
 * Hosts the main H5 tab in a web view under its own toolbar. On each URL change, the toolbar's
 * back button is shown only when the page differs from the start URL, and the toolbar and divider
 * line are hidden on question pages. Both that back button and the system back press step through
 * the web view's history. Page titles are copied into the toolbar title.
 */
package com.nj.baijiayun.module_main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nj.baijiayun.logger.core.Logger;
import com.nj.baijiayun.module_common.util.ToolbarHelper;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.config.RoutePaths;
import com.nj.baijiayun.module_public.temple.AppWebViewFragment;

public class H5Fragment extends AppWebViewFragment {
    //在这些页面中不显示导航条
    private static final String[] HIDE_PAGES = {
            "ques",
            "error-list"
    };
    Toolbar toolbar;
    private TextView textView;
    private View lineView;

    /**
     * Assumes the navigation button is the toolbar's first child, which exists once initView has
     * set the navigation icon.
     */
    private View getNavButton() {
        return toolbar.getChildAt(0);
    }

    /**
     * Matches the last path segment with any query removed. For example, ".../ques?id=3" gives
     * "ques" and returns true, while ".../ques/detail" gives "detail" and returns false.
     */
    private boolean isQuestionPage(String url) {
        Logger.log("isInQuestionPage-->" + url);
        for (String page : HIDE_PAGES) {
            String substring = url.substring(url.lastIndexOf("/") + 1);
            if (substring.contains("?")) {
                substring = substring.substring(0, substring.indexOf("?"));
            }
            if (page.equals(substring)) return true;
        }
        return false;
    }

    private boolean isCurrentPage(String url) {
        // Exact string comparison, so the start URL with an added query counts as another page.
        return getStartUrl().equals(url);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        getNavButton().setOnClickListener(v -> {
            if (getWebView() == null) return;
            // With no history, the click does nothing.
            if (getWebView().canGoBack()) getWebView().goBack();
        });
        setTitleListener(title -> textView.setText(title));
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        toolbar = v.findViewById(R.id.toolbar);
        lineView = v.findViewById(R.id.view_line);
        // Reuses the host activity's icon, so the fragment must be attached to a MainActivity, or
        // the cast fails.
        toolbar.setNavigationIcon(((MainActivity) getActivity()).getToolBar().getNavigationIcon());
        // Stays hidden until onUrlChanged sees a page other than the start URL.
        getNavButton().setVisibility(View.GONE);
        textView = ToolbarHelper.setTitle(toolbar, getActivity().getString(R.string.main_tab_4));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.main_fragment_h5;
    }

    @Override
    public void loadUrl() {
        prepareWebView();
        super.loadUrl();
    }

    @Override
    public boolean onBackPressedSupport() {
        if (getWebView() == null) return super.onBackPressedSupport();
        if (getWebView().canGoBack()) {
            // On a question page, the press is consumed but the web view stays put, so system back
            // cannot leave it.
            if (!isQuestionPage(getWebView().getUrl())) {
                getWebView().goBack();
            }
        } else {
            return super.onBackPressedSupport();
        }
        // Back is handled whenever the web view has history, even if no navigation happened.
        return true;
    }

    @Override
    public String provideUrl() {
        return RoutePaths.getH5PageUrl();
    }

    @Override
    public void onUrlChanged(String url) {
        //不是当前url时候显示返回键
        getNavButton().setVisibility(isCurrentPage(url) ? View.GONE : View.VISIBLE);
        // The divider line then copies whatever visibility the toolbar got.
        toolbar.setVisibility(isQuestionPage(url) ? View.GONE : View.VISIBLE);
        lineView.setVisibility(toolbar.getVisibility());
    }
}
