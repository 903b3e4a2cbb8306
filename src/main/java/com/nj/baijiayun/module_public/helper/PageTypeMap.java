package com.nj.baijiayun.module_public.helper;

import java.util.LinkedHashMap;

/**
 * Share page types by path prefix, in the order they are matched.
 */
class PageTypeMap extends LinkedHashMap<String, String> {
    /**
     * Matched in insertion order, so a longer prefix must be put before a shorter one it starts
     * with.
     */
    PageTypeMap() {
        put("/course/detail", "1");
        put("/teacher/detail", "3");
    }
}
