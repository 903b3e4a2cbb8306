/*
 * Hides the base toolbar, inflates the tab layout into the content frame and keeps three tab
 * fragments: home, courses (given its presenter before use) and an H5 page. The tab bar's i-th
 * child selects tab i, and tab 0 shows at start. Switching hides the current fragment and shows
 * the target, adding it the first time, so each tab keeps its state. Back goes through the H5
 * page's history while that tab is showing.
 */
package com.nj.baijiayun.module_main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.module_common.base.BaseAppActivity;
import com.nj.baijiayun.module_main.fragment.CoursePresenterInjector;
import com.nj.baijiayun.module_main.fragment.H5Fragment;
import com.nj.baijiayun.module_main.fragment.ScrollableFragment;
import com.nj.baijiayun.module_main.fragment.SelectCourseFragment;

/**
 * The launcher: the home, course and H5 tabs; choosing home again while it shows scrolls it to
 * the top.
 */
public class MainActivity extends BaseAppActivity {
    private final Fragment[] tabs = new Fragment[3];
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolBar().setVisibility(View.GONE);
        getLayoutInflater().inflate(R.layout.main_activity, contentLayout);
        SelectCourseFragment courses = new SelectCourseFragment();
        new CoursePresenterInjector().injectMembers(courses);
        tabs[0] = new ScrollableFragment();
        tabs[1] = courses;
        tabs[2] = new H5Fragment();
        ViewGroup tabBar = findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i, because the lambda needs an effectively final value.
            int index = i;
            tabBar.getChildAt(i).setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        if (index == current) {
            if (index == 0) {
                // Choosing home again posts to the bus key that the home fragment observes to
                // scroll itself to the top.
                LiveDataBus.get().with("home_scroll_to_top").setValue(true);
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.main_container, tabs[index]);
        }
        // commitNow applies the change at once, so isAdded is already current on the next switch.
        transaction.commitNow();
        current = index;
    }

    @Override
    public void onBackPressed() {
        if (!(tabs[current] instanceof H5Fragment) || !((H5Fragment) tabs[current]).onBackPressedSupport()) {
            super.onBackPressed();
        }
    }
}
