/*
 * Builds the JSON string of values passed to web page scripts: the current user's token and the
 * fixed device type.
 */
package com.nj.baijiayun.module_public.helper;

import com.nj.baijiayun.module_common.helper.GsonProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The common params handed to the page's scripts.
 */
public class JsParamsHelper {
    public static String getJsParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("device_type", "ANDROID");
        return GsonProvider.getGson().toJson(params);
    }
}
