package com.nj.baijiayun.module_public.config;

import com.nj.baijiayun.module_public.provider.HttpClientConfig;

/**
 * The app's web pages, under the same base as the API.
 */
public class RoutePaths {
    /**
     * Read from a new config on each call.
     */
    private static String base() {
        return new HttpClientConfig(false).getBaseUrl();
    }

    public static String getH5PageUrl() {
        return base() + "h5/index";
    }

    /**
     * A path of the site becomes a full URL; a full URL stays, an empty one stays empty.
     */
    public static String getFullUrl(String url) {
        // "http" also matches "https". A null URL becomes empty.
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url == null ? "" : url;
        }
        // A leading slash is dropped, so "/a" and "a" give the same URL.
        return base() + (url.startsWith("/") ? url.substring(1) : url);
    }

    public static String buildUrl(String url) {
        return getFullUrl(url);
    }
}
