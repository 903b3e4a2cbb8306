package com.nj.baijiayun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.UserManager;

import java.io.IOException;

import appserver.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the API server stand-in once, before the app starts, and runs the app's io work on the
 * calling thread so that each answer is in when a call returns.
 */
public final class TestApp {
    private static ApiServer server;

    public static synchronized ApiServer server() throws IOException {
        // Started once per JVM and shared by every test class that calls this.
        if (server == null) {
            server = ApiServer.start();
        }
        // Set on every call, not only the first, so io work runs inline on the calling thread for
        // each caller.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void login(String token) {
        // Only login_token is set, and the rest of the user keeps Gson defaults. The token goes
        // into the JSON as is, so it must hold no quote or backslash.
        UserManager.getInstance().saveUser(GsonProvider.getGson().fromJson("{\"login_token\":\"" + token + "\"}", UserInfoBean.class));
    }
}
