package com.nj.baijiayun.module_public.helper;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred on the text line.
 */
class CenterImageSpan extends ImageSpan {
    /**
     * verticalAlignment goes to ImageSpan unchanged; nothing else is overridden.
     */
    CenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
