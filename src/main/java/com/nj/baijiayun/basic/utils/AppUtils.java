package com.nj.baijiayun.basic.utils;

import android.content.Context;

/**
 * Holds the application context, set once when the app starts.
 */
public class AppUtils {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context, so no activity is held. getContext returns null before
        // init.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
