/*
 * Each row's item view is a new FrameLayout, full width and wrapping its height, into which the
 * subclass layout is inflated. The adapter calls bind, which keeps the model for getClickModel
 * before handing it to bindData. Small helpers find and change views by id inside the row.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A row that inflates bindLayout into its item view and binds one model of type T.
 */
public abstract class BaseRecyclerHolder<T> extends RecyclerViewHolder {
    private T clickModel;

    public BaseRecyclerHolder(ViewGroup container) {
        super(new FrameLayout(container.getContext()));
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // bindLayout runs inside this constructor, before any subclass field is set, so it has to
        // return an id that does not depend on those fields.
        LayoutInflater.from(container.getContext()).inflate(bindLayout(), (ViewGroup) itemView, true);
    }

    public abstract int bindLayout();

    public abstract void bindData(T data, int position, BaseRecyclerAdapter adapter);

    /**
     * True when the holder handles clicks on its row itself, so the adapter adds no listener.
     */
    public boolean isNeedClickRootItemViewInHolder() {
        return false;
    }

    void bind(T data, int position, BaseRecyclerAdapter adapter) {
        clickModel = data;
        bindData(data, position, adapter);
    }

    public View getConvertView() {
        return itemView;
    }

    public T getClickModel() {
        return clickModel;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The view with this id must be a TextView, or the cast throws.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    /**
     * INVISIBLE keeps the view's space in the row, so a hidden view does not shift its neighbours.
     */
    public void setVisibleInVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
