/*
 * Receives the course menu's two server lists; CoursePresenter calls each method once its request
 * succeeds.
 */
package com.nj.baijiayun.module_main.mvp.presenter;

import com.nj.baijiayun.module_main.bean.CourseTypeBean;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;

import java.util.List;

public interface SelectCourseView {
    void setCourseTypes(List<CourseTypeBean> courseTypeBean);

    void setAttrClassifies(List<PublicAttrClassifyBean> publicAttrClassifyBeans);
}
