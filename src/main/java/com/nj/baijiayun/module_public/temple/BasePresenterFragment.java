/*
 * Page fragment base that lets subclasses supply the presenter, leaves the default data load empty
 * and turns refresh off.
 */
package com.nj.baijiayun.module_public.temple;

import com.nj.baijiayun.module_common.temple.BasePageFragment;
import com.nj.baijiayun.module_common.temple.PagePresenter;

public abstract class BasePresenterFragment extends BasePageFragment {
    @Override
    public void initPresenter() {
        super.initPresenter();
        // Runs after the base setup, so the subclass presenter replaces whatever the base
        // assigned.
        presenter = createPresenter();
    }

    @Override
    public void loadData() {

    }

    protected abstract PagePresenter createPresenter();

    @Override
    protected boolean needRefresh() {
        return false;
    }

}
