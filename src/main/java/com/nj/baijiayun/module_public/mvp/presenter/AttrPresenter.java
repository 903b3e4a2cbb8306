/*
 * Requests pages of the course list using four filter values kept in fields. The setters change
 * those values for later requests, and clearFilter sets all four back to 0.
 */
package com.nj.baijiayun.module_public.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.temple.PagePresenter;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Pages the server's course list with the chosen classify, course type, order and filter.
 */
public class AttrPresenter extends PagePresenter {
    /**
     * All four start at 0, the same as after clearFilter.
     */
    private int classifyId;
    private int courseType;
    private int orderBy;
    private int filterType;

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void clearFilter() {
        classifyId = 0;
        courseType = 0;
        orderBy = 0;
        filterType = 0;
    }

    /**
     * A response not marked as a success becomes an IllegalStateException carrying the server's
     * message, so subscribers get an error rather than an empty page. A success yields the page's
     * list.
     */
    @Override
    protected Observable<List<PublicCourseBean>> requestPage(int page) {
        return HttpManager.getInstance().getClient().create(ApiService.class)
                .getCourseList(page, classifyId, courseType, orderBy, filterType)
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new IllegalStateException(response.getMsg());
                    }
                    return response.getData().getList();
                });
    }
}
