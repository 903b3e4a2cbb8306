/*
 * Keeps the current page number, starting at 1: refresh resets it to 1, loadMore increments it,
 * and load asks the subclass for that page on the io scheduler and answers on the main thread. The
 * page number is captured before the request, so the fragment learns whether this was the first
 * page even if the counter moves meanwhile. Results and errors are dropped while no fragment is
 * attached.
 */
package com.nj.baijiayun.module_common.temple;

import com.nj.baijiayun.module_common.helper.RxHelper;

import java.util.List;

import io.reactivex.Observable;

/**
 * Loads a paged list page by page into the page fragment it is attached to.
 */
public abstract class PagePresenter {
    protected BasePageFragment view;
    private int page = 1;

    public void attachView(BasePageFragment view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    protected abstract Observable<? extends List<?>> requestPage(int page);

    public void refresh(boolean showRefresh) {
        page = 1;
        if (showRefresh && view != null) {
            view.getRefreshView().setRefreshing(true);
        }
        load();
    }

    public void loadMore() {
        page++;
        load();
    }

    private void load() {
        final int current = page;
        requestPage(current).compose(RxHelper.applySchedulers()).subscribe(list -> {
            if (view != null) {
                view.showPage(list, current == 1);
            }
        }, e -> {
            if (view != null) {
                view.showError(e);
            }
        });
    }
}
