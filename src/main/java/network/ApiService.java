package network;

import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;
import com.seldator.cxj.merchant.data.bean.ScenicFlowBean;
import com.seldator.cxj.merchant.workManager.data.ApplyInfo;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;
import com.seldator.cxj.merchant.workManager.data.MainDataInfo;
import com.seldator.cxj.merchant.workManager.data.UserInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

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

    // ---- vehicles (bicycle "3", boat "5", tent "7", yacht "8", electric "9", rental car "10") ----

    /** Vehicles of a site; key (a plate, an id or a status) narrows them down when given. */
    @GET("car/appBike/getAllBicycleInfo")
    Observable<AllBicycleInfo> getAllBicycleInfo(@Header("token") String token,
                                                 @Query("siteId") String siteId,
                                                 @Query("key") String key,
                                                 @Query("carType") String carType);

    /** The same page by page: siteId, carType, pageNum, pageSize in the map. */
    @GET("car/appBike/getAllBicycleInfoByPage")
    Observable<AllBicycleInfoByPage> getAllBicycleInfoByPage(@Header("token") String token,
                                                             @QueryMap Map<String, Object> params);

    /** A command to every vehicle of a site; with no command the locks are opened. */
    @FormUrlEncoded
    @POST("car/appBike/updateBicycleInfo")
    Observable<BaseResp> updateBicycleInfo(@Header("token") String token,
                                           @Field("siteId") String siteId,
                                           @Field("carType") String carType,
                                           @Field("command") String command);

    /** Takings of a date range (yyyy-MM-dd) for an order type: 1 bicycle, 2 boat, 4 tent, 5 yacht, 6 electric, 7 rental. */
    @GET("car/appBike/getBicycleBill")
    Observable<BicycleBillInfo> getBicycleBill(@Header("token") String token,
                                               @Query("startTime") String startTime,
                                               @Query("endTime") String endTime,
                                               @Query("orderType") String orderType);

    /** Puts one vehicle on the shelf (isShelves "1") or takes it off ("0"). */
    @FormUrlEncoded
    @POST("car/appBike/bindBicycle")
    Observable<BaseResp> bindBicycle(@Header("token") String token,
                                     @Field("isShelves") String isShelves,
                                     @Field("carId") String carId);

    /** Opens the lock of a vehicle, or sends it another command. */
    @FormUrlEncoded
    @POST("car/appBike/unbindBicycle")
    Observable<BaseResp> unbindBicycle(@Header("token") String token,
                                       @Field("carId") String carId,
                                       @Field("command") String command);

    /** One vehicle, by id or by plate. */
    @GET("car/appBike/getBicycleDetail")
    Observable<BicycleDetailInfo> getBicycleDetail(@Header("token") String token,
                                                   @Query("carId") String carId,
                                                   @Query("licensePlate") String licensePlate,
                                                   @Query("carType") String carType);

    @GET("car/appBike/getBicycleLocation")
    Observable<BicycleLocationInfo> getBicycleLocation(@Header("token") String token,
                                                       @Query("carId") String carId);

    /** The fee an order comes to so far. */
    @GET("car/appBike/getOrderInfo")
    Observable<OrderInfo> getOrderInfo(@Header("token") String token,
                                       @Query("orderId") String orderId);

    /** Moves a vehicle (id) to another site (siteId). */
    @FormUrlEncoded
    @POST("car/appBike/submitBicycleInfo")
    Observable<BaseResp> submitBicycleInfo(@Header("token") String token,
                                           @FieldMap HashMap<String, Object> params);

    /** The sites of a vehicle type, to pick one from. */
    @GET("car/appBike/getSiteData")
    Observable<GetSiteDataBean> getSiteData(@Header("token") String token,
                                            @Query("carType") String carType);

    /** Ends the order a vehicle is in, with a reason when given. */
    @FormUrlEncoded
    @POST("car/appBike/updateBicycleState")
    Observable<BaseResp> updateBicycleState(@Header("token") String token,
                                            @Field("carId") String carId,
                                            @Field("reason") String reason);

    /** Ends the order a vehicle is in, without a reason. */
    @FormUrlEncoded
    @POST("car/appBike/cancelBicycleOrder")
    Observable<BaseResp> cancelBicycleOrder(@Header("token") String token,
                                            @Field("carId") String carId);

    /** Orders of a type in a date range; key is an order number, phone number or plate. */
    @GET("car/appBike/getBicycleOrderInfo")
    Observable<BicycleOrderInfo> getBicycleOrderInfo(@Header("token") String token,
                                                     @Query("key") String key,
                                                     @Query("orderType") String orderType,
                                                     @Query("startTime") String startTime,
                                                     @Query("endTime") String endTime);

    /** Refunds the order a vehicle is in: orderId, refundMoney, returnReason. */
    @FormUrlEncoded
    @POST("car/appBike/submitOrder")
    Observable<BaseResp> submitOrder(@Header("token") String token,
                                     @FieldMap HashMap<String, Object> params);

    /** Settles a finished order: orderId, totalMoney, deposit, refundMoney, refundReason. */
    @FormUrlEncoded
    @POST("car/appBike/updateOrder")
    Observable<BaseResp> updateOrder(@Header("token") String token,
                                     @FieldMap HashMap<String, Object> params);

    @GET("car/appBike/getOrderDetail")
    Observable<BicycleOrderDetailInfo> getOrderDetail(@Header("token") String token,
                                                      @Query("orderId") String orderId);

    /** Changes the amount an arrear comes to. */
    @FormUrlEncoded
    @POST("car/appBike/payDeposit")
    Observable<BaseResp> payDeposit(@Header("token") String token,
                                    @Field("arrearageId") String arrearageId,
                                    @Field("money") BigDecimal money);

    /** Closes an arrear with a refund: arrearageId, refundMoney, refundReason. */
    @FormUrlEncoded
    @POST("car/appBike/submitPayment")
    Observable<BaseResp> submitPayment(@Header("token") String token,
                                       @FieldMap HashMap<String, Object> params);

    /** Puts every vehicle of a type on the shelf (isShelves "1") or takes them off ("0"). */
    @FormUrlEncoded
    @POST("car/appBike/addBicycleSite")
    Observable<BaseResp> addBicycleSite(@Header("token") String token,
                                        @Field("isShelves") String isShelves,
                                        @Field("siteId") String siteId,
                                        @Field("carType") String carType);

    /** Sites of a vehicle type with their vehicle and unreturned counts. */
    @GET("car/appBike/getAllBicycleSites")
    Observable<AllBicycleSite> getAllBicycleSites(@Header("token") String token,
                                                  @Query("carType") String carType);

    /** Arrears: orderType, startDate, endDate, arrearageStatus ("-1" all). */
    @GET("car/appBike/getOweList")
    Observable<OweListData> getOweList(@Header("token") String token,
                                       @QueryMap HashMap<String, Object> params);

    // Operation settings (workManager.setted).

    @GET("car/appmaster/getAccountList")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.AccountListBean> queryAccountList(@Header("token") String token,
                                    @QueryMap HashMap<String, Object> params);

    /** Creates an account when the map has no id, else changes the given fields of that account. */
    @FormUrlEncoded
    @POST("car/appmaster/saveOrUpdateAccount")
    Observable<BaseResp> updateAccount(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("car/appmaster/saveAccount")
    Observable<BaseResp> saveAccount(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    /** Deletes the account with this id. */
    @FormUrlEncoded
    @POST("car/appmaster/deleteAccount")
    Observable<BaseResp> deleteAccount(@Header("token") String token,
                                    @Field("id") long id);

    @GET("car/appmaster/getAreaPolygon")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo> queryAreaPolygon(@Header("token") String token);

    @FormUrlEncoded
    @POST("car/appmaster/saveAreaPolygon")
    Observable<BaseResp> saveArea(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("car/appmaster/updateAreaPolygon")
    Observable<BaseResp> updateArea(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    /** Positions of the scenic area's cars; an empty filter is left out and matches every car. */
    @GET("car/appmaster/getDeviceLocation")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.AllDeviceLocationInfo> queryDeviceLocation(@Header("token") String token,
                                    @Query("isShelves") String isShelves,
                                    @Query("carStatus") String carStatus);

    @GET("car/appmaster/getPolygonOpen")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.ScenicPolygonOpenInfo> queryPolygonOpen(@Header("token") String token);

    @GET("car/appmaster/getScenicSite")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo> queryScenicSite(@Query("scenicId") String scenicId,
                                    @Header("token") String token);

    @GET("car/appmaster/getPriceTemplate")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo> queryScenicPrice(@Header("token") String token);

    @FormUrlEncoded
    @POST("car/appmaster/updatePriceTemplate")
    Observable<BaseResp> saveScenicPrice(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    /** Switches the scenic-wide electronic fence on. */
    @POST("car/appmaster/openFence")
    Observable<BaseResp> openFence(@Header("token") String token);

    /** Switches the scenic-wide electronic fence off. */
    @POST("car/appmaster/closeFence")
    Observable<BaseResp> closeFence(@Header("token") String token);

    /** Whether the scenic-wide electronic fence is on; data is a Boolean. */
    @GET("car/appmaster/getFenceStatus")
    Observable<BaseResp> getFenceStatus(@Header("token") String token);

    @GET("car/appmaster/getRoleList")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.RoleListBean> queryRoleList(@Header("token") String token,
                                    @QueryMap HashMap<String, Object> params);

    /** Creates a role with a comma list of permission codes. */
    @FormUrlEncoded
    @POST("car/appmaster/saveRole")
    Observable<BaseResp> saveRole(@Header("token") String token,
                                    @Field("roleName") String roleName,
                                    @Field("auth") String auth);

    @FormUrlEncoded
    @POST("car/appmaster/updateRole")
    Observable<BaseResp> updateRole(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    @GET("car/appmaster/getSiteList")
    Observable<com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo> querySiteInfo(@Header("token") String token);

    @FormUrlEncoded
    @POST("car/appmaster/updateSite")
    Observable<BaseResp> saveSite(@Header("token") String token,
                                    @retrofit2.http.FieldMap HashMap<String, Object> params);

    /** Deletes the rental station with this id. */
    @FormUrlEncoded
    @POST("car/appmaster/deleteSite")
    Observable<BaseResp> deleteSite(@Header("token") String token,
                                    @Field("id") String id);

    /** Sends a voice command to every device of the type, or to the one device given. */
    @FormUrlEncoded
    @POST("car/appmaster/sendDeviceCommand")
    Observable<BaseResp> sendDeviceCommand(@Header("token") String token,
                                    @Field("deviceType") String deviceType,
                                    @Field("command") String command,
                                    @Field("deviceNo") String deviceNo);

    /**
     * One page of the operation log; params: startDate, endDate, pageNum, pageSize and optionally
     * username and licensePlate.
     */
    @FormUrlEncoded
    @POST("car/appmaster/getOperationLog")
    Observable<LogDataBean> getLogList(@Header("token") String token,
                                    @FieldMap HashMap<String, Object> params);
    // Shop (workManager.shop): goods, their release and editing, and goods verification.

    @GET("car/appShop/getGoodsList")
    Observable<com.seldator.cxj.merchant.workManager.shop.bean.ShopManagerInfo> shopManager(
            @Header("token") String token, @QueryMap HashMap<String, Object> params);

    @GET("car/appShop/getGoodsDetail")
    Observable<com.seldator.cxj.merchant.workManager.shop.bean.ShopDetailInfo> shopDetail(
            @Header("token") String token, @Query("id") String id);

    /**
     * Changes one good: the changed fields go in the query string, the cover in part "files" and
     * the icon in part "iconFile" (each a whole multipart body; blank when no image was picked).
     */
    @Multipart
    @POST("car/appShop/updateGoods")
    Observable<BaseResp> submit(@Header("token") String token,
                                @QueryMap java.util.Map<String, Object> params,
                                @Part("files") RequestBody files,
                                @Part("iconFile") RequestBody iconFile);

    /** Releases a new good; fields and parts as in submit. */
    @Multipart
    @POST("car/appShop/addGoods")
    Observable<BaseResp> upload(@Header("token") String token,
                                @QueryMap java.util.Map<String, Object> params,
                                @Part("files") RequestBody files,
                                @Part("iconFile") RequestBody iconFile);

    /** Today's goods verifications, paged (pageNum, pageSize). */
    @GET("car/appShop/getVerifyRecords")
    Observable<com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordBean> shopRecord(
            @Header("token") String token, @QueryMap HashMap<String, Object> params);

    @GET("car/appShop/getVerifyRecordByNum")
    Observable<com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordInfoByNum> shopRecordByNum(
            @Header("token") String token, @Query("orderNum") String orderNum);

    /** Verifies the scanned goods voucher. */
    @FormUrlEncoded
    @POST("car/appShop/verifyGoods")
    Observable<com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyBean> shopVerify(
            @Header("token") String token, @Field("code") String code);

    /** The scanned goods voucher, before it is verified. */
    @GET("car/appShop/getVerifyInfo")
    Observable<com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyInfoBean> shopVerifyInfo(
            @Header("token") String token, @Query("code") String code);
}
