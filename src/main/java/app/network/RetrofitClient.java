/*
 * Builds one Retrofit instance when the class is first loaded and hands out service proxies from
 * it. All services share the same Gson date format, logging interceptor and 60 second connect,
 * read and write timeouts. Because the base URL is read once during static init, changing
 * MyApplication.baseUrl afterwards has no effect on these clients.
 */
package app.network;

import com.seldator.cxj.merchant.workManager.collect.model.LoggingInterceptor;

import com.seldator.cxj.merchant.base.MyApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端管理类
 * 封装Retrofit实例的创建和管理
 */
public class RetrofitClient {

    /**
     * Set once by the static block and read by createService. It is never rebuilt, so every
     * service shares its OkHttp client.
     */
    private static Retrofit retrofit;

    /**
     * 静态代码块
     * 在类加载时自动执行初始化
     */
    static {
        // Runs before any createService call can reach retrofit. If this throws, for example
        // because Retrofit rejects a base URL not ending in "/", the class fails to initialize.
        initRetrofit();  // 初始化Retrofit实例
    }

    /**
     * 初始化Retrofit实例
     * 1. 配置Gson转换器
     * 2. 配置OkHttpClient
     * 3. 创建Retrofit实例
     */
    private static void initRetrofit() {
        // 配置Gson,日期格式化
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy.MM.dd HH:mm:ss")
                .create();

        // 配置OkHttpClient
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())  // 添加拦截器
                .connectTimeout(60, TimeUnit.SECONDS)  // 超时：60秒
                .readTimeout(60, TimeUnit.SECONDS)  // 超时：60秒
                .writeTimeout(60, TimeUnit.SECONDS); // 超时：60秒

        // 构建Retrofit实例
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.baseUrl)  // 设置基础URL
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  // 添加RxJava2适配器
                .addConverterFactory(GsonConverterFactory.create(gson))  // 添加Gson转换器
                .client(builder.build())  // 设置OkHttpClient
                .build();
    }

    /**
     * 创建API服务接口实例
     * 泛型方法，可以创建任意接口的实例
     *
     * @param serviceClass 服务接口的Class类型
     * @param <T>         接口类型
     * @return            接口实例
     */
    public static <T> T createService(Class<T> serviceClass) {
        // Retrofit builds a dynamic proxy from the annotations, so serviceClass must be an
        // interface such as CarService, or Retrofit throws.
        return retrofit.create(serviceClass);
    }
}
