package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The app's settings from the server.
 */
public class AppConfigBean {
    /**
     * Gson sets these fields from the JSON keys named here; there are no accessors.
     */
    @SerializedName("version")
    private String version;
    @SerializedName("notice")
    private String notice;
}
