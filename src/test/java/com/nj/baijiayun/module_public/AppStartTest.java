/*
 * Robolectric tests of start-up work against the shared test API server. They cover request
 * decoration, the server clock, the fetched config, the user store with its login announcements,
 * and parsing of the main endpoints. Each test starts logged out, with no clock offset or delay,
 * and with an empty list of login events.
 */
package com.nj.baijiayun.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nj.baijiayun.TestApp;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.SpUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_main.bean.res.HomePageResponse;
import com.nj.baijiayun.module_public.api.ApiService;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.AppConfigManager;
import com.nj.baijiayun.module_public.helper.ServerTimeHelper;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.nj.baijiayun.module_public.provider.HttpClientConfig;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.ApiServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static ApiServer server;
    private final List<Object> loginEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    @Before
    public void setUp() {
        // The server is shared, so an offset or delay set by one test is reset here.
        server.clockOffsetMs = 0;
        server.delayMs = 0;
        UserManager.getInstance().clearUser();
        // The clear is idled first and the list emptied after subscribing, because observeForever
        // delivers the current value at once and a stale event would be counted.
        TestApp.idle();
        LiveDataBus.get().with("login_status_change").observeForever(loginEvents::add);
        loginEvents.clear();
    }

    private ApiService api() {
        return HttpManager.getInstance().getClient().create(ApiService.class);
    }

    @Test
    public void requestsAreDecorated() throws Exception {
        api().getAppConfig().blockingFirst();
        RecordedRequest config = server.last("api/app/config");
        // App API calls get limit=10 and the DeviceType header but no device_id, and with no one
        // logged in there is no Authorization header.
        assertTrue(config.getPath().contains("limit=10"));
        assertFalse(config.getPath().contains("device_id"));
        assertEquals("ANDROID", config.getHeader("DeviceType"));
        assertNull(config.getHeader("Authorization"));

        OkHttpClient client = (OkHttpClient) HttpManager.getInstance().getClient().callFactory();
        // A raw call through the same OkHttp client to the login path keeps its own limit=3 and
        // gets device_id set to the push registration id.
        client.newCall(new Request.Builder().url(server.url() + "api/app/login?limit=3").build()).execute().close();
        RecordedRequest login = server.last("api/app/login");
        assertTrue(login.getPath().contains("limit=3") && !login.getPath().contains("limit=10"));
        assertTrue(login.getPath().contains("device_id=" + PushAgent.getInstance(BaseApp.getInstance()).getRegistrationId()));

        TestApp.login("token-8");
        // Once logged in, the saved token goes out as a Bearer Authorization header.
        api().getAppConfig().blockingFirst();
        assertEquals("Bearer token-8", server.last("api/app/config").getHeader("Authorization"));
    }

    @Test
    public void serverTimeComesFromTheFastestRoundTrip() {
        HttpManager.getInstance().init(new HttpClientConfig(false));
        server.clockOffsetMs = 3_600_000;
        api().getAppConfig().blockingFirst();
        // With the server one hour ahead, server time should read now plus 3,600,000 ms, within 2
        // s.
        long expected = System.currentTimeMillis() + 3_600_000;
        assertEquals(expected, ServerTimeHelper.getInstance().getServerTime(), 2_000);

        server.clockOffsetMs = 7_200_000;
        server.delayMs = 300;
        // The second answer claims two hours ahead but arrives 300 ms slower, so it is not used
        // and the one-hour reading stays.
        api().getAppConfig().blockingFirst();
        assertEquals(expected, ServerTimeHelper.getInstance().getServerTime(), 2_000);
    }

    @Test
    public void configIsFetchedAtStartSavedAndRefreshedEveryHour() {
        // The config fetched at start is saved in preferences and also held by AppConfigManager.
        String saved = SpUtil.getString(BaseApp.getInstance(), "app_config", "key", "");
        assertTrue(saved.contains("2.3.0"));
        assertTrue(GsonProvider.getGson().toJson(AppConfigManager.getAppConfig()).contains("2.3.0"));

        assertTrue(AppConfigManager.shouldRemind());
        AppConfigManager.markReminded();
        assertFalse(AppConfigManager.shouldRemind());

        long before = server.received.stream().filter(r -> r.getPath().contains("api/app/config")).count();
        // Advancing the main looper's clock by one hour brings exactly one more config request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        long after = server.received.stream().filter(r -> r.getPath().contains("api/app/config")).count();
        assertEquals(before + 1, after);
    }

    @Test
    public void receivedUserIsSavedRefreshedAndAnnounced() {
        UserInfoBean user = GsonProvider.getGson().fromJson("{\"id\":7,\"login_token\":\"token-7\",\"is_vip\":0}", UserInfoBean.class);
        // Receiving a user stores it, fills its avatar address from the server and sends one login
        // event.
        UserManager.getInstance().receive(user);
        TestApp.idle();
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertTrue(UserManager.getInstance().isVip());
        assertEquals(server.url() + "files/avatar/7.png", UserManager.getInstance().getUser().getAvatar());
        assertEquals(1, loginEvents.size());

        UserManager.getInstance().getUser().setAvatar(null);
        // Running onCreate again with the avatar cleared fills it in again.
        BaseApp.getInstance().onCreate();
        assertEquals(server.url() + "files/avatar/7.png", UserManager.getInstance().getUser().getAvatar());
    }

    @Test
    public void clearingAnnouncesOnlyWhenAUserWasThere() {
        TestApp.login("token-8");
        // Logging out saves an empty string and sends one event, and a later clear with no user
        // sends none.
        UserManager.getInstance().logoutAndGoLogin();
        TestApp.idle();
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("", SpUtil.getString(BaseApp.getInstance(), "save_user_login", "save_user_login", null));
        assertEquals(1, loginEvents.size());

        UserManager.getInstance().clearUser();
        TestApp.idle();
        assertEquals(1, loginEvents.size());
    }

    @Test
    public void mainEndpointsAnswerParsed() {
        com.nj.baijiayun.module_main.api.ApiService main = HttpManager.getInstance().getClient()
                .create(com.nj.baijiayun.module_main.api.ApiService.class);
        HomePageResponse home = main.getHomePage().blockingFirst();
        assertEquals(3, home.getData().size());
        assertEquals("林晓", home.getData().get(0).getName());
        assertFalse(home.getData().get(1).isCanAppoint());
        assertEquals(server.url() + "files/banner/2.png", main.getHomeBanner().blockingFirst().getData().get(1).getBannerImg());
        assertEquals("物理", main.getCourseClassify().blockingFirst().getData().get(1).getName());
        // Logged out, the sign endpoint answers unsuccessful. With token-7 it answers signed, and
        // the user centre returns id 7.
        assertFalse(main.getSign().blockingFirst().isSuccess());

        TestApp.login("token-7");
        assertTrue(main.getSign().blockingFirst().getData().isSign());
        assertEquals(7, main.getUserCenter().blockingFirst().getData().getId());
    }
}
