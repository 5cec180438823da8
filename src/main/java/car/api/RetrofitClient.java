/*
 * Builds one shared Retrofit instance when the class is first loaded, then hands out service
 * implementations from it through createService.
 */
package car.api;

import com.seldator.cxj.merchant.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.seldator.cxj.merchant.workManager.collect.model.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit retrofit;

    static {
        // Runs once, on first use of the class, and reads MyApplication.baseUrl at that moment, so
        // a later change to that value never reaches this client.
        initRetrofit();
    }

    private static void initRetrofit() {
        // 配置 Gson 的日期格式
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();

        // 配置 OkHttpClient：添加拦截器并设置 60 秒超时
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS);

        // create() makes calls run on whichever thread subscribes, so callers must pick a
        // background scheduler, and the base URL must end with a slash or Retrofit throws.
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(clientBuilder.build())
                .build();
    }

    /**
     * 创建 Retrofit 接口实例
     * @param <T> 接口类型，如 CarApi
     */
    public static <T> T createService(Class<T> apiInterface) {
        return retrofit.create(apiInterface);
    }
}
