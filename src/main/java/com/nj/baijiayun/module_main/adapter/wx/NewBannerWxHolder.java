/*
 * Binds the home page's banner list to one Banner widget: each bind sets a BannerImageLoader tied
 * to this holder, passes the whole NewBannerBean list and starts the banner.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerHolder;
import com.youth.banner.Banner;

import java.util.List;

/**
 * The home page's banner row.
 */
public class NewBannerWxHolder extends BaseRecyclerHolder<List<NewBannerBean>> {
    public NewBannerWxHolder(ViewGroup container) {
        super(container);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_banner;
    }

    /**
     * The whole list is one row's data, matching how ScrollableFragment adds the banner list to
     * its adapter as a single item.
     */
    @Override
    public void bindData(List<NewBannerBean> data, int position, BaseRecyclerAdapter adapter) {
        ((Banner) getView(R.id.banner)).setImageLoader(new BannerImageLoader(this)).setImages(data).start();
    }
}
