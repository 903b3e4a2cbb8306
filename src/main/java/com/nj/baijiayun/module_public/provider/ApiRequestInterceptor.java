package com.nj.baijiayun.module_public.provider;

import android.text.TextUtils;

import com.nj.baijiayun.lib_http.config.HttpInterceptHook;
import com.nj.baijiayun.module_common.net.ResponseLogger;
import com.nj.baijiayun.module_public.BaseApp;
import com.nj.baijiayun.module_public.helper.UserManager;
import com.umeng.message.PushAgent;

import i.E;
import i.F;
import i.M;
import i.S;

import java.io.IOException;

/**
 * Hook that rewrites every outgoing request and logs every response before it is returned.
 */
class ApiRequestInterceptor implements HttpInterceptHook {
    final HttpClientConfig config;

    ApiRequestInterceptor(HttpClientConfig config) {
        this.config = config;
    }

    @Override
    public M interceptRequest(M request, F.a_2 chain) {
        E url = chain.S().h();
        E.a_2 urlBuilder = chain.S().h().i();
        // default page size when the caller did not set one
        if (TextUtils.isEmpty(url.d("limit"))) {
            urlBuilder.b("limit", String.valueOf(10));
        }
        // Matched by substring, so any URL containing this path gets the push registration id
        // attached as device_id.
        if (url.toString().contains("api/app/login")) {
            urlBuilder.b("device_id", PushAgent.getInstance(BaseApp.getInstance()).getRegistrationId());
        }

        M.a_2 requestBuilder = chain.S().f();

        // The header is sent only when a token is stored; an empty or null token leaves the
        // request anonymous.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            requestBuilder.a("Authorization", "Bearer " + UserManager.getInstance().getToken());
        }
        requestBuilder.a("DeviceType", "ANDROID");
        // The rebuilt URL replaces the original one, carrying the default limit and any device_id
        // added above.
        requestBuilder.a(urlBuilder.a());
        return requestBuilder.a();
    }


    @Override
    public S interceptResponse(S response, F.a_2 chain) throws IOException {
        // The response is passed through unchanged after logging.
        ResponseLogger.log(response);
        return response;
    }
}
