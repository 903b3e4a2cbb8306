/*
 * Stand-in for the banner library 1.x's image loader (1.x is not served here; 2.x has another
 * API): draws one banner item into its view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
