/*
 * Holds the user's point count, which Gson reads from the integral field.
 */
package com.nj.baijiayun.module_main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's points.
 */
public class IntegralBean {
    @SerializedName("integral")
    private int integral;
}
