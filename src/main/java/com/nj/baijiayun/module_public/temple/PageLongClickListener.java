/*
 * Forwards long clicks on a view to the web page fragment, whose return value tells Android
 * whether the click was consumed.
 */
package com.nj.baijiayun.module_public.temple;

import android.view.View;

class PageLongClickListener implements View.OnLongClickListener {
    final AppWebViewFragment page;

    PageLongClickListener(AppWebViewFragment webViewFragment) {
        this.page = webViewFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        return page.handleLongClick();
    }
}
