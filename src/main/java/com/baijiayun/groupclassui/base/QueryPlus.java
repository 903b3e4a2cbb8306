/*
 * with wraps a root view. id finds a view under that root and makes it the current view, and
 * image, clicked and visibility then act on it, so id must come first. Each call returns the same
 * instance, so calls can be chained.
 */
package com.baijiayun.groupclassui.base;

import android.view.View;
import android.widget.ImageView;

/**
 * Looks up a view under the root by id and acts on it.
 */
public class QueryPlus {
    private final View root;
    private View view;

    private QueryPlus(View root) {
        this.root = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    /**
     * If no view under the root has the id, the current view becomes null, and the calls that
     * follow throw NullPointerException.
     */
    public QueryPlus id(int id) {
        view = root.findViewById(id);
        return this;
    }

    public View view() {
        return view;
    }

    /**
     * Casts the current view, so it must be an ImageView.
     */
    public QueryPlus image(int resId) {
        ((ImageView) view).setImageResource(resId);
        return this;
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }

    public QueryPlus visibility(int visibility) {
        view.setVisibility(visibility);
        return this;
    }
}
