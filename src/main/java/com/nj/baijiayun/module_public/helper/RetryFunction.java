package com.nj.baijiayun.module_public.helper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries a failed request up to three times, waiting a second longer each time,
 * then passes the error on.
 */
public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private static final int MAX_RETRIES = 3;
    private int retries;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // Waits 1, 2 and 3 seconds, and the fourth error passes on. retries is never reset, so use
        // one instance per request.
        return errors.flatMap(error -> ++retries > MAX_RETRIES
                ? Observable.error(error)
                : Observable.timer(retries, TimeUnit.SECONDS));
    }
}
