package com.nj.baijiayun.lib_http.config;

import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * What an app gives HttpManager to build its client.
 */
public abstract class BaseHttpConfig {
    /**
     * The hook wraps every call and runs ahead of the interceptors returned below.
     */
    public abstract HttpInterceptHook getHttpHook();

    public abstract Interceptor[] getInterceptors();

    public abstract boolean isDebug();

    public abstract Converter.Factory getConverterFactory();

    /**
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    public abstract String getBaseUrl();

    public abstract int getMode();
}
