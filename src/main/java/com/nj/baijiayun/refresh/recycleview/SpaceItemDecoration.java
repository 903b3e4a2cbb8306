/*
 * Gives every row, the last one included, a bottom offset of space dp, converted to pixels on each
 * layout pass.
 */
package com.nj.baijiayun.refresh.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.utils.DensityUtil;

/**
 * Leaves a space of the given dp below each row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Starts at 0, so rows get no gap until setSpace is called.
     */
    private int space;

    public static SpaceItemDecoration create() {
        return new SpaceItemDecoration();
    }

    public void setSpace(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = DensityUtil.dp2px(space);
    }
}
