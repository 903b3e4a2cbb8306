/*
 * Adapts the banner widget's image-loading hook to the shared image loader, so each banner slide's
 * picture is fetched from the image URL held in a NewBannerBean and drawn into the slide's
 * ImageView.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.content.Context;
import android.widget.ImageView;

import com.nj.baijiayun.imageloader.loader.ImageLoader;
import com.nj.baijiayun.module_main.bean.NewBannerBean;

class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    private final NewBannerWxHolder holder;

    BannerImageLoader(NewBannerWxHolder holder) {
        this.holder = holder;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any other path type is ignored, leaving the slide's ImageView as it was.
        if (path instanceof NewBannerBean) {
            ImageLoader.with(context)
                    .load(((NewBannerBean) path).getBannerImg())
                    .into(imageView);
        }
    }
}
