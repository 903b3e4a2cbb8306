/*
 * Robolectric tests of the main screen against the shared test API server. Each test builds
 * MainActivity and idles the main looper so the answers reach the views. It then drives the tabs,
 * the drop-down menu, LiveDataBus keys and the WebView, and checks the rows shown, the requests
 * the server got and the activities started.
 */
package com.nj.baijiayun.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.TestApp;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.widget.dropdownmenu.DropDownMenu;
import com.nj.baijiayun.module_main.fragment.H5Fragment;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.smartrv.NxRefreshView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Static and shared by all tests, so its received requests pile up across tests. Checks use
     * the latest matching request or a count taken before the action.
     */
    private static ApiServer server;
    private MainActivity main;
    private ViewGroup tabs;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.server();
    }

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.idle();
        tabs = main.findViewById(R.id.main_tabs);
    }

    private <T extends Fragment> T tab(int index, Class<T> type) {
        // The looper is idled after the click so the tab's fragment work has run before the
        // fragments are searched. If none matches, the test fails with the wanted class.
        tabs.getChildAt(index).performClick();
        TestApp.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    private static void navigate(WebView webView, String path) {
        // Pushes the entry into history, then calls the client's history hook by hand as the
        // WebView would on a page change, so the fragment reacts to the new address.
        shadowOf(webView).pushEntryToHistory(server.url() + path);
        shadowOf(webView).getWebViewClient().doUpdateVisitedHistory(webView, server.url() + path, false);
    }

    private String lastCourseList() {
        return server.last("api/app/courseList").getPath();
    }

    @Test
    public void homeShowsBannerTeachersAndCoursesAndScrollsToTopWhenChosenAgain() {
        RecyclerView home = main.findViewById(R.id.rv_home);
        // Row 0 is the banner, whose banner view holds two children, and rows 1 to 3 are the three
        // teachers.
        assertEquals(2, ((ViewGroup) home.getChildAt(0).findViewById(R.id.banner)).getChildCount());
        View secondTeacher = home.getChildAt(2);
        assertEquals("周正", ((TextView) secondTeacher.findViewById(R.id.tv_name)).getText().toString());
        // The second teacher, which AppStartTest parses with isCanAppoint false, has its
        // appointment status INVISIBLE, while the first shows it.
        assertEquals(View.INVISIBLE, secondTeacher.findViewById(R.id.tv_appoint_status).getVisibility());
        assertEquals(View.VISIBLE, home.getChildAt(1).findViewById(R.id.tv_appoint_status).getVisibility());
        // Child count equal to item count means every row has been laid out at once.
        assertEquals(home.getAdapter().getItemCount(), home.getChildCount());
        assertEquals("陈露", ((TextView) home.getChildAt(3).findViewById(R.id.tv_name)).getText().toString());
        RecyclerView courses = ((NxRefreshView) main.findViewById(R.id.home_courses).findViewById(R.id.refresh_view)).getRecyclerView();
        assertEquals(6, courses.getAdapter().getItemCount());

        // Clicking the first teacher opens a page whose url extra is that teacher's detail on the
        // server.
        home.getChildAt(1).performClick();
        Intent teacher = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(server.url() + "teacher/detail?id=1", teacher.getStringExtra("url"));

        NestedScrollView scrollView = main.findViewById(R.id.scroll_view);
        scrollView.scrollTo(0, 200);
        assertEquals(200, scrollView.getScrollY());
        // Choosing the tab that is already shown scrolls the page back to the top.
        tabs.getChildAt(0).performClick();
        assertEquals(0, scrollView.getScrollY());
    }

    @Test
    public void courseListFollowsTheMenuLoginAndTypeTab() {
        SelectCourseFragment fragment = tab(1, SelectCourseFragment.class);
        // The first load asks for page 1 with classify 0 and course type 0.
        assertTrue(lastCourseList().contains("page=1&classify_id=0&course_type=0"));
        // getItems returns the adapter's own list, so rows reflects each later reload without
        // being fetched again.
        List<Object> rows = fragment.getAdapter().getItems();
        assertEquals(6, rows.size());

        DropDownMenu menu = main.findViewById(R.id.dropDownMenu);
        // Counted before the menu opens, so the check below proves that opening it fetches the
        // classifies once more.
        long menuLoads = server.received.stream().filter(r -> r.getPath().contains("courseClassify")).count();
        menu.getChildAt(0).performClick();
        TestApp.idle();
        assertEquals(menuLoads + 1, server.received.stream().filter(r -> r.getPath().contains("courseClassify")).count());
        ViewGroup groups = (ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(0);
        RadioGroup classifies = (RadioGroup) groups.getChildAt(0);
        assertEquals("物理", ((TextView) classifies.getChildAt(2)).getText().toString());
        // Picks the third classify and the third option of the third group, then child 4 applies
        // the choice and closes the menu. The reload carries classify_id=2 and order_by=2, and the
        // list drops to two rows.
        classifies.getChildAt(2).performClick();
        ((RadioGroup) groups.getChildAt(2)).getChildAt(2).performClick();
        groups.getChildAt(4).performClick();
        TestApp.idle();
        assertTrue(lastCourseList().contains("classify_id=2&course_type=0&order_by=2&filter_type=0"));
        assertEquals("力学综合", ((PublicCourseBean) rows.get(0)).getTitle());
        assertEquals(2, rows.size());
        assertFalse(menu.isOpen());
        menu.getChildAt(0).performClick();
        TestApp.idle();
        // Reopening the menu keeps the applied classify checked.
        assertTrue(((RadioButton) classifies.getChildAt(2)).isChecked());

        // Switching the type tab through LiveDataBus reloads with course_type=2 and order_by=0. It
        // also moves the classify and the second group back to their first options.
        LiveDataBus.get().with("select_course_type_tab").setValue(2);
        TestApp.idle();
        assertTrue(lastCourseList().contains("classify_id=0&course_type=2&order_by=0"));
        assertTrue(((RadioButton) classifies.getChildAt(0)).isChecked());
        assertTrue(((RadioButton) ((ViewGroup) groups.getChildAt(1)).getChildAt(0)).isChecked());
        int requests = server.received.size();
        // A logout event sends no request, while a login event reloads once with the current type
        // tab.
        LiveDataBus.get().with("login_status_change").setValue(false);
        assertEquals(requests, server.received.size());
        LiveDataBus.get().with("login_status_change").setValue(true);
        TestApp.idle();
        assertTrue(lastCourseList().contains("course_type=2"));
        assertEquals(requests + 1, server.received.size());

        // The first row now opens the detail of course 2.
        fragment.getRefreshView().getRecyclerView().getChildAt(0).performClick();
        assertTrue(shadowOf(BaseApp.getInstance()).getNextStartedActivity().getStringExtra("url").endsWith("course/detail?id=2"));
    }

    @Test
    public void h5TabFollowsThePageAndHidesTheToolbarOnQuestions() {
        H5Fragment h5 = tab(2, H5Fragment.class);
        WebView webView = h5.getWebView();
        assertEquals(server.url() + "h5/index", webView.getUrl());
        View toolbar = h5.requireView().findViewById(R.id.toolbar);
        View navButton = ((ViewGroup) toolbar).getChildAt(0);
        // A title from the chrome client becomes the toolbar title, and the nav button stays
        // hidden on the first page.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "学习中心");
        assertEquals("学习中心", ((TextView) ((ViewGroup) toolbar).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, navButton.getVisibility());

        // The index is pushed once more so that a page lies behind the question page.
        shadowOf(webView).pushEntryToHistory(server.url() + "h5/index");
        navigate(webView, "h5/ques?id=3");
        assertEquals(View.VISIBLE, navButton.getVisibility());
        // On a question page the toolbar and its line are hidden while the nav button is shown.
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, h5.requireView().findViewById(R.id.view_line).getVisibility());
        // The fragment claims the back press, and the activity's back leaves the WebView on the
        // question page without finishing.
        assertTrue(h5.onBackPressedSupport());
        main.onBackPressed();
        assertEquals(server.url() + "h5/ques?id=3", webView.getUrl());
        assertFalse(main.isFinishing());

        // Any other page brings the toolbar back. Back then returns to the question page, and the
        // nav button goes on to the index.
        navigate(webView, "course/detail?id=2");
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        main.onBackPressed();
        assertEquals(server.url() + "h5/ques?id=3", webView.getUrl());
        navButton.performClick();
        assertEquals(server.url() + "h5/index", webView.getUrl());
        assertFalse(main.isFinishing());
    }
}
