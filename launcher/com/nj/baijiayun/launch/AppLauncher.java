/*
 * run starts MainActivity, clicks each of the first three tabs and prints the texts visible in the
 * main container, then the page each web fragment last loaded. It then opens the web page screen
 * on a course URL from the server, feeds the page callbacks by hand, opens the share dialog and
 * taps its first item. Last, it asks the page bridge for an image upload and answers the picker
 * with a registered image. settle runs after each action so that background replies and posted
 * work land before anything is read. The static server is started once, before run.
 */
package com.nj.baijiayun.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nj.baijiayun.module_common.base.BaseWebViewFragment;
import com.nj.baijiayun.module_main.MainActivity;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.Duration;

import appserver.ApiServer;

/**
 * Starts the app on Robolectric, the host here, against the API server stand-in, visits each tab
 * and the web page screen and prints what they show. Not a test: run it with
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
        // Each of the 15 rounds sleeps 100 ms of real time so that background threads can answer,
        // then advances the main looper's clock by 100 ms so that posted and delayed work runs,
        // about 1.5 seconds in all.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(String title, View view) {
        System.out.println("== " + title);
        printTexts(view);
    }

    /**
     * Walks the tree depth first and prints every TextView with non-empty text; a view that is
     * INVISIBLE or GONE is skipped together with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        // The instanceof test in the condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void run() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ViewGroup tabs = main.findViewById(R.id.main_tabs);
        // Expects the first three children of main_tabs to be TextViews, since the title is read
        // by casting them.
        for (int tab = 0; tab < 3; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            print("tab " + ((TextView) tabs.getChildAt(tab)).getText(), main.findViewById(R.id.main_container));
        }
        // Only fragments that are BaseWebViewFragment are printed, with the URL their WebView last
        // loaded according to its shadow.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseWebViewFragment) {
                System.out.println("   page: " + shadowOf(((BaseWebViewFragment) fragment).getWebView()).getLastLoadedUrl());
            }
        }

        // Built on the server's base URL, so the page address points at the same server the app
        // uses.
        String url = server.url() + "course/detail?id=2";
        BaseAppWebViewActivity web = Robolectric.buildActivity(BaseAppWebViewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // Takes the first fragment of the web screen as its BaseWebViewFragment.
        BridgeWebView webView = ((BaseWebViewFragment) web.getSupportFragmentManager().getFragments().get(0)).getWebView();
        // Robolectric's WebView loads no page, so the title and history callbacks are called by
        // hand to act as a page that has loaded.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "课程详情");
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, url, false);
        Toolbar toolbar = web.getToolBar();
        // The share button is taken to be the toolbar's last child.
        View share = toolbar.getChildAt(toolbar.getChildCount() - 1);
        print("web page " + url + ", share button shown: " + (share.getVisibility() == View.VISIBLE), toolbar);
        share.performClick();
        settle();
        // Prints the texts of the most recently shown dialog's whole window.
        print("share dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_items)).getChildAt(0).performClick();
        // Shows the text of the last toast, which tells what tapping the first share item
        // produced.
        System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());

        // Granted in advance, so a check for this permission passes without a system prompt.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sends a JSON bridge message naming the uploadImage action with num set to 1.
        webView.send("appAction", "{\"name\":\"uploadImage\",\"params\":{\"num\":1}}");
        settle();
        // Reads the intent and request code of the activity that the upload started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        System.out.println("== upload: picker " + pick.intent.getAction() + " for request " + pick.requestCode);
        Uri image = Uri.parse("content://media/external/images/1");
        // Registers bytes under the URI, so reading it through the content resolver yields "picked
        // image".
        shadowOf(web.getContentResolver()).registerInputStream(image, new ByteArrayInputStream("picked image".getBytes()));
        // Returns the picked URI as an OK result for the same intent, as if the picker had
        // answered.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        settle();
        // The last script the activity ran in the WebView shows what the page was given after the
        // upload.
        System.out.println("   page told: " + shadowOf(webView).getLastEvaluatedJavascript());
    }
}
