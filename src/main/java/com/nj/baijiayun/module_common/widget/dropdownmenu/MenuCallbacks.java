package com.nj.baijiayun.module_common.widget.dropdownmenu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Callbacks for the drop-down menu: a menu view supplier and a chosen-filter receiver.
 */
public interface MenuCallbacks {
    interface OnFilterDoneListener<T> {
        void onFilterDone(T filter);
    }

    interface MenuAdapter {
        View getView(ViewGroup parent);
    }
}
