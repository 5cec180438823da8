/*
 * Retrofit description of the car backend. Each method maps to a GET or POST on a path relative to
 * the base URL set in RetrofitClient, and returns an RxJava Observable that performs the request
 * when subscribed. Every call sends the user token in a "token" header. GET parameters travel as
 * query strings, and POST bodies are form-urlencoded from single fields or whole maps. Retrofit
 * skips a @Query whose value is null, and it rejects null keys or values in a @QueryMap or
 * @FieldMap.
 */
package app.network;

import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.visit.bean.AllLineInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.bean.LineWaitNumInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;
import com.seldator.cxj.merchant.workManager.visit.bean.PrintDayTotalData;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketListInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketPrintData;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketTypeInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TourCarLocationInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VerifyTicketInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarLocation;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitLine;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitRefundRecordInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketByNum;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketRecord;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketVerifyInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 网络请求服务接口
 */
public interface CarService {

    /**
     * 查询随车乘客数
     */

    @GET("car/appmaster/getVerifyCount")
    Observable<PassengerData> getVerifyCount(@Header("token") String token, @Query("startDate") String startDate, @Query("endDate") String endDate);



    /**
     * The header token is the only input, so the server decides which tour cars are returned.
     */
    @GET("car/appmaster/getTourCarList")
    Observable<TourCarLocationInfo> getTourCarList(@Header("token") String token);

    /**
     * 查询参观车信息
     */
    @GET("car/appmaster/getTourCar")
    Observable<VisitCarManagerInfo> getTourCar(@Header("token") String token, @QueryMap HashMap<String, Object> map);

    /**
     * 根据路线ID查询当前路线下各个状态车辆及等待人数
     */
    @GET("car/appmaster/getLineWaitNum")
    Observable<LineWaitNumInfo> getLineWaitNum(@Header("token") String token, @Query("lineId") int lineId);


    /**
     * 获取营业中路线
     */
    @GET("car/appmaster/getPlayLine")

    Observable<VisitLine> getPlayLine(@Header("token") String token);

    /**
     * 营业中路线停业
     */
    @FormUrlEncoded
    @POST("car/appmaster/offPlayLine")
    Observable<BaseResp> offPlayLine(@Header("token") String token, @Field("lineId") int lineId,
                                      @Field("status") String status);

    /**
     * 根据车辆ID查询参观车位置
     */
    @GET("car/appmaster/getTourCarLocation")
    Observable<VisitCarLocation> getTourCarLocation(@Header("token") String token, @Query("id") Long id);

    /**
     * 修改参观车的运营状态
     */
    @FormUrlEncoded
    @POST("car/appmaster/updateTourCarStatus")
    Observable<ResponseData> updateTourCarStatus(@Header("token") String token, @FieldMap HashMap<String, Object> map);

    /**
     * 根据订单查询核销记录
     */
    @GET("car/appmaster/getVerifyRecordByNum")
    Observable<VisitTicketByNum> getVerifyRecordByNum(@Header("token") String token, @Query("orderNum") String orderNum);


    /**
     * 订单退款
     */

    @FormUrlEncoded
    @POST("car/appTourCarOrder/refundTourCarOrder")
    Observable<BaseResp> refundTourCarOrder(@Header("token") String token, @FieldMap HashMap<String, Object> map);

    /**
     * 获取退款的记录
     */

    @GET("car/appTourCarOrder/getTourCarOrderRefund")
    Observable<VisitRefundRecordInfo> getTourCarOrderRefund(@Header("token") String token, @QueryMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("car/appmaster/printTourCarTicket")
    Observable<TicketPrintData> printTourCarTicket(@Header("token") String token, @FieldMap HashMap<String, Object> map);

    /**
     * This returns the price templates as TicketTypeInfo, the type the ticket list presenter asks
     * for.
     */
    @GET("car/appmaster/getTourCarPriceTemplate")
    Observable<TicketTypeInfo> getTourCarPriceTemplate(@Header("token") String token);

    /**
     * startTime and endTime are copied verbatim into the query string, and no format is checked on
     * this side.
     */
    @GET("car/appmaster/getDayIncome")
    Observable<DayIncome> getDayIncome(@Header("token") String token, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Needs only the header token. The totals reflect whatever day the server takes as current.
     */
    @GET("car/appmaster/getPrintDayTotal")
    Observable<PrintDayTotalData> getPrintDayTotal(@Header("token") String token);


    /**
     * The same name, token, is used twice. The header carries the user's token and the query
     * parameter carries the ticket's id.
     */
    @GET("car/appmaster/getVerifyTicket")
    Observable<VerifyTicketInfo> getVerifyTicket(@Header("token") String token, @Query("token") String id);

    /**
     * The ticket id is posted as a form field named "token". The user's token stays in the header
     * of the same name.
     */
    @FormUrlEncoded
    @POST("car/appmaster/verifyTicket")
    Observable<VisitTicketVerifyInfo> verifyTicket(@Header("token") String token, @Field("token") String id);

    /**
     * Paging uses pageNum and pageSize query parameters. The int values are always sent, so a
     * caller cannot leave them out.
     */
    @GET("car/appTourCarOrder/getTourCarOrderInfo")
    Observable<VisitOrderInfo> getTourCarOrderInfo(@Header("token") String token, @Query("orderNum") String orderNum,
                                                      @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    /**
     * 门票列表
     */
    @GET("car/appmaster/getTourCarTicket")
    Observable<TicketListInfo> getTourCarTicket(@Header("token") String token);

    /**
     * 获取营业中路线列表
     */
    @GET("car/appmaster/getPlayLineList")
    Observable<AllLineInfo> getPlayLineList(@Header("token") String token);

    /**
     * 核销记录
     */
    @GET("car/appmaster/getVerifyRecord")
    Observable<VisitTicketRecord> getVerifyRecord(@Header("token") String token, @QueryMap HashMap<String, Object> map);


}
