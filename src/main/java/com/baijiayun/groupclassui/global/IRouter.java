package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import io.reactivex.subjects.Subject;

/**
 * The live-class screen that hosts the windows: one subject per key, and the live room.
 */
public interface IRouter {
    /**
     * Senders and listeners meet only if a key always gives back the same subject.
     */
    Subject<Object> getSubjectByKey(EventKey key);

    LiveRoom getLiveRoom();
}
