/*
 * Builds the Retrofit client once, on the first getInstance call, and hands its CommonApi and base
 * URL to every caller. Uploads and web pages build their addresses on that same base.
 */
package com.fensaro.edc.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server's address is the "edc.api" setting, which points
 * at this machine unless it is set otherwise.
 */
public class Networks {

    private static Networks instance;
    /**
     * Read once, when the instance is made. Retrofit requires it to end in "/", and callers also
     * append paths such as "files/" to it directly.
     */
    private final String baseUrl = System.getProperty("edc.api", "http://127.0.0.1:8090/");
    private final CommonApi commonApi;

    private Networks() {
        commonApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(CommonApi.class);
    }

    /**
     * Synchronized, so two threads calling at once still get one shared instance.
     */
    public static synchronized Networks getInstance() {
        if (instance == null) {
            instance = new Networks();
        }
        return instance;
    }

    public CommonApi getCommonApi() {
        return commonApi;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
