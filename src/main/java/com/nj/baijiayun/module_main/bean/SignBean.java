/*
 * Gson model of sign state: is_sign equal to 1 means signed, and any other value means not.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

public class SignBean {
    @SerializedName("is_sign")
    private int isSign;

    public boolean isSign() {
        return isSign == 1;
    }
}
