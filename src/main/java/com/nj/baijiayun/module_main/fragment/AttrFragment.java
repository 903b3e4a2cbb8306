/*
 * A paged course list whose presenter is injected into the presenter field and returned by
 * createPresenter; the fragment that creates this one injects it first. Rows come from the shared
 * multi-type adapter, and item clicks are bound through ViewHelper, while onItemClick here does
 * nothing.
 */
package com.nj.baijiayun.module_main.fragment;

import android.view.View;

import com.nj.baijiayun.module_common.temple.PagePresenter;
import com.nj.baijiayun.module_public.helper.ViewHelper;
import com.nj.baijiayun.module_public.mvp.presenter.AttrPresenter;
import com.nj.baijiayun.module_public.temple.BasePresenterFragment;
import com.nj.baijiayun.processor.MultiTypeAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;

import javax.inject.Inject;

/**
 * The home page's course list; the home page tells it when to load.
 */
public class AttrFragment extends BasePresenterFragment {
    /**
     * Package-visible so the home page can call refresh on it once its own rows are in.
     */
    @Inject
    AttrPresenter presenter;

    @Override
    protected PagePresenter createPresenter() {
        return presenter;
    }

    @Override
    public BaseMultipleTypeRvAdapter createAdapter() {
        return MultiTypeAdapterFactory.create(getContext());
    }

    @Override
    public void registerListener() {
        super.registerListener();
        ViewHelper.bindItemClick(this, getAdapter());
    }

    @Override
    protected void onItemClick(RecyclerViewHolder viewHolder, int position, View view, Object data) {
    }
}
