package com.baijiayun.groupclassui.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.window.toolbar.DrawTextSizeSettingWindow;
import com.baijiayun.groupclassui.window.toolbar.ToolbarWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * A live-class screen that is the router. Its live room's user has the role of the "role" extra,
 * and "fullScreen" chooses the toolbar's mode. The toolbar sits at the top right, the text size
 * window at the bottom left. events holds each event the router carried.
 */
public class RouterActivity extends Activity implements IRouter {
    public final List<String> events = new ArrayList<>();
    /**
     * One subject per key, made the first time that key is asked for, so every sender and listener
     * of a key shares it.
     */
    private final EnumMap<EventKey, Subject<Object>> subjects = new EnumMap<>(EventKey.class);
    public ToolbarWindow toolbar;
    public DrawTextSizeSettingWindow textSizeWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        toolbar = new ToolbarWindow(this, getIntent().getBooleanExtra("fullScreen", false));
        textSizeWindow = new DrawTextSizeSettingWindow(this);
        root.addView(toolbar.getView());
        root.addView(textSizeWindow.getView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM));
        // The toolbar is dragged inside the window that the root fills.
        root.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                toolbar.setDragParame(right - left, bottom - top));
        setContentView(root);
    }

    @Override
    public Subject<Object> getSubjectByKey(EventKey key) {
        // The recording subscriber is attached before the subject is handed out, so it sees every
        // value sent on that key. A PublishSubject does not replay, so a listener added later
        // misses earlier values.
        return subjects.computeIfAbsent(key, k -> {
            Subject<Object> subject = PublishSubject.create();
            subject.subscribe(o -> events.add(k + "=" + o));
            return subject;
        });
    }

    @Override
    public LiveRoom getLiveRoom() {
        // The "role" extra must name an LPUserType constant. A missing extra throws
        // NullPointerException and an unknown name throws IllegalArgumentException, on each call.
        LPConstants.LPUserType role = LPConstants.LPUserType.valueOf(getIntent().getStringExtra("role"));
        // A new room on each call, which answers only with that role.
        return () -> () -> role;
    }
}
