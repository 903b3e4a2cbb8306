/*
 * Gson model of one banner, holding its banner_img value.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class NewBannerBean {
    @SerializedName("banner_img")
    private String bannerImg;

    public String getBannerImg() {
        return bannerImg;
    }
}
