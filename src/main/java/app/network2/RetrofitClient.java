/*
 * Builds one shared Retrofit instance when the class is first loaded and creates API services from
 * it. Gson parses dates in the given pattern, OkHttp passes each call through LoggingInterceptor,
 * and the RxJava2 adapter lets service methods return Observables.
 */
package app.network2;

import com.seldator.cxj.merchant.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import com.seldator.cxj.merchant.workManager.collect.model.LoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;


    static {
        // Runs once on class load, so MyApplication.baseUrl must be set by then; a later change to
        // it never reaches this client.
        initRetrofit();
    }


    private static void initRetrofit() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new LoggingInterceptor());
        // three 60-second timeouts on the client
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(builder.build()).build();
    }

    /**
     * Each call builds a new proxy from the shared instance, so every service uses the same base
     * URL, client and converters.
     */
    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
