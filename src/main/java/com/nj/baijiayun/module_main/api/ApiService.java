/*
 * Declares the Retrofit GET endpoints of the main module: home page data, home banners, course
 * classification, points sign-in state and user-center info. Each call returns an RxJava
 * Observable that emits the parsed response once subscribed.
 */
package com.nj.baijiayun.module_main.api;

import com.nj.baijiayun.module_main.bean.res.CourseClassifyResponse;
import com.nj.baijiayun.module_main.bean.res.HomeBannerResponse;
import com.nj.baijiayun.module_main.bean.res.HomePageResponse;
import com.nj.baijiayun.module_main.bean.res.SignResponse;
import com.nj.baijiayun.module_main.bean.res.UserCenterResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ApiService {
    @GET("api/app/recommend/appIndex")
    Observable<HomePageResponse> getHomePage();//获取首页信息

    @GET("api/app/banner")
    Observable<HomeBannerResponse> getHomeBanner();//获取首页轮播图

    @GET("api/app/courseClassify")
    Observable<CourseClassifyResponse> getCourseClassify();//获取课程分类

    /**
     * Queries the points sign-in state; the body is parsed into a SignResponse.
     */
    @GET("api/app/user/integral/isSign")
    Observable<SignResponse> getSign();

    @GET("api/app/getUCenterInfo")
    Observable<UserCenterResponse> getUserCenter();//获取用户中心信息

}
