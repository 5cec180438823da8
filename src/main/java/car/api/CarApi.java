/*
 * Declares the car-management HTTP endpoints as a Retrofit service interface, and each endpoint
 * returns an RxJava Observable of a response bean parsed from JSON. Every call sends the session
 * token in a "token" header. Reads use GET with query parameters, while GPS lookup, lock/unlock
 * and shelving use form-encoded POST bodies. The interface holds no state; an instance comes from
 * Retrofit's create, as RetrofitClient.createService provides, and that client supplies the base
 * URL, timeouts and date format.
 */
package car.api;

import com.seldator.cxj.merchant.workManager.data.LocationInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayTotalAmountInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DetailCarInformation;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.LockStatusBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.MasterCarInfoList;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.OrderSearchInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicIncomeInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicStationListInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ShelveBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.StationInformation;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearAmountBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CarApi {
    // 车辆定位接口
    @FormUrlEncoded
    @POST("car/master/appGetCarGps")
    Observable<LocationInfo> fetchCarGps(
            @Header("token") String token,
            @FieldMap HashMap<String, Object> params
    );

    // 景区收入接口
    @GET("car/master/getScenicIncome")
    Observable<ScenicIncomeInfo> fetchScenicIncome(@Header("token") String token, @Query("masterId") String masterId);

    // 锁车/开锁接口
    @FormUrlEncoded
    @POST("car/master/appMasterLockOrUnlock")
    Observable<LockStatusBean> lockOrUnlockCar(
            @Header("token") String token,
            @FieldMap HashMap<String, Object> params
    );

    // 日订单信息接口
    @GET("car/master/getScenicDayTotal")
    Observable<DayTotalAmountInfo> fetchScenicDayTotal(@Header("token") String token, @QueryMap HashMap<String, Object> params);

    // 车辆上架接口
    @FormUrlEncoded
    @POST("car/master/appCarShelves")
    Observable<ShelveBean> fetchCarShelves(
            @Header("token") String token,
            @FieldMap HashMap<String, Object> params
    );

    // 锁车/开锁接口
    @FormUrlEncoded
    @POST("car/master/appMasterLockOrUnlock")
    Observable<LockStatusBean> lockOrUnlockCarByMaster(
            @Header("token") String token,
            @FieldMap HashMap<String, Object> params
    );

    // 年订单信息接口
    @GET("car/master/getScenicYearTotal")
    Observable<YearAmountBean> fetchScenicYearTotal(@Header("token") String token, @QueryMap HashMap<String, Object> params);

    // 车辆管理首页信息接口
    @GET("car/master/getMasterIndexCarInfo")
    Observable<MasterCarInfoList> fetchMasterIndexCarInfo(@Header("token") String token, @QueryMap HashMap<String, Object> params);

    // 站点收益接口
    @GET("car/master/getSiteInfoIncome")
    Observable<StationInformation> fetchSiteIncome(
            @Header("token") String token,
            @Query("masterId") String masterId,
            @Query("siteId") String siteId
    );

    // 景区首页景区，站点信息接口
    @GET("car/master/getScenicIndex")
    Observable<ScenicStationListInfo> fetchScenicIndex(@Header("token") String token, @Query("masterId") String masterId);

    // 根据订单编号搜索订单接口
    @GET("car/master/getOrderByNum")
    Observable<OrderSearchInfo> fetchOrderByNum(@Header("token") String token, @QueryMap HashMap<String, Object> params);

    // 车辆详细信息接口
    @GET("car/master/getMasterCarInfo")
    Observable<DetailCarInformation> fetchMasterCarInfo(@Header("token") String token, @QueryMap HashMap<String, Object> params);

    // 订单记录详情接口
    @GET("car/master/getOrderDetail")
    Observable<RecordDetailInfo> fetchOrderDetail(@Header("token") String token,
                                         @Query("masterId") String masterId,
                                         @Query("orderId") String orderId);
}
