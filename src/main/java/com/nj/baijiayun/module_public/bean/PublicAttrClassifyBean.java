package com.nj.baijiayun.module_public.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A course type, one choice of the course menu.
 */
public class PublicAttrClassifyBean {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    /**
     * Used as the choice's value in the course type row; its view id is this plus one.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
