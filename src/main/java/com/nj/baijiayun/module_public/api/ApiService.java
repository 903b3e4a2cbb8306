/*
 * Retrofit interface for the public module's server calls. Each method returns an RxJava
 * Observable for one request, with a path relative to the HTTP client's base URL and the JSON body
 * mapped to the declared response type.
 */
package com.nj.baijiayun.module_public.api;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_public.bean.PublicAttrClassifyBean;
import com.nj.baijiayun.module_public.bean.PublicCourseBean;
import com.nj.baijiayun.module_public.bean.response.AppConfigResponse;
import com.nj.baijiayun.module_public.bean.response.PublicUploadRes;
import com.nj.baijiayun.module_public.bean.response.ShareImgResponse;
import com.nj.baijiayun.module_public.bean.response.UserInfoRes;
import com.nj.baijiayun.module_public.helper.share_login.ShareInfo;
import com.nj.baijiayun.module_public.temple.BaseListWrapperResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {
    @GET("api/app/config")
    Observable<AppConfigResponse> getAppConfig();

    @GET("api/app/userInfo")
    Observable<UserInfoRes> getUserInfo();

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("api/app/share")
    Observable<BaseResponse<ShareInfo>> getShareInfo(@Query("data_id") String dataId, @Query("page_type") String pageType, @Query("link") String link);

    @GET("api/app/shareImg")
    Observable<ShareImgResponse> getShareImg(@Query("url") String url);

    /**
     * All four filter ints are always sent, and AttrPresenter passes 0 for each of them after
     * clearFilter.
     */
    @GET("api/app/courseList")
    Observable<BaseListWrapperResponse<PublicCourseBean>> getCourseList(@Query("page") int page, @Query("classify_id") int classifyId,
            @Query("course_type") int courseType, @Query("order_by") int orderBy, @Query("filter_type") int filterType);

    @GET("api/app/attrClassify")
    Observable<BaseResponse<List<PublicAttrClassifyBean>>> getAttrClassify();

    /**
     * Sent as a multipart body that holds the one given part, and the reply is read as a
     * PublicUploadRes.
     */
    @Multipart
    @POST("api/app/upload")
    Observable<PublicUploadRes> upload(@Part MultipartBody.Part file);
}
