/*
 * Dagger member injector for SelectCourseFragment that builds two fresh presenters per call: an
 * AttrPresenter passed through setPresenter, and a CoursePresenter written into the fragment's
 * injected field.
 */
package com.nj.baijiayun.module_main.fragment;

import com.nj.baijiayun.module_main.mvp.presenter.CoursePresenter;
import com.nj.baijiayun.module_public.mvp.presenter.AttrPresenter;

import dagger.MembersInjector;

public final class CoursePresenterInjector implements MembersInjector<SelectCourseFragment> {

    /**
     * Sets the course list's presenter and the menu's presenter.
     */
    @Override
    public void injectMembers(SelectCourseFragment instance) {
        instance.setPresenter(new AttrPresenter());
        injectPresenter(instance, new CoursePresenter());
    }

    public static void injectPresenter(final SelectCourseFragment target, final CoursePresenter presenter) {
        // The field is package-private, so this assignment only compiles from the fragment's own
        // package.
        target.presenter = presenter;
    }
}
