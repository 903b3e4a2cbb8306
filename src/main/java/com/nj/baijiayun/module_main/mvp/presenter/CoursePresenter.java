/*
 * Fetches the two lists that fill the course menu's first two rows and hands them to the attached
 * view. The two requests run independently, so either list may arrive first.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.RxHelper;
import com.nj.baijiayun.module_main.api.ApiService;

/**
 * Loads the course menu's choices: the course classifies and the attribute classifies.
 */
public class CoursePresenter {
    private SelectCourseView view;

    public void attachView(SelectCourseView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadMenuData() {
        HttpManager.getInstance().getClient().create(ApiService.class).getCourseClassify()
                .compose(RxHelper.applySchedulers())
                .subscribe(response -> {
                    // A result that arrives after detachView is dropped, and so is a response not
                    // marked as a success. Failures are only printed.
                    if (view != null && response.isSuccess()) {
                        view.setCourseTypes(response.getData());
                    }
                }, Throwable::printStackTrace);
        // This request uses the public module's ApiService, a different interface from the main
        // module's one of the same name.
        HttpManager.getInstance().getClient().create(com.nj.baijiayun.module_public.api.ApiService.class).getAttrClassify()
                .compose(RxHelper.applySchedulers())
                .subscribe(response -> {
                    if (view != null && response.isSuccess()) {
                        view.setAttrClassifies(response.getData());
                    }
                }, Throwable::printStackTrace);
    }
}
