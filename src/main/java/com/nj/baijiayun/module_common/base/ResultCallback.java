/*
 * Adapts an RxJava Observer to two callbacks: onSubscribe calls onPreRequest, an envelope
 * reporting success goes to onSuccess, and a failed envelope becomes an Exception carrying its
 * msg, passed to onFail.
 */
package com.nj.baijiayun.module_common.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: a successful envelope goes to onSuccess, anything else to onFail.
 */
public abstract class ResultCallback<T extends BaseResponse> implements Observer<T> {
    public void onPreRequest() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    @Override
    public void onSubscribe(Disposable d) {
        onPreRequest();
    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            onSuccess(t);
        } else {
            onFail(new Exception(t.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Throwables that are not Exceptions get wrapped, so onFail always receives an Exception.
        onFail(e instanceof Exception ? (Exception) e : new Exception(e));
    }

    @Override
    public void onComplete() {
    }
}
