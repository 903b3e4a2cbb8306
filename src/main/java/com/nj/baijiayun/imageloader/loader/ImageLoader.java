/*
 * with starts a new builder on every call. asCircle and load set its options in either order, and
 * into starts a Glide request for the URL, circle-cropped when asCircle was called.
 */
package com.nj.baijiayun.imageloader.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads an image URL into a view with Glide.
 */
public class ImageLoader {
    private final Context context;
    private boolean circle;
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader asCircle() {
        circle = true;
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Reads the options when called, so asCircle and load must come before into.
     */
    public void into(ImageView imageView) {
        // Glide.with takes the context given to with, and Glide ties the request to that context.
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        (circle ? builder.circleCrop() : builder).into(imageView);
    }
}
