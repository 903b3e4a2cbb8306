/*
 * Inflates a layout holding a JS bridge web view, sets it up and loads the start URL, all inside
 * onCreateView in a fixed order: initView, registerListener, then loadUrl. The start URL comes
 * from provideUrl, by default the url argument, and is cached once it is non-null. Page titles go
 * to an optional TitleListener and every history update goes to onUrlChanged, both hooks for the
 * host or subclasses. onBackPressedSupport lets the host step back through the page history before
 * it leaves.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nj.baijiayun.module_common.R;

/**
 * A web page in a JS bridge web view: loads the start URL, reports title and URL changes and
 * steps back in the page history.
 */
public abstract class BaseWebViewFragment extends Fragment {
    public interface TitleListener {
        void onTitle(String title);
    }

    private BridgeWebView webView;
    private TitleListener titleListener;
    private String startUrl;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutId(), container, false);
        initView(view);
        // Subclasses override registerListener to hook up the bridge before the first page loads.
        registerListener();
        loadUrl();
        return view;
    }

    protected int getContentLayoutId() {
        return R.layout.common_fragment_web;
    }

    protected void initView(View v) {
        webView = v.findViewById(R.id.web_view);
        prepareWebView();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // setTitleListener is optional, so a title can arrive with no listener set.
                if (titleListener != null) {
                    titleListener.onTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Runs for each history entry, reloads included, so onUrlChanged can see the same
                // URL twice.
                onUrlChanged(url);
            }
        });
    }

    public void registerListener() {
    }

    public void prepareWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    public void loadUrl() {
        webView.loadUrl(getStartUrl());
    }

    public String provideUrl() {
        // Null when the fragment has no arguments or no url key.
        return getArguments() == null ? null : getArguments().getString("url");
    }

    /**
     * Only a non-null value is cached: when provideUrl gives null, it is asked again on the next
     * call.
     */
    public String getStartUrl() {
        if (startUrl == null) {
            startUrl = provideUrl();
        }
        return startUrl;
    }

    public BridgeWebView getWebView() {
        return webView;
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    public void onUrlChanged(String url) {
    }

    /**
     * Steps back in the page history; false when there is none and the host should go back itself.
     */
    public boolean onBackPressedSupport() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
