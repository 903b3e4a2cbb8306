/*
 * Rewrites each outgoing API request and logs each response. Requests get a default page size, a
 * push registration id on login calls, a bearer token when one exists, and a device type header.
 * Responses are logged and returned unchanged.
 */
package com.nj.baijiayun.module_public.provider;

import android.text.TextUtils;

import com.nj.baijiayun.lib_http.config.HttpInterceptHook;
import com.nj.baijiayun.module_common.net.ResponseLogger;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.umeng.message.PushAgent;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

class ApiRequestInterceptor implements HttpInterceptHook {
    final HttpClientConfig config;

    ApiRequestInterceptor(HttpClientConfig config) {
        this.config = config;
    }

    @Override
    public Request interceptRequest(Request request, Interceptor.Chain chain) {
        HttpUrl url = chain.request().url();
        HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
        // default page size when the caller did not set one
        if (TextUtils.isEmpty(url.queryParameter("limit"))) {
            // For example, ?page=2 becomes ?page=2&limit=10 and ?limit=0 keeps its value, while an
            // empty limit= counts as missing, so a second limit is appended.
            urlBuilder.addQueryParameter("limit", String.valueOf(10));
        }
        // This is a substring test on the full URL string, so any URL containing that text gets
        // the device id.
        if (url.toString().contains("api/app/login")) {
            urlBuilder.addQueryParameter("device_id", PushAgent.getInstance(BaseApp.getInstance()).getRegistrationId());
        }

        Request.Builder requestBuilder = chain.request().newBuilder();

        // Only a non-empty token adds the Authorization header, so signed-out requests go without
        // it.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            requestBuilder.header("Authorization", "Bearer " + UserManager.getInstance().getToken());
        }
        requestBuilder.header("DeviceType", "ANDROID");
        requestBuilder.url(urlBuilder.build());
        return requestBuilder.build();
    }


    @Override
    public Response interceptResponse(Response response, Interceptor.Chain chain) throws IOException {
        ResponseLogger.log(response);
        return response;
    }
}
