/*
 * Times each call from proceed to response and passes that delay, with the response headers, to a
 * server clock update. A Date header is kept only when its round trip is shorter than every
 * earlier accepted one, so the stored server time comes from the least delayed sample.
 */
package com.nj.baijiayun.module_public.provider;

import android.text.TextUtils;

import com.nj.baijiayun.module_public.helper.ServerTimeHelper;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;

public class ServerTimeInterceptor implements Interceptor {

    /**
     * Starts at the largest long so that any first measured delay passes the check.
     */
    long minDelay = Long.MAX_VALUE;

    // only takes the server's Date header from the fastest round trip seen so far
    private void updateServerTime(long delay, Headers headers) {
        if (headers == null)
            return;
        if (delay >= minDelay)
            return;

        String serverDateStr = headers.get("Date");
        if (TextUtils.isEmpty(serverDateStr))
            return;
        Date serverDate = okhttp3.internal.http.HttpDate.parse(serverDateStr);
        // A missing or unparseable header leaves minDelay as it was, so a failed sample does not
        // tighten the threshold for later responses.
        if (serverDate == null)
            return;
        ServerTimeHelper.getInstance().setServerTime(serverDate.getTime());
        // The threshold moves only after a successful set. For example, delays of 80 ms, 50 ms and
        // 60 ms store the times from the first two responses and skip the third.
        minDelay = delay;

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        long startTime = System.nanoTime();
        Response response = chain.proceed(request);
        // The delay is in nanoseconds, taken from the monotonic clock, so wall-clock changes do
        // not affect it.
        long delay = System.nanoTime() - startTime;
        updateServerTime(delay, response.headers());
        return response;
    }
}
