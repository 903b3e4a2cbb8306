package com.nj.baijiayun.module_public.helper;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the 20 URLs used most recently; the least recently used one goes first.
 */
class UrlCacheMap extends LinkedHashMap<String, URL> {
    private static final int MAX_SIZE = 20;

    UrlCacheMap() {
        // true orders entries by access, so a get moves its entry to the end.
        super(MAX_SIZE, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<String, URL> eldest) {
        // Checked after each put: the 21st entry evicts the least recently used one.
        return size() > MAX_SIZE;
    }
}
