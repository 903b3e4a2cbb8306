package com.nj.baijiayun.launch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.module_public.helper.AppConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import appserver.ApiServer;

/**
 * Starts the app on Robolectric, the host here, against the API server stand-in, and prints what
 * it shows. Not a test: run it with
 * mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ApiServer.start();
        System.out.println("API server stand-in at " + server.url());
    }

    /**
     * Lets the app's background requests answer and runs what they post to the main thread.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        settle();
        System.out.println("app config: " + com.nj.baijiayun.module_common.helper.GsonProvider.getGson().toJson(AppConfigManager.getAppConfig()));
    }
}
