package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_main.bean.res.CourseClassifyResponse;
import com.nj.baijiayun.module_main.bean.res.HomeBannerResponse;
import com.nj.baijiayun.module_main.bean.res.HomePageResponse;
import com.nj.baijiayun.module_main.bean.res.SignResponse;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;

import g.a.r;

import l.c.e_2;

/**
 * Each call returns an observable request; the comments give what each endpoint fetches.
 */
public interface ApiService {
    @e_2("api/app/recommend/appIndex")
    r<HomePageResponse> getHomePage();//获取首页信息

    @e_2("api/app/banner")
    r<HomeBannerResponse> getHomeBanner();//获取首页轮播图

    @e_2("api/app/courseClassify")
    r<CourseClassifyResponse> getCourseClassify();//获取课程分类

    /**
     * Asks whether the user has already signed in today for points.
     */
    @e_2("api/app/user/integral/isSign")
    r<SignResponse> getSign();

    @e_2("api/app/getUCenterInfo")
    r<UserCenterResponse> getUserCenter();//获取用户中心信息

}
