package com.nj.baijiayun.module_public.helper;

/**
 * The server's clock, kept as an offset from the device's.
 */
public class ServerTimeHelper {
    private static final ServerTimeHelper INSTANCE = new ServerTimeHelper();
    private volatile long offset;

    public static ServerTimeHelper getInstance() {
        return INSTANCE;
    }

    public void setServerTime(long serverTime) {
        // Example: server time 1000 and device time 900 give an offset of 100. Until this is set,
        // the offset is 0, so the device time is used.
        offset = serverTime - System.currentTimeMillis();
    }

    public long getServerTime() {
        return System.currentTimeMillis() + offset;
    }
}
