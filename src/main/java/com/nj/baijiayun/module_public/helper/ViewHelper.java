/*
 * Wires clicks in a course list to the course's web page, built as a full URL.
 */
package com.nj.baijiayun.module_public.helper;

import androidx.fragment.app.Fragment;

import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.config.RoutePaths;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;

public class ViewHelper {
    /**
     * A course row opens the course's page.
     */
    public static void bindItemClick(Fragment fragment, BaseRecyclerAdapter adapter) {
        adapter.setOnItemClickListener((holder, position, view, item) -> {
            // Items of other types do nothing. A course with id 12 opens the full URL built from
            // "course/detail?id=12".
            if (item instanceof PublicCourseBean) {
                NavigationHelper.toWebPage(fragment.requireContext(),
                        RoutePaths.getFullUrl("course/detail?id=" + ((PublicCourseBean) item).getId()));
            }
        });
    }
}
