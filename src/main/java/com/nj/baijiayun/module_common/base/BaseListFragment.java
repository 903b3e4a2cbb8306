/*
 * Base for list screens: onCreateView inflates the subclass's layout, then calls initView with
 * that view and initListener, in that order, so listeners can use the views that initView found.
 */
package com.nj.baijiayun.module_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_common.model.ListItem;

/**
 * A screen that lists items of type T in the layout getLayoutId gives.
 */
public abstract class BaseListFragment<T extends ListItem> extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initListener();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public abstract void initListener();
}
