/*
 * Adds a share button to web pages and opens a share dialog for them. setupShareButton shows the
 * button only when the URL path starts with a key of pageTypeByPrefix. A tap runs shareUrl, which
 * takes the id query parameter and the page type for the path. fetchShareInfo then requests share
 * info and hands it to ShareDialogCallback, which closes the loading view and shows the dialog.
 * Parsed URLs are kept in urlCache.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_common.helper.RxHelper;
import com.nj.baijiayun.module_common.util.ToolbarHelper;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description 网页分享帮助类
 */
public class WebShareHelper {

    private static final Map<String, String> pageTypeByPrefix = new PageTypeMap();

    private static LinkedHashMap<String, URL> urlCache = new UrlCacheMap();

    private static URL parseUrl(String url) throws MalformedURLException {
        // Only successful parses are cached, so a malformed URL is parsed, and throws, again on
        // every call.
        URL result = urlCache.get(url);
        if (result == null) {
            result = new URL(url);
            urlCache.put(url, result);
        }
        return result;
    }

    /**
     * 根据链接设置标题栏分享按钮
     */
    public static void setupShareButton(Context context, String url) {
        // context must be a BaseAppWebViewActivity, or the cast throws ClassCastException.
        BaseAppActivity baseAppActivity = (BaseAppWebViewActivity) context;
        boolean isShareable = isShareable(url);
        ViewGroup toolBar = baseAppActivity.getToolBar();
        int lastIndex = toolBar.getChildCount() - 1;
        // A tagged last ImageView is treated as the share button added earlier, toggled and pointed
        // at this url, so navigation never adds a second button.
        if (toolBar.getChildCount() > 0 && toolBar.getChildAt(lastIndex) instanceof ImageView
                && toolBar.getChildAt(lastIndex).getTag() != null) {
            // INVISIBLE rather than GONE keeps the button's space in the toolbar.
            toolBar.getChildAt(lastIndex).setVisibility(isShareable ? View.VISIBLE : View.INVISIBLE);
            toolBar.getChildAt(lastIndex).setOnClickListener(item -> shareUrl(context, url));
        } else {
            if (isShareable) {
                ToolbarHelper.addRightIcon(baseAppActivity.getToolBar(),
                        R.drawable.public_ic_share,
                        item -> shareUrl(context, url));
                // Any non-null tag marks the last icon as the share button for the next call.
                toolBar.getChildAt(toolBar.getChildCount() - 1).setTag(1000);
            }
        }
    }

    /**
     * 分享链接
     */
    public static void shareUrl(Context context, String url) {
        try {
            String id = "";
            // Takes the first "id" parameter without URL-decoding; with no query or no value the id
            // stays empty.
            String query = parseUrl(url).getQuery();
            for (String s : query == null ? new String[0] : query.split("&")) {
                // Example: the query "id=7&t=1" gives id "7", and a bare "id" gives "".
                String[] kv = s.split("=");
                if ("id".equals(kv[0])) {
                    id = kv.length > 1 ? kv[1] : "";
                    break;
                }
            }
            // The second parseUrl hits the cache; a path matching no prefix sends an empty page
            // type.
            fetchShareInfo(context, id, getPageType(parseUrl(url).getPath()), url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 以类型 2 请求分享信息并弹出分享浮层
     */
    public static void openWebUrl(Context context, String url) {
        // The URL is sent as dataId and the link is left empty.
        fetchShareInfo(context, url, "2", "");
    }


    private static boolean isShareable(String url) {
        try {
            URL uri = parseUrl(url);
            if (uri.getPath() == null) {
                return false;
            }
            for (String item : pageTypeByPrefix.keySet()) {
                if (uri.getPath().startsWith(item)) {
                    return true;
                }
            }
        } catch (MalformedURLException e) {
            return false;
        }
        return false;
    }

    /**
     * The first key in the map's iteration order that prefixes the argument wins, so overlapping
     * prefixes depend on that order; no match gives "".
     */
    public static String getPageType(String url) {
        for (String item : pageTypeByPrefix.keySet()) {

            if (url.startsWith(item)) {
                return pageTypeByPrefix.get(item);
            }
        }
        return "";
    }

    /**
     * 分享浮层
     */
    public static void fetchShareInfo(Context context, String dataId, String pageType, String link) {
        // Only a BaseAppActivity shows the loading view, which ShareDialogCallback closes on
        // success or failure.
        if (context instanceof BaseAppActivity) {
            ((BaseAppActivity) context).showLoadV();
        }

        // context must be a LifecycleOwner; RxLife.bindTo ties the request to its lifecycle.
        HttpManager.getInstance().getClient().create(ApiService.class)
                .getShareInfo(dataId, pageType, link)
                .compose(RxHelper.applySchedulers())
                .as(RxLife.bindTo(((LifecycleOwner) context)))
                .subscribe(new ShareDialogCallback(context));
    }
}
