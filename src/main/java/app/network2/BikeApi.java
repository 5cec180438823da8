/*
 * Retrofit description of order and queue-calling endpoints: each method maps to one HTTP request,
 * sends the login token in a token header and returns an RxJava Observable that performs the
 * request when subscribed. GET methods send their arguments as query parameters, POST methods as
 * form fields.
 */
package app.network2;

import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.boat.data.CrashOrderInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueMenuInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNextInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNumInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueStationInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BikeApi {

    @GET("car/appBike/getOrderByNum")
    Observable<CrashOrderInfo> getOrderByNum(@Header("token") String token, @Query("orderNum") String orderNum);

    /**
     * The long id is written into the URL as its decimal text.
     */
    @GET("car/appCall/getMenuItemId")
    Observable<CruiseBoatQueueMenuInfo> getMenuItemId(@Header("token") String token, @Query("id") long id);

    /**
     * FormUrlEncoded is needed because the method uses Field parameters; Retrofit rejects Field
     * parameters on a method without it.
     */
    @FormUrlEncoded
    @POST("car/appBike/startOrder")
    Observable<BaseResp> startOrder(@Header("token") String token, @Field("id") String id, @Field("licensePlate") String licensePlate);

    @GET("car/appCall/getCallNum")
    Observable<CruiseBoatQueueNumInfo> getCallNum(@Header("token") String token, @Query("siteId") int siteId, @Query("itemId") String itemId);

    @GET("car/appCall/getCallSite")
    Observable<CruiseBoatQueueStationInfo> getCallSite(@Header("token") String token);

    /**
     * Form-encoded like startOrder; the int siteId and long callId are written into the body as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("car/appCall/nextCall")
    Observable<CruiseBoatQueueNextInfo> nextCall(@Header("token") String token, @Field("siteId") int siteId, @Field("callId") long callId, @Field("itemInfoId") String itemInfoId);
}
