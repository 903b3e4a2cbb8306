/*
 * Maps each item to a holder by the first registered class the item is an instance of. The index
 * of that registration is the RecyclerView view type, and onCreateViewHolder turns the same index
 * back into a creator, so both lists must stay the same length and order.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks each item's holder by the item's class.
 */
public class BaseMultipleTypeRvAdapter extends BaseRecyclerAdapter<Object> {
    public interface HolderCreator {
        RecyclerViewHolder create(ViewGroup parent);
    }

    private final List<Class<?>> types = new ArrayList<>();
    private final List<HolderCreator> creators = new ArrayList<>();

    public BaseMultipleTypeRvAdapter register(Class<?> type, HolderCreator creator) {
        types.add(type);
        creators.add(creator);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        // The first match wins, so a broad type such as List must not come before a narrower one
        // it also matches. An item that no class matches throws during layout.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No holder for " + item.getClass());
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return creators.get(viewType).create(parent);
    }
}
