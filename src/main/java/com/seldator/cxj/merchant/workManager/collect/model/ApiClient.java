/*
 * Builds one shared Retrofit instance when the class is loaded and hands out service proxies from
 * it. The static block runs initRetrofit once, which sets up Gson date parsing, an OkHttp client
 * with two application interceptors and 60-second timeouts, and the RxJava2 call adapter that lets
 * every GeogApi method return an Observable. Callers only use create(), which depends on that
 * static block having set retrofit first.
 */
package com.seldator.cxj.merchant.workManager.collect.model;

import com.seldator.cxj.merchant.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static String baseUrl="https://pre.service.example";
    private static Retrofit retrofit;

    static{
        initRetrofit();
    }
    private static void initRetrofit() {


        // Date fields in response JSON are parsed with this pattern; a date string in any other
        // layout makes Gson fail while deserializing the response.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")//设置返回数据中的时间格式
                .create();

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the request after the first interceptor has rebuilt it.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                // passes every request through unchanged
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request =
                                chain.request().newBuilder()
                                        .build();
                        return chain.proceed(request);
                    }
                })
                .addInterceptor(new LoggingInterceptor());
        // Connect, read and write each get their own 60-second limit; when one expires, OkHttp
        // throws an IOException that reaches the subscriber's onError.
        OkHttpClient.Builder clientBuilder=builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);

        // Paths in GeogApi that begin with "/" are resolved against the host of this base URL,
        // replacing any path the base URL has.
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.serverUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(clientBuilder.build())
                .build();
    }

    /**
     * Each call builds a new proxy for the interface; a proxy method returns a cold Observable
     * that sends nothing until it is subscribed.
     */
    public static <T> T create(final Class<T> service) {
        return retrofit.create(service);
    }


}
