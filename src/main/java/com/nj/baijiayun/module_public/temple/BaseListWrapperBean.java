package com.nj.baijiayun.module_public.temple;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list and the size of the whole list.
 */
public class BaseListWrapperBean<T> {
    @SerializedName("total")
    private int total;
    @SerializedName("list")
    private List<T> list;

    /**
     * Null when the JSON has no "list" key, since Gson then leaves the field unset.
     */
    public List<T> getList() {
        return list;
    }
}
