/*
 * Base for paged lists: it inflates a layout with a refresh view, fills it through the subclass's
 * adapter, and lets a PagePresenter load pages into it. Once the view exists, onViewCreated runs
 * initPresenter, bindPresenter, processLogic, registerListener and loadData in that order, so the
 * presenter is attached before the first request. Pull to refresh reloads page one and load more
 * asks for the next page; results come back through showPage or showError. The presenter is
 * detached in onDestroyView, and PagePresenter drops any results that arrive after that.
 */
package com.nj.baijiayun.module_common.temple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.module_common.R;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;
import com.nj.baijiayun.refresh.recycleview.RecyclerViewHolder;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import java.util.List;

/**
 * A paged list with pull to refresh and load more; presenter loads the pages, mPresenter is the
 * presenter the subclass is given.
 */
public abstract class BasePageFragment<P extends PagePresenter> extends Fragment {
    protected View rootView;
    protected P mPresenter;
    /**
     * The presenter this class actually calls; initPresenter fills it from mPresenter, so
     * setPresenter must run before onViewCreated.
     */
    protected PagePresenter presenter;
    private NxRefreshView refreshView;
    private BaseMultipleTypeRvAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        bindPresenter();
        processLogic(savedInstanceState);
        registerListener();
        loadData();
    }

    @Override
    public void onDestroyView() {
        unbindPresenter();
        super.onDestroyView();
    }

    protected int getLayoutId() {
        return R.layout.common_fragment_page;
    }

    protected void initView(View v) {
        refreshView = v.findViewById(R.id.refresh_view);
        adapter = createAdapter();
        refreshView.setAdapter(adapter);
        // The enabled state follows needRefresh, which is true unless a subclass overrides it.
        refreshView.setEnabled(needRefresh());
        refreshView.setOnRefreshListener(() -> presenter.refresh(false));
        refreshView.setOnLoadMoreListener(() -> presenter.loadMore());
    }

    public void processLogic(@Nullable Bundle savedInstanceState) {
    }

    public void registerListener() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void setPresenter(P mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void initPresenter() {
        presenter = mPresenter;
    }

    public void bindPresenter() {
        presenter.attachView(this);
    }

    public void unbindPresenter() {
        presenter.detachView();
    }

    public void loadData() {
        presenter.refresh(true);
    }

    public void onRetry() {
        loadData();
    }

    protected boolean needRefresh() {
        return true;
    }

    public NxRefreshView getRefreshView() {
        return refreshView;
    }

    public BaseMultipleTypeRvAdapter getAdapter() {
        return adapter;
    }

    public abstract BaseMultipleTypeRvAdapter createAdapter();

    protected abstract void onItemClick(RecyclerViewHolder viewHolder, int position, View view, Object data);

    /**
     * firstPage clears the old rows first: page 1 with 3 items replaces the list, while page 2
     * with 3 items appends to it. finishLoad is told whether this page came back empty.
     */
    void showPage(List<?> items, boolean firstPage) {
        if (firstPage) {
            adapter.getItems().clear();
        }
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();
        refreshView.finishLoad(items.isEmpty());
    }

    void showError(Throwable e) {
        // A failed load still ends the refresh view's loading, with false, and the error's message
        // is shown as a toast.
        refreshView.finishLoad(false);
        ToastUtil.show(getContext(), e.getMessage());
    }
}
