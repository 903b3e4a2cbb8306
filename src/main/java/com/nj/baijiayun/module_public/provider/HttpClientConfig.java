/*
 * Supplies the HTTP settings the base config asks for. These are a debug flag from the
 * constructor, a hook that rewrites requests, one extra interceptor that tracks server time, a
 * Gson converter built from the shared Gson instance, and a base URL.
 */
package com.nj.baijiayun.module_public.provider;

import com.nj.baijiayun.lib_http.config.BaseHttpConfig;
import com.nj.baijiayun.lib_http.config.HttpInterceptHook;
import com.nj.baijiayun.module_common.helper.GsonProvider;

import okhttp3.Interceptor;

import retrofit2.Converter;

public class HttpClientConfig extends BaseHttpConfig {

    private boolean debug;


    public HttpClientConfig(boolean inDebug) {
        debug = inDebug;
    }



    @Override
    public HttpInterceptHook getHttpHook() {
        // Each call creates a new hook, and each hook holds a reference back to this config.
        return new ApiRequestInterceptor(this);
    }


    @Override
    public Interceptor[] getInterceptors() {
        return new Interceptor[]{
                new ServerTimeInterceptor()
        };
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public Converter.Factory getConverterFactory() {
        return retrofit2.converter.gson.GsonConverterFactory.create(GsonProvider.getGson());
    }

    @Override
    public String getBaseUrl() {
        // When the system property is set, it overrides the built-in default.
        return System.getProperty("app.server.url", "https://app-server.example/");
    }

    @Override
    public int getMode() {
        return 1;
    }
}
