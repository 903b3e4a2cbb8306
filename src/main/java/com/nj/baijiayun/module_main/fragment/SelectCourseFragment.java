/*
 * Shows the paged course list with a drop-down filter menu. Two presenters work together. The base
 * page presenter, mPresenter, holds the filter values and refreshes the list. The injected
 * CoursePresenter loads the menu's course types and attribute classifications, which come back
 * through setCourseTypes and setAttrClassifies into the menu adapter. Picking a filter, logging
 * in, or switching the course-type tab each update mPresenter's filters as needed and trigger a
 * refresh.
 */
package com.nj.baijiayun.module_main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.util.ToolbarHelper;
import com.nj.baijiayun.module_common.temple.BasePageFragment;
import com.nj.baijiayun.module_common.widget.dropdownmenu.DropDownMenu;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.menu.CourseMenuAdapter;
import com.nj.baijiayun.module_main.bean.CourseTypeBean;
import com.nj.baijiayun.module_main.mvp.presenter.CoursePresenter;
import com.nj.baijiayun.module_main.mvp.presenter.SelectCourseView;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;
import com.nj.baijiayun.module_public.mvp.presenter.AttrPresenter;
import com.nj.baijiayun.module_public.helper.ViewHelper;
import com.nj.baijiayun.processor.MultiTypeAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;
import com.nj.baijiayun.refresh.recycleview.SpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class SelectCourseFragment extends BasePageFragment<AttrPresenter> implements SelectCourseView {

    /**
     * Filled by CoursePresenterInjector, not by the base class, and attached and detached
     * alongside the base presenter.
     */
    @Inject
    CoursePresenter presenter;
    private Toolbar toolbar;
    private DropDownMenu dropDownMenu;
    private CourseMenuAdapter menuAdapter;


    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        toolbar = rootView.findViewById(R.id.toolbar);
        dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
        ToolbarHelper.setTitle(toolbar, getActivity().getString(R.string.main_course_list));
        menuAdapter = new CourseMenuAdapter();
        // All four filter values are copied to the list presenter before a single refresh, and
        // then the menu closes.
        dropDownMenu.setMenuAdapter(menuAdapter.withFilterListener(filter -> {
            mPresenter.setClassifyId(filter.getClassifyId());
            mPresenter.setCourseType(filter.getCourseType());
            mPresenter.setOrderBy(filter.getOrderBy());
            mPresenter.setFilterType(filter.getFilterType());
            mPresenter.refresh(true);
            dropDownMenu.close();
        }));
        // Menu data is reloaded every time the menu opens, besides the load at the end of this
        // method.
        dropDownMenu.setStateChangeListener(isOpen -> {
            if (isOpen) presenter.loadMenuData();
        });
        ToolbarHelper.addRightIcon(toolbar, R.drawable.public_ic_search, view -> ARouter.getInstance().build("/course/search").navigation());
        SpaceItemDecoration itemDecoration = SpaceItemDecoration.create();
        itemDecoration.setSpace(10);
        getRefreshView().addItemDecoration(itemDecoration);
        // Starts the first menu data load as soon as the views are set up.
        presenter.loadMenuData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_fragment_select_course;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Item clicks are handled here through ViewHelper.bindItemClick, and onItemClick is left
        // empty.
        ViewHelper.bindItemClick(this, getAdapter());
        LiveDataBus.get().with("login_status_change", Boolean.class)
                .observe(this, login -> {//监听登录状态
                    // A null or false value causes no refresh.
                    if (login != null && login)
                        mPresenter.refresh(true);//登录后默认下拉刷新
                });
        LiveDataBus.get().with("select_course_type_tab", Integer.class)
                .observe(this, type -> {//监听课程类型切换
                    if (type != null) {
                        // Earlier filters are cleared in the presenter, and the menu's shown
                        // selection is reset, before the tab's course type is applied, so a
                        // previous filter pick is not combined with the new tab.
                        mPresenter.clearFilter();
                        // menuAdapter is null until processLogic has run, so a tab event can
                        // arrive before the menu exists.
                        if(menuAdapter!=null){
                            menuAdapter.resetSelection();
                        }
                        mPresenter.setCourseType(type);
                        mPresenter.refresh(true);
                    }
                });
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
    }

    @Override
    public void unbindPresenter() {
        super.unbindPresenter();
        // The injected presenter is detached together with the base presenter, so neither keeps a
        // reference to this view.
        presenter.detachView();
    }

    @Override
    public void bindPresenter() {
        super.bindPresenter();
        // Attached right after the base presenter, so menu results can reach setCourseTypes and
        // setAttrClassifies.
        presenter.attachView(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public BaseMultipleTypeRvAdapter createAdapter() {
        return MultiTypeAdapterFactory.create(getContext());
    }

    @Override
    protected void onItemClick(RecyclerViewHolder viewHolder, int position, View view, Object data) {

    }


    @Override
    public void setCourseTypes(List<CourseTypeBean> courseTypeBean) {//课程分类
        // menuAdapter is created in processLogic, so menu results must arrive after it has run.
        menuAdapter.setCourseTypes(courseTypeBean);
    }

    @Override
    public void setAttrClassifies(List<PublicAttrClassifyBean> publicAttrClassifyBeans) {
        menuAdapter.setAttrClassifies(publicAttrClassifyBeans);
    }

    @Override
    public void onRetry() {
    }

}
