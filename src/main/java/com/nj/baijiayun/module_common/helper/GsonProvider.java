/*
 * Hands out one shared Gson instance, created when the class loads.
 */
package com.nj.baijiayun.module_common.helper;

import com.google.gson.Gson;

public class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
