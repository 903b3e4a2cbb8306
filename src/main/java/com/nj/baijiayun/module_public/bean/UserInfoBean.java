/*
 * Gson model of the logged-in user from the server. The setters let the avatar and VIP fields be
 * updated in memory after loading.
 */
package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {
    @SerializedName("id")
    private int id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("login_token")
    private String loginToken;
    @SerializedName("avatar")
    private String avatar;
    /**
     * Stored as an int: getIsVip returns it raw, and isVip returns it as a flag.
     */
    @SerializedName("is_vip")
    private int isVip;
    /**
     * A missing key leaves this at 0.
     */
    @SerializedName("vip_end_at")
    private long vipEndAt;
    @SerializedName("vip_create_at")
    private long vipCreateAt;

    public int getId() {
        return id;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    /**
     * True only for 1; a missing key leaves 0, which reads as false.
     */
    public boolean isVip() {
        return isVip == 1;
    }

    public long getVipEndAt() {
        return vipEndAt;
    }

    public void setVipEndAt(long vipEndAt) {
        this.vipEndAt = vipEndAt;
    }

    public long getVipCreateAt() {
        return vipCreateAt;
    }

    public void setVipCreateAt(long vipCreateAt) {
        this.vipCreateAt = vipCreateAt;
    }
}
