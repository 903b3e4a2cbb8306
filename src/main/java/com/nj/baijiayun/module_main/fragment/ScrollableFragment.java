/*
 * Builds the home page: a nested scroll view with a list of banner and teacher rows and a child
 * course list. Once the view exists, it observes the scroll-to-top bus key for the view's lifetime
 * and requests banners and teachers together with zip. Both answers combine into one list: the
 * banner list as a single row, then each teacher as its own row; a failed envelope just leaves its
 * part out. On the main thread the list is replaced and the course list refreshed, so courses load
 * after the rows above them; any error shows a toast.
 */
package com.nj.baijiayun.module_main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nj.baijiayun.basic.rxlife.RxLife;
import com.nj.baijiayun.basic.utils.LiveDataBus;
import com.nj.baijiayun.basic.utils.ToastUtil;
import com.nj.baijiayun.lib_http.manager.HttpManager;
import com.nj.baijiayun.module_common.helper.RxHelper;
import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_main.api.ApiService;
import com.nj.baijiayun.processor.MultiTypeAdapterFactory;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The home page: the banner and the teachers in one scroll view, the courses below them.
 */
public class ScrollableFragment extends Fragment {
    NestedScrollView scrollView;
    private BaseMultipleTypeRvAdapter adapter;
    private AttrFragment courses;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_fragment_home, container, false);
        scrollView = view.findViewById(R.id.scroll_view);
        RecyclerView list = view.findViewById(R.id.rv_home);
        // With nested scrolling off, the outer scroll view scrolls this list along with the rest
        // of the page.
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = MultiTypeAdapterFactory.create(getContext());
        list.setAdapter(adapter);
        courses = new AttrFragment();
        new AttrPresenterInjector().injectMembers(courses);
        // Using replace rather than add keeps a single course fragment in the container.
        getChildFragmentManager().beginTransaction().replace(R.id.home_courses, courses).commit();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveDataBus.get().with("home_scroll_to_top", Boolean.class).observe(getViewLifecycleOwner(), new ScrollToTopObserver(this));
        ApiService api = HttpManager.getInstance().getClient().create(ApiService.class);
        Observable.zip(api.getHomeBanner(), api.getHomePage(), (banners, teachers) -> {
            List<Object> items = new ArrayList<>();
            if (banners.isSuccess()) {
                items.add(banners.getData());
            }
            if (teachers.isSuccess()) {
                items.addAll(teachers.getData());
            }
            return items;
        }).compose(RxHelper.applySchedulers()).as(RxLife.bindTo(this)).subscribe(items -> {
            adapter.getItems().clear();
            adapter.getItems().addAll(items);
            adapter.notifyDataSetChanged();
            // Passing false skips setting the course list's refreshing indicator.
            courses.presenter.refresh(false);
        }, e -> ToastUtil.show(getContext(), e.getMessage()));
    }
}
