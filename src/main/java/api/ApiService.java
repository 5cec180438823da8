/*
 * Declares the HTTP calls behind the account screens as Retrofit methods. Each returns an RxJava
 * Observable that runs its request only when subscribed and parses the reply into the bean it
 * names. GET calls that take a map send its entries as query parameters. POST calls send either
 * nothing beyond the header or form fields.
 */
package api;

import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.ui.account.data.AgentGoodsBean;
import com.seldator.cxj.merchant.ui.account.data.AllRecordBean;
import com.seldator.cxj.merchant.ui.account.data.GetScenicQRCodeBean;
import com.seldator.cxj.merchant.ui.account.data.PEBean;
import com.seldator.cxj.merchant.ui.account.data.StatementsBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints of the account screens; each sends the session token in the "token" header.
 */
public interface ApiService {

    /**
     * Each entry of params becomes a query parameter of the URL, and an empty map adds none;
     * Retrofit rejects a null map.
     */
    @GET("car/appmaster/getScenicQrCode")
    Observable<GetScenicQRCodeBean> fetchScenicQrCode(@Header("token") String token,
                                                      @QueryMap HashMap<String, Object> params);

    /**
     * Sends no body, so only the token header goes with this POST.
     */
    @POST("car/appmaster/deleteScenicQr")
    Observable<BaseResp> deleteScenicQr(@Header("token") String token);

    @GET("car/appmaster/getAgentGoods")
    Observable<AgentGoodsBean> fetchAgentGoods(@Header("token") String token,
                                               @QueryMap HashMap<String, Object> params);

    /**
     * Like deleteScenicQr, a bodiless POST that carries only the token header.
     */
    @POST("car/appmaster/cancelOperation")
    Observable<BaseResp> cancelOperation(@Header("token") String token);

    @FormUrlEncoded
    @POST("car/appmaster/updatePassword")
    Observable<BaseResp> submitPassword(@Header("token") String token,
                                        @Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

    /**
     * Takes no parameters beyond the header.
     */
    @GET("car/appmaster/getPe")
    Observable<PEBean> fetchPe(@Header("token") String token);

    /**
     * The paging or filter values travel in params, as query parameters.
     */
    @GET("car/appmaster/getVerificationRecords")
    Observable<AllRecordBean> fetchAllRecords(@Header("token") String token,
                                              @QueryMap HashMap<String, Object> params);

    @GET("car/appmaster/getStatements")
    Observable<StatementsBean> fetchStatements(@Header("token") String token,
                                               @QueryMap HashMap<String, Object> params);
}
