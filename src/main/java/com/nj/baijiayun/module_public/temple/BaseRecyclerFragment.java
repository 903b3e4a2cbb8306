/*
 * List fragment base that inflates a layout holding a recycler view, lays it out as a vertical
 * list and attaches an adapter the subclass builds. Both the view and the adapter are exposed to
 * subclasses through getters.
 */
package com.nj.baijiayun.module_public.temple;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.module_common.base.BaseListFragment;
import com.nj.baijiayun.module_common.model.ListItem;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public abstract class BaseRecyclerFragment<T extends ListItem> extends BaseListFragment<T> {

    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;

    @Override
    public void initListener() {
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // createAdapter runs once per initView call. Until initView has run, getAdapter and
        // getRecyclerView return null.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.public_layout_rv;
    }

    public abstract BaseRecyclerAdapter createAdapter();

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
