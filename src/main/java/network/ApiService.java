package network;

import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;
import com.seldator.cxj.merchant.data.bean.ScenicFlowBean;
import com.seldator.cxj.merchant.workManager.data.ApplyInfo;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;
import com.seldator.cxj.merchant.workManager.data.MainDataInfo;
import com.seldator.cxj.merchant.workManager.data.UserInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoint definitions; the paths are relative to the base URL set in RetrofitClient, and
 * every call except login and submitScenicJoin sends the session token in the "token" header.
 */
public interface ApiService {

    @GET("car/appmaster/getTicketNum")
    Observable<MainDataInfo> fetchTicketCount(@Header("token") String token);

    @GET("car/appmaster/getSuggest")
    Observable<FeedBackInfo> fetchSuggests(@Header("token") String token,
                                    @QueryMap HashMap<String, Object> params);

    /**
     * Form-encoded, so id goes in the request body and not in the query string.
     */
    @FormUrlEncoded
    @POST("car/appmaster/updateSuggestIgnore")
    Observable<BaseResp> ignoreSuggest(@Header("token") String token,
                                    @Field("id") int id);


    @GET("car/appmaster/getSuggestCount")
    Observable<BaseResp> fetchSuggestCount(@Header("token") String token);

    /**
     * Visitor counts of the last 7 days, keyed by day as yyyyMMdd.
     */
    @GET("car/appmaster/getScenicFlow")
    Observable<ScenicFlowBean> fetchScenicFlow(@Header("token") String token);

    // 登录接口
    @FormUrlEncoded
    @POST("car/appmaster/login")
    Observable<UserInfo> login(@Field("username") String username,
                                 @Field("password") String password);

    /**
     * Multipart, but id and replyContent travel as query parameters, and only the files go into
     * the body part "replyFiles".
     */
    @Multipart
    @POST("car/appmaster/updateSuggestStatus")
    Observable<BaseResp> replySuggest(@Header("token") String token,
                               @Query("id") int id,
                               @Query("replyContent") String replyContent,
                               @Part("replyFiles") RequestBody replyFiles);

    /**
     * The date strings are passed on exactly as given; no format is applied to them here.
     */
    @GET("car/appBike/getOrderByPhone")
    Observable<GetOrderByPhoneInfo> fetchOrdersByPhone(@Header("token") String token,
                                                @Query("phone") String phone,
                                                @Query("startDate") String startDate,
                                                @Query("endDate") String endDate);

    /**
     * Has no token header; every applicant field goes in the query string and only the file goes
     * in the multipart body.
     */
    @Multipart
    @POST("cxj/wxWeb/scenicJoin")
    Observable<ApplyInfo> submitScenicJoin(@Query("username") String username,
                                    @Query("phone") String phone,
                                    @Query("company") String company,
                                    @Query("station") String station,
                                    @Query("mail") String mail,
                                    @Query("partnerCode") String partnerCode,
                                    @Query("fromWay") String fromWay,
                                    @Part("file") RequestBody file
    );


    /**
     * One page of the operation log; params: startDate, endDate, pageNum, pageSize and optionally
     * username and licensePlate.
     */
    @FormUrlEncoded
    @POST("car/appmaster/getOperationLog")
    Observable<LogDataBean> getLogList(@Header("token") String token,
                                    @FieldMap HashMap<String, Object> params);
}
