/*
 * Binds one PublicCourseBean to a course row: its title, and its price after a ¥ sign, or the free
 * label when the price is 0.
 */
package com.nj.baijiayun.module_main.adapter.wx;

import android.view.ViewGroup;

import com.nj.baijiayun.module_main.R;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerAdapter;
import com.nj.baijiayun.refresh.recycleview.BaseRecyclerHolder;

/**
 * A course row: its title and its price, or free.
 */
public class CourseHolder extends BaseRecyclerHolder<PublicCourseBean> {
    public CourseHolder(ViewGroup container) {
        super(container);
    }

    @Override
    public int bindLayout() {
        return R.layout.main_item_course;
    }

    @Override
    public void bindData(PublicCourseBean data, int position, BaseRecyclerAdapter adapter) {
        setText(R.id.tv_course_title, data.getTitle());
        setText(R.id.tv_course_price, data.getPrice() == 0 ? "免费" : "¥" + data.getPrice());
    }
}
