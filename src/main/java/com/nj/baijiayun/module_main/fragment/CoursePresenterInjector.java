package com.nj.baijiayun.module_main.fragment;

import com.nj.baijiayun.module_main.mvp.presenter.CoursePresenter;

import dagger.MembersInjector;

public final class CoursePresenterInjector implements MembersInjector<SelectCourseFragment> {

    /**
     * Direct field write; must run before processLogic calls the presenter.
     */
    public static void injectPresenter(final SelectCourseFragment target, final CoursePresenter presenter) {
        target.presenter = presenter;
    }
}
