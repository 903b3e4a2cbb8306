/*
 * bindTo returns a converter for Observable.as that ends the upstream with takeUntil on a signal
 * observable. When it is subscribed, that observable adds a lifecycle observer and emits on
 * ON_DESTROY, which completes the chain.
 */
package com.nj.baijiayun.basic.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;

/**
 * For Observable.as(): the subscription ends when the owner is destroyed.
 */
public class RxLife {
    public static <T> ObservableConverter<T, Observable<T>> bindTo(LifecycleOwner owner) {
        return upstream -> upstream.takeUntil(Observable.create(emitter ->
                owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    // Every other lifecycle event is ignored.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                })));
    }
}
