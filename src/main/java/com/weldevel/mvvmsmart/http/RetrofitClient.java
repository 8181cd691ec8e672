package com.weldevel.mvvmsmart.http;

import com.weldevel.mvvmsmart.http.interceptor.logging.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over OkHttp with Gson and RxJava2. The application sets baseUrl (from its setting),
 * webBaseUrl (protocol pages) and utmSource (channel) before the first call.
 */
public class RetrofitClient {
    public static String baseUrl;
    public static String webBaseUrl;
    public static String utmSource;

    private static RetrofitClient instance;
    private final Retrofit retrofit;

    private RetrofitClient(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * A new client is built when baseUrl has changed since the last one.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null || !instance.retrofit.baseUrl().toString().equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
