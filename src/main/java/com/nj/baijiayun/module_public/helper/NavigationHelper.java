/*
 * Opens web pages in BaseAppWebViewActivity, passing the URL as the "url" extra.
 */
package com.nj.baijiayun.module_public.helper;

import android.content.Context;
import android.content.Intent;

import com.nj.baijiayun.basic.utils.AppUtils;
import com.nj.baijiayun.module_public.config.RoutePaths;
import com.nj.baijiayun.module_public.temple.BaseAppWebViewActivity;

public class NavigationHelper {
    public static void toTeacherDetail(int teacherId) {
        toWebPage(AppUtils.getContext(), RoutePaths.getFullUrl("teacher/detail?id=" + teacherId));
    }

    /**
     * The new-task flag lets this start a page from any context, including one that is not an
     * activity.
     */
    public static void toWebPage(Context context, String url) {
        context.startActivity(new Intent(context, BaseAppWebViewActivity.class).putExtra("url", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
