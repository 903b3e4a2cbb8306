/*
 * Exercises BaseAppWebViewActivity and its AppWebViewFragment under Robolectric against the
 * ApiServer from TestApp. Robolectric's web view renders no pages, so urlChanged feeds navigation
 * through the registered WebViewClient's doUpdateVisitedHistory. pageSends passes page JSON to the
 * BridgeWebView under the name appAction. The tests then read the toolbar, the latest dialog or
 * toast, LiveDataBus values, the last script evaluated in the web view and the requests the server
 * recorded. Each test gets a new activity from open, started on course/detail?id=2.
 */
package com.nj.baijiayun.module_public.temple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nj.baijiayun.TestApp;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.widget.dialog.CommonShareDialog;
import com.nj.baijiayun.module_public.BaseApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import appserver.ApiServer;
import payment.PayClient;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static ApiServer server;
    private BaseAppWebViewActivity activity;
    /**
     * Taken in open from the activity's first fragment, which is cast to AppWebViewFragment; both
     * helpers act on this view.
     */
    private BridgeWebView webView;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    @Before
    public void open() {
        Intent intent = new Intent().putExtra("url", server.url() + "course/detail?id=2");
        activity = Robolectric.buildActivity(BaseAppWebViewActivity.class, intent).setup().get();
        webView = ((AppWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0)).getWebView();
    }

    private void urlChanged(String path) {
        // Passes the full server URL, since the share button and the share request depend on the
        // path and its id query.
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, server.url() + path, false);
    }

    private void pageSends(String json) {
        webView.send("appAction", json);
        // Idles through TestApp after sending, before the caller asserts.
        TestApp.idle();
    }

    @Test
    public void screenLoadsItsUrlAndShowsTitleAndShareButton() {
        // Once the activity is set up, its window must be translucent and hardware accelerated.
        assertEquals(PixelFormat.TRANSLUCENT, activity.getWindow().getAttributes().format);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
        assertEquals(server.url() + "course/detail?id=2", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "课程详情");
        // The title from the chrome client lands in the toolbar's second child.
        TextView title = (TextView) activity.getToolBar().getChildAt(1);
        assertEquals("课程详情", title.getText().toString());

        urlChanged("course/detail?id=2");
        int count = activity.getToolBar().getChildCount();
        // The share button is the toolbar's last child.
        View share = activity.getToolBar().getChildAt(count - 1);
        assertEquals(View.VISIBLE, share.getVisibility());
        urlChanged("h5/index");
        urlChanged("teacher/detail?id=1");
        // Moving across pages adds no toolbar children, so the same button is shown and hidden
        // again.
        assertEquals(count, activity.getToolBar().getChildCount());
        urlChanged("h5/index");
        // On h5/index the button is INVISIBLE, not GONE, so it keeps its place in the toolbar.
        assertEquals(View.INVISIBLE, share.getVisibility());

        urlChanged("course/detail?id=2");
        share.performClick();
        TestApp.idle();
        // Course detail with id 2 sends data_id=2 and page_type=1, and the dialog then shows.
        assertTrue(server.last("api/app/share").getPath().contains("data_id=2&page_type=1"));
        CommonShareDialog dialog = (CommonShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((android.view.ViewGroup) dialog.findViewById(com.nj.baijiayun.module_public.R.id.ll_share_items)).getChildAt(0).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        urlChanged("teacher/detail");
        share.performClick();
        TestApp.idle();
        // Without an id query, data_id goes out empty next to the teacher type 3.
        assertTrue(server.last("api/app/share").getPath().contains("data_id=&page_type=3"));
    }

    @Test
    public void payActionTellsThePageOnlyWhenPaid() {
        // Resets the bus key first, so a value left by another test cannot pass the null check.
        LiveDataBus.get().with("course_has_buy_success_by_pay").setValue(null);
        pageSends("{\"name\":\"pay\",\"params\":{\"id\":12,\"orderNumber\":\"A1\"}}");
        // While PayClient reports unpaid, the pay action posts nothing to the bus.
        assertNull(LiveDataBus.get().with("course_has_buy_success_by_pay").getValue());

        PayClient.setPaidForTest(true);
        try {
            pageSends("{\"name\":\"pay\",\"params\":{\"id\":12,\"orderNumber\":\"A1\"}}");
        } finally {
            PayClient.setPaidForTest(false);
        }
        // Once paid, the params id 12 is posted under course_has_buy_success_by_pay and the page
        // is answered through window.functionInJs.
        assertEquals(12, LiveDataBus.get().with("course_has_buy_success_by_pay").getValue());
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("window.functionInJs"));
    }

    @Test
    public void shareActionOpensTheShareDialogWithTheImageChoice() {
        pageSends("{\"name\":\"share\",\"params\":{\"share_title\":\"立体几何\",\"share_url\":\"course/detail?id=2\"}}");
        CommonShareDialog dialog = (CommonShareDialog) ShadowDialog.getLatestDialog();
        // The share action's dialog has five items, one more than the four in the WebShareHelper
        // dialog checked in SharingTest.
        assertEquals(5, ((android.view.ViewGroup) dialog.findViewById(com.nj.baijiayun.module_public.R.id.ll_share_items)).getChildCount());
    }

    @Test
    public void pickedImagesAreUploadedAndAnsweredTogether() throws Exception {
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage permission already granted, num 2 opens a content picker for a result with
        // request code 102.
        pageSends("{\"name\":\"uploadImage\",\"params\":{\"num\":2}}");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Uri first = Uri.parse("content://media/1");
        Uri second = Uri.parse("content://media/2");
        // The resolver serves these bytes for the two URIs, which reach the activity as two
        // ClipData items.
        shadowOf(activity.getContentResolver()).registerInputStream(first, new ByteArrayInputStream("one".getBytes()));
        shadowOf(activity.getContentResolver()).registerInputStream(second, new ByteArrayInputStream("two".getBytes()));
        Intent result = new Intent();
        result.setClipData(new ClipData("images", new String[]{"image/jpeg"}, new ClipData.Item(first)));
        result.getClipData().addItem(new ClipData.Item(second));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        TestApp.idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // Both uploads are answered in one script call, with names ending in _image0.jpg and
        // _image1.jpg.
        assertTrue(js, js.startsWith("window.functionInJs") && js.contains("_image0.jpg") && js.contains("_image1.jpg"));

        pageSends("{\"name\":\"uploadImage\",\"params\":{\"num\":1}}");
        pick = shadowOf(activity).getNextStartedActivityForResult();
        // A single pick arrives as the intent's data rather than as ClipData, and here its stream
        // is empty.
        shadowOf(activity.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(new byte[0]));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(first));
        TestApp.idle();
        // The toast text is the same message ApiServer's upload answers for an empty file part.
        assertEquals("empty file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageJsonMapsByItsKeys() {
        // The page's JSON keys map onto the bean: num 0 reads back as 1, visible 2 as false and
        // photoType 1 as true. The share_url "/course/detail?id=2" is joined to the server base
        // without a doubled slash.
        JsActionDataBean action = com.nj.baijiayun.module_common.helper.GsonProvider.getGson().fromJson(
                "{\"name\":\"pay\",\"params\":{\"num\":0,\"visible\":2,\"photoType\":1,\"share_url\":\"/course/detail?id=2\"}}",
                JsActionDataBean.class);
        assertTrue(action.isPay());
        assertEquals(1, action.getParams().getNum());
        assertTrue(!action.getParams().isVisible() && action.getParams().isPhotoType());
        assertEquals(server.url() + "course/detail?id=2", action.getParams().toShareInfo().getUrl());
        JsActionDataBean bare = new JsActionDataBean();
        bare.setName("Pay");
        // A bean built with no params still gives params with num 1 and an empty share URL, and
        // "Pay" is not taken as a pay action, so the name match is case-sensitive.
        assertTrue(!bare.isPay() && bare.getParams().getNum() == 1 && bare.getParams().toShareInfo().getUrl().isEmpty());
    }
}
