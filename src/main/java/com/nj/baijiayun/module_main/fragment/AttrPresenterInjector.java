/*
 * Dagger member injector that gives an AttrFragment a newly built AttrPresenter by writing
 * straight into its presenter field, so each injectMembers call creates a fresh instance.
 */
package com.nj.baijiayun.module_main.fragment;

import com.nj.baijiayun.module_public.mvp.presenter.AttrPresenter;

import dagger.MembersInjector;

public final class AttrPresenterInjector implements MembersInjector<AttrFragment> {

    @Override
    public void injectMembers(AttrFragment instance) {
        injectPresenter(instance, new AttrPresenter());
    }

    public static void injectPresenter(AttrFragment target, AttrPresenter presenter) {
        target.presenter = presenter;
    }
}
