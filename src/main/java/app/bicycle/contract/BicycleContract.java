/*
 * Declares what the vehicle detail screens ask of their presenter: submitting vehicle data,
 * fetching sites, orders, details and location, and binding, unbinding, cancelling or changing a
 * vehicle's state. Every call takes the login token first and reports through an RxJava Observer,
 * so results arrive asynchronously rather than as return values.
 */
package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;

import io.reactivex.Observer;

import java.util.HashMap;

public interface BicycleContract {

    interface View2 extends BaseView {

    }

    /** The name the bicycle and boat detail screens give View2. */
    interface View extends View2 {
    }

    /**
     * Typed to View2, not View; since View extends View2, a screen implementing either one fits
     * the type argument.
     */
    interface Presenter extends BasePresenter<View2> {
        /**
         * data is a free-form map of field names to values, so the keys the request needs are
         * fixed by the caller and the implementation, not by this signature.
         */
        void submitBicycleInfo(String token, HashMap<String, Object> data, Observer<BaseResp> observer);

        void getSiteData(String token, String type, Observer<GetSiteDataBean> observer);

        void getOrderInfo(String token, String orderId, Observer<OrderInfo> observer);

        /**
         * The vehicle is named either by its id or by its plate (the other one null), type says
         * which kind of vehicle.
         */
        void getBicycleDetail(String token, String carId, String carNum, String type, Observer<BicycleDetailInfo> observer);

        void getBicycleLocation(String token, String carId, Observer<BicycleLocationInfo> observer);

        /**
         * command travels as a plain string next to the carId; its allowed values are not fixed by
         * this interface.
         */
        void unbindBicycle(String token, String carId, String command, Observer<BaseResp> observer);

        /**
         * shelfStatus comes before carId here, unlike the other calls where carId follows the
         * token directly, so arguments must be passed in this order.
         */
        void bindBicycle(String token, String shelfStatus, String carId, Observer<BaseResp> observer);

        void cancelBicycleOrder(String token, String carId, Observer<BaseResp> observer);

        void updateBicycleState(String token, String carId, String reason, Observer<BaseResp> observer);
    }

}
