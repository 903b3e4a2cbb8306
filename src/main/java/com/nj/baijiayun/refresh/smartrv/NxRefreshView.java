/*
 * Wraps one RecyclerView with a vertical linear layout inside a swipe refresh layout. A scroll
 * listener fires the load-more callback once each time the bottom is reached, guarded by the
 * loading and noMore flags. finishLoad clears loading, sets noMore and stops the refresh spinner.
 */
package com.nj.baijiayun.refresh.smartrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list with pull to refresh that asks for more when it is scrolled to its end.
 */
public class NxRefreshView extends SwipeRefreshLayout {
    private final RecyclerView recyclerView;
    private Runnable onLoadMoreListener;
    /**
     * Set when a load starts and cleared only by finishLoad, so if finishLoad is never called no
     * further load is asked for.
     */
    private boolean loading;
    private boolean noMore;

    public NxRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only a downward scroll that can go no further counts. For example, a fling that
                // stops on the last row fires once, and further scrolling does nothing until
                // finishLoad(false).
                if (dy > 0 && !view.canScrollVertically(1) && !loading && !noMore && onLoadMoreListener != null) {
                    loading = true;
                    onLoadMoreListener.run();
                }
            }
        });
    }

    /**
     * Inside a scroll view the list takes the height of its rows.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            recyclerView.setNestedScrollingEnabled(false);
            // Measured with the unspecified height, the list reports the height of all its rows,
            // which then becomes an exact height for this layout. Nested scrolling is turned off
            // so the outer scroll view does the scrolling.
            recyclerView.measure(widthMeasureSpec, heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(recyclerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnLoadMoreListener(Runnable onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Ends a refresh or a load; noMore stops asking for further pages until the next one.
     */
    public void finishLoad(boolean noMore) {
        // The refresh spinner stops here too, so a pull-to-refresh load is also ended by
        // finishLoad.
        setRefreshing(false);
        loading = false;
        this.noMore = noMore;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
