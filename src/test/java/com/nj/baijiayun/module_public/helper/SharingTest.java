/*
 * Checks the sharing helpers of module_public under Robolectric against the ApiServer returned by
 * TestApp. It covers ShareHelper's dialog and share link, the share image it builds,
 * WebShareHelper's share requests and page types, UrlCacheMap's eviction, ImagePickHelper's
 * permission-gated camera and TextSpanHelper's spans. Each test works on a new
 * BaseAppWebViewActivity and taps CommonShareDialog items by index through tap. It then reads back
 * server.last requests, the latest toast or dialog, or fields of the helper. The server is fetched
 * once per class, while the activity and the ShareInfo are new for each test method.
 */
package com.nj.baijiayun.module_public.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nj.baijiayun.TestApp;
import com.nj.baijiayun.module_common.helper.GsonProvider;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.R;
import com.nj.baijiayun.module_public.bean.UserInfoBean;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    private static ApiServer server;
    private BaseAppWebViewActivity activity;
    /**
     * JUnit 4 makes a new test instance for each method, so every test starts from a fresh
     * ShareInfo filled in by setUp; the first test checks that it stays unchanged after a share.
     */
    private final ShareInfo info = new ShareInfo();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    @Before
    public void setUp() {
        activity = newActivity();
        info.setTitle("立体几何");
        info.setUrl(server.url() + "course/detail?id=2");
        info.setImage(server.url() + "files/course/2.png");
    }

    private BaseAppWebViewActivity newActivity() {
        // The activity opens h5/index; setup() takes it through create, start and resume, so its
        // views and fragments exist before a test uses them.
        Intent intent = new Intent().putExtra("url", server.url() + "h5/index");
        return Robolectric.buildActivity(BaseAppWebViewActivity.class, intent).setup().get();
    }

    /**
     * Clicks the child at index item of the dialog's ll_share_items row, then calls TestApp.idle
     * before the caller asserts on what the click caused.
     */
    private static void tap(CommonShareDialog dialog, int item) {
        ((ViewGroup) dialog.findViewById(R.id.ll_share_items)).getChildAt(item).performClick();
        TestApp.idle();
    }

    @Test
    public void oneDialogPerActivityAndInviteParamsOnPlatformShares() {
        // Saves user id 7, which shows up as invite_uid in the shared link; the user is cleared
        // again at the end of this test.
        UserManager.getInstance().saveUser(GsonProvider.getGson().fromJson("{\"id\":7}", UserInfoBean.class));
        ShareHelper helper = new ShareHelper();
        helper.share(activity, activity, info, server.url() + "invite");
        CommonShareDialog dialog = helper.shareDialog;
        tap(dialog, 1);
        // The helper's own copy gets the user id and join_from appended: "…course/detail?id=2"
        // becomes "…course/detail?id=2&invite_uid=7&join_from=2", while the next line shows the
        // caller's info keeps its URL.
        assertEquals(server.url() + "course/detail?id=2&invite_uid=7&join_from=2", helper.shareInfo.getUrl());
        assertEquals(server.url() + "course/detail?id=2", info.getUrl());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        helper.share(activity, activity, info, server.url() + "invite");
        tap(dialog, 1);
        // A second share and tap with the same info gives the same link, so the parameters are not
        // stacked a second time.
        assertEquals(server.url() + "course/detail?id=2&invite_uid=7&join_from=2", helper.shareInfo.getUrl());

        helper.share(activity, activity, info);
        // Sharing again from the same activity reuses the dialog instance, while sharing from a
        // new activity builds a different one.
        assertSame(dialog, helper.shareDialog);
        helper.share(newActivity(), activity, info);
        assertNotSame(dialog, helper.shareDialog);
        // Clears the saved user so later tests see no one logged in.
        UserManager.getInstance().clearUser();
    }

    @Test
    public void imageShareIsMadeOnceThenSaved() throws Exception {
        ShareHelper helper = new ShareHelper();
        helper.share(activity, activity, info, server.url() + "invite");
        tap(helper.shareDialog, 0);
        // Tapping item 0 calls the shareImg endpoint and passes the page link as the url query.
        assertTrue(server.last("api/app/shareImg").getPath().contains("url="));
        // Polls up to 100 times, 50 ms apart with an idle between, about five seconds in all,
        // until the cover view shows the image.
        for (int i = 0; i < 100 && helper.getCoverView().getDrawable() == null; i++) {
            Thread.sleep(50);
            TestApp.idle();
        }
        assertTrue(helper.isImgCreated());
        assertTrue(helper.shareImgFile.exists());
        assertTrue(helper.shareImgName.endsWith(".png"));
        assertTrue(helper.getCoverView().getDrawable() != null);

        // With the image already made, a second tap on item 0 ends in a toast whose text ends with
        // the saved file name.
        tap(helper.shareDialog, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(helper.shareImgName));
    }

    @Test
    public void webPagesAreSharedByIdAndPageType() {
        // h5/ques is shared with page type 2, which ApiServer's share answers from the page title
        // and the URL itself.
        WebShareHelper.openWebUrl(activity, server.url() + "h5/ques");
        TestApp.idle();
        assertTrue(server.last("api/app/share").getPath().contains("page_type=2"));
        CommonShareDialog dialog = (CommonShareDialog) ShadowDialog.getLatestDialog();
        // A dialog opened this way has four share items; the share action in WebPageTest shows
        // five.
        assertEquals(4, ((ViewGroup) dialog.findViewById(R.id.ll_share_items)).getChildCount());
        dialog.dismiss();

        // Teacher detail paths map to "3", while /h5/index maps to an empty string.
        assertEquals("3", WebShareHelper.getPageType("/teacher/detail?id=1"));
        assertEquals("", WebShareHelper.getPageType("/h5/index"));
        WebShareHelper.shareUrl(activity, server.url() + "teacher/detail?id=99");
        TestApp.idle();
        // The URL's id query is sent as data_id next to page_type 3, and afterwards the latest
        // dialog is not showing.
        assertTrue(server.last("api/app/share").getPath().contains("data_id=99&page_type=3"));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Puts u0 to u20, which is 21 keys, and reads u0 after each put. In the end u0 stays, u1
        // (the least recently read) is dropped and the size is 20, as in an access-ordered map
        // capped at 20 entries.
        UrlCacheMap cache = new UrlCacheMap();
        for (int i = 0; i <= 20; i++) {
            cache.put("u" + i, null);
            cache.get("u0");
        }
        assertTrue(cache.containsKey("u0") && !cache.containsKey("u1") && cache.size() == 20);
    }

    @Test
    public void cameraOpensOnlyOnceThePermissionsAreGranted() {
        ImagePickHelper.pickSingleImage(activity, false);
        // The request lists two permissions, and both are answered with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Android's requestPermissions starts an activity for a result with
        // ACTION_REQUEST_PERMISSIONS, so this asserts that the first activity started was that
        // request and not the camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Once the application holds the requested permissions, the same call starts the camera
        // with request code 101.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        ImagePickHelper.pickSingleImage(activity, false);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
    }

    @Test
    public void spansFollowTheirMatchRules() {
        // "java" matches both "Java" at 0 and "JAVA" at 9, so highlight ignores case and gives two
        // ForegroundColorSpans; spanString with a color span marks the same two.
        SpannableString highlighted = TextSpanHelper.highlight(Color.RED, "Java and JAVA", "java");
        assertEquals(2, highlighted.getSpans(0, highlighted.length(), ForegroundColorSpan.class).length);
        SpannableString colored = TextSpanHelper.spanString("Java and JAVA", "java", TextSpanHelper.colorSpan(Color.RED));
        assertEquals(2, colored.getSpans(0, colored.length(), CharacterStyle.class).length);
        SpannableString bold = TextSpanHelper.createSpan("ab AB", "ab", TextSpanHelper.boldSpan());
        StyleSpan span = bold.getSpans(0, bold.length(), StyleSpan.class)[0];
        assertEquals(0, bold.getSpanStart(span));
        // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge of the match does not take
        // the bold style.
        assertEquals(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, bold.getSpanFlags(span));

        TextView textView = new TextView(activity);
        textView.setText("课程");
        // Puts the placeholder "logo" and then the prefix "新" in front of the existing "课程"; the
        // ImageSpan covers the placeholder from 0 to 4.
        TextSpanHelper.prependLogo(textView, R.drawable.ic_back, 16, "新");
        Spanned text = (Spanned) textView.getText();
        assertEquals("logo新课程", text.toString());
        assertEquals(4, text.getSpanEnd(text.getSpans(0, text.length(), ImageSpan.class)[0]));
    }
}
