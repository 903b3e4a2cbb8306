package com.nj.baijiayun.module_public.provider;

import com.nj.baijiayun.lib_http.config.BaseHttpConfig;
import com.nj.baijiayun.lib_http.config.HttpInterceptHook;
import com.nj.baijiayun.module_common.util.GsonProvider;

import i.F;

import l.j_2;

/**
 * Client settings for this module; debug is fixed at construction and cannot change afterwards.
 */
public class HttpClientConfig extends BaseHttpConfig {

    private boolean debug;


    public HttpClientConfig(boolean inDebug) {
        debug = inDebug;
    }



    @Override
    public HttpInterceptHook getHttpHook() {
        // A new interceptor is built on each call, each holding a reference to this config.
        return new ApiRequestInterceptor(this);
    }


    @Override
    public F[] getInterceptors() {
        // Each call returns a fresh ServerTimeInterceptor, so its fastest-delay record starts over
        // at Long.MAX_VALUE.
        return new F[]{
                new ServerTimeInterceptor()
        };
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public j_2.a_2 getConverterFactory() {
        // Responses are converted with the shared Gson from GsonProvider.
        return l.b.a.a_2.a(GsonProvider.getGson());
    }

    @Override
    public String getBaseUrl() {
        return "https://app-server.example/";
    }

    @Override
    public int getMode() {
        return 1;
    }
}
