/*
 * LiveData observer that scrolls the given fragment's scroll view back to the top whenever true is
 * posted; false and null are ignored.
 */
package com.nj.baijiayun.module_main.fragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

class ScrollToTopObserver implements Observer<Boolean> {
    private final ScrollableFragment fragment;

    ScrollToTopObserver(ScrollableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Boolean value) {
        if (value == null) return;
        if (value) fragment.scrollView.scrollTo(0, 0);
    }

}
