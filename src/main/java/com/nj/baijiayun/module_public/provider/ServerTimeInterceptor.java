package com.nj.baijiayun.module_public.provider;

import android.text.TextUtils;

import com.nj.baijiayun.module_public.helper.ServerTimeHelper;

import i.D;
import i.F;
import i.M;
import i.S;

import java.io.IOException;
import java.util.Date;

/**
 * Keeps the device's notion of server time from the response with the lowest round trip.
 */
public class ServerTimeInterceptor implements F {

    /**
     * Starts at Long.MAX_VALUE so the first usable Date header is always accepted.
     */
    long minDelay = Long.MAX_VALUE;

    // only takes the server's Date header from the fastest round trip seen so far
    private void updateServerTime(long delay, D headers) {
        if (headers == null)
            return;
        if (delay >= minDelay)
            return;

        String serverDateStr = headers.b("Date");
        if (TextUtils.isEmpty(serverDateStr))
            return;
        Date serverDate = i.a.c.e_2.a(serverDateStr);
        if (serverDate == null)
            return;
        ServerTimeHelper.getInstance().setServerTime(serverDate.getTime());
        // Updated only after a successful parse, so a missing or malformed header never lowers the
        // bar.
        minDelay = delay;

    }

    @Override
    public S intercept(F.a_2 chain) throws IOException {
        M request = chain.S();

        // nanoTime is monotonic, so the measured delay is unaffected by wall-clock changes.
        long startTime = System.nanoTime();
        S response = chain.a(request);
        long delay = System.nanoTime() - startTime;
        updateServerTime(delay, response.e());
        return response;
    }
}
