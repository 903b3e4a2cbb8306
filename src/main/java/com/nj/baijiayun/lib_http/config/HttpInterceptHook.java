package com.nj.baijiayun.lib_http.config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs around every call of the client: the request before it is sent, the response after.
 */
public interface HttpInterceptHook {
    /**
     * The returned request is the one sent.
     */
    Request interceptRequest(Request request, Interceptor.Chain chain);

    /**
     * The returned response is the one the caller receives.
     */
    Response interceptResponse(Response response, Interceptor.Chain chain) throws IOException;
}
