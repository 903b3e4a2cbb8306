package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface ApiService {
    @GET("api/app/config")
    Observable<AppConfigResponse> getAppConfig();

    @GET("api/app/userInfo")
    Observable<UserInfoRes> getUserInfo();
}
