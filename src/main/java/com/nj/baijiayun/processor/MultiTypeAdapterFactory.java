package com.nj.baijiayun.processor;

import android.content.Context;

import com.nj.baijiayun.module_main.adapter.wx.CourseHolder;
import com.nj.baijiayun.module_main.adapter.wx.NewBannerWxHolder;
import com.nj.baijiayun.module_main.adapter.wx.TeacherHolder;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.PublicTeacherBean;
import com.nj.baijiayun.refresh.recycleview.BaseMultipleTypeRvAdapter;

import java.util.List;

/**
 * The list adapter that shows each item bean with its holder; the banner row is the list of
 * banners.
 */
public class MultiTypeAdapterFactory {
    public static BaseMultipleTypeRvAdapter create(Context context) {
        // An item's view type is the index of the first registered class it is an instance of. So
        // any List row, whatever it holds, goes to the banner holder, and the order here decides
        // ties.
        return new BaseMultipleTypeRvAdapter()
                .register(PublicTeacherBean.class, TeacherHolder::new)
                .register(List.class, NewBannerWxHolder::new)
                .register(PublicCourseBean.class, CourseHolder::new);
    }
}
