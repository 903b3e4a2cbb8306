/*
 * Pairs the toolbar's view and presenter: the view is handed its presenter, and the presenter
 * switches the whiteboard modes.
 */
package com.baijiayun.groupclassui.window.toolbar;

import com.baijiayun.groupclassui.base.BasePresenter;

public interface ToolbarContract {
    interface View {
        void setPresenter(BasePresenter presenter);
    }

    interface Presenter extends BasePresenter {
        void selectMode(boolean enable);

        void lineDrawMode(boolean enable);

        void graphDrawMode();
    }
}
