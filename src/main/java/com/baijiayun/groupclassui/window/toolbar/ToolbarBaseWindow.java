package com.baijiayun.groupclassui.window.toolbar;

import android.content.Context;
import android.view.View;

import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.IRouter;

import java.util.HashMap;

/**
 * A window of the toolbar. The Context it is built with is the router. lastImageId is the chosen
 * view, -1 for none; imageIds maps an image id to its unpressed drawable.
 */
public class ToolbarBaseWindow {
    protected Context context;
    protected IRouter iRouter;
    protected View view;
    protected QueryPlus plus;
    /**
     * -1 means no view is chosen.
     */
    protected int lastImageId = -1;
    protected HashMap<Integer, Integer> imageIds;

    public ToolbarBaseWindow(Context context) {
        this.context = context;
        // The Context must also be an IRouter, or construction throws ClassCastException.
        this.iRouter = (IRouter) context;
    }

    public View getView() {
        return view;
    }

    /**
     * Does nothing here.
     */
    public void onDestroy() {
    }
}
