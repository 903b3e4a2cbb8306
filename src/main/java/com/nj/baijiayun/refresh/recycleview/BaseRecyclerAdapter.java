/*
 * Keeps one item list, binds each item through its holder and reports row clicks. Unless the
 * holder handles clicks itself, each row gets a click listener that passes on the holder, the
 * current position, the clicked view and the bound item.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the items, binds them to their holders and reports row clicks.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(RecyclerViewHolder holder, int position, View view, Object item);
    }

    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    /**
     * The list itself is returned, not a copy, so changes made to it show on screen only after the
     * adapter is notified.
     */
    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        T item = items.get(position);
        if (holder instanceof BaseRecyclerHolder) {
            BaseRecyclerHolder<T> recyclerHolder = (BaseRecyclerHolder<T>) holder;
            recyclerHolder.bind(item, position, this);
            if (recyclerHolder.isNeedClickRootItemViewInHolder()) {
                return;
            }
        }
        // A new listener is set on every bind. It reads the listener field at click time, so a
        // listener set later still fires. It passes the item captured at bind together with the
        // position at the moment of the click.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, holder.getAdapterPosition(), v, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
