package com.nj.baijiayun.module_main.adapter.wx;

import android.content.Context;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_main.bean.NewBannerBean;
import com.youth.banner.b.a_2;

class BannerImageLoader extends a_2 {
    /**
     * Stored but not read by displayImage.
     */
    private final NewBannerWxHolder holder;

    BannerImageLoader(NewBannerWxHolder holder) {
        this.holder = holder;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner items arrive as NewBannerBean objects; any other path type is ignored and the
        // view keeps its old image.
        if (path instanceof NewBannerBean) {
            ImageLoader.with(context)
                    .load(((NewBannerBean) path).getBannerImg())
                    .into(imageView);
        }
    }
}
