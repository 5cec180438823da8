/*
 * Builds one shared Retrofit instance when the class loads and hands out API interface
 * implementations from it. Responses are parsed by Gson, and the RxJava2 adapter lets interface
 * methods return Observable.
 */
package network;

import com.seldator.cxj.merchant.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.seldator.cxj.merchant.workManager.collect.model.LoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;

    static {
        // Runs once, on class load, so MyApplication.baseUrl must already hold its value by the
        // time this class is first used.
        initRetrofit();
    }

    private static void initRetrofit() {

        // JSON dates use dots between year, month and day, then a space and 24-hour time.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();

        // Every request passes through LoggingInterceptor, and three 60-second timeouts are set on
        // the client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build())
                .build();
    }

    public static <T> T create(Class<T> apiService) {
        // Each call builds a proxy over the shared instance, as in create(ApiService.class).
        return retrofit.create(apiService);
    }
}
