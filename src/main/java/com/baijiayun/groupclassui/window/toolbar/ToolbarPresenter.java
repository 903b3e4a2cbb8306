/*
 * The constructor hands this presenter to the view. Each mode call then pushes one value onto the
 * router's subject for that mode's key. setRouter must run before any mode call, because iRouter
 * starts out null.
 */
package com.baijiayun.groupclassui.window.toolbar;

import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.global.IRouter;

/**
 * Sends the whiteboard mode that a toolbar click chooses through the router.
 */
public class ToolbarPresenter implements ToolbarContract.Presenter {
    private IRouter iRouter;

    public ToolbarPresenter(ToolbarContract.View view) {
        view.setPresenter(this);
    }

    @Override
    public void setRouter(IRouter iRouter) {
        this.iRouter = iRouter;
    }

    @Override
    public void selectMode(boolean enable) {
        iRouter.getSubjectByKey(EventKey.SelectMode).onNext(enable);
    }

    @Override
    public void lineDrawMode(boolean enable) {
        iRouter.getSubjectByKey(EventKey.LineDrawMode).onNext(enable);
    }

    @Override
    public void graphDrawMode() {
        // Always carries true; only the select and line modes pass on the caller's flag.
        iRouter.getSubjectByKey(EventKey.GraphDrawMode).onNext(true);
    }
}
