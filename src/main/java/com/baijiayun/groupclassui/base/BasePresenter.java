/*
 * Presenters receive the router through which they send their events.
 */
package com.baijiayun.groupclassui.base;

import com.baijiayun.groupclassui.global.IRouter;

public interface BasePresenter {
    void setRouter(IRouter iRouter);
}
