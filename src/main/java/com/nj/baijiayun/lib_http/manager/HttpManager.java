/*
 * init stores a config and drops any client built so far. getClient builds the Retrofit client on
 * its first call after init and reuses it afterwards. Both methods are synchronized on the single
 * instance, so an init waits for any build in progress. Every call passes the config's hook first,
 * then the config's interceptors in array order.
 */
package com.nj.baijiayun.lib_http.manager;

import com.nj.baijiayun.lib_http.config.BaseHttpConfig;
import com.nj.baijiayun.lib_http.config.HttpInterceptHook;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds one Retrofit client from the config it is set up with.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private BaseHttpConfig config;
    private Retrofit client;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(BaseHttpConfig config) {
        this.config = config;
        // Clearing the client makes the next getClient build again from the new config.
        client = null;
    }

    /**
     * init must run first, because the build reads config.
     */
    public synchronized Retrofit getClient() {
        if (client == null) {
            HttpInterceptHook hook = config.getHttpHook();
            // The request that interceptRequest returns is the one sent on, and interceptResponse
            // sees the response that comes back through the interceptors added after it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain ->
                    hook.interceptResponse(chain.proceed(hook.interceptRequest(chain.request(), chain)), chain));
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            // Retrofit requires the base URL to end in "/". The RxJava2 call adapter lets service
            // methods return RxJava types.
            client = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(builder.build())
                    .addConverterFactory(config.getConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return client;
    }
}
