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

/**
 * Groups the bicycle view and presenter contracts. Every presenter call takes the session token
 * first and hands its result to the given observer instead of returning it.
 */
public interface BicycleContract {

    interface View2 extends BaseView {

    }

    interface Presenter extends BasePresenter<View2> {
        /**
         * The map is sent as built, so its keys and value types are up to the caller.
         */
        void submitParams(String token, HashMap<String, Object> data, Observer<BaseResp> observer);

        void getSiteData(String token, String longitude, Observer<GetSiteDataBean> observer);

        void getOrderInfo(String token, String bicycleId, Observer<OrderInfo> observer);

        /**
         * orderId and type travel with bicycleId, so the detail is asked for within one order.
         */
        void getBicycleDetail(String token, String bicycleId, String orderId, String type, Observer<BicycleDetailInfo> observer);

        void getBicycleLocation(String token, String deviceId, Observer<BicycleLocationInfo> observer);

        void unlockBicycle(String token, String orderId, String method, Observer<BaseResp> observer);

        void lockBicycle(String token, String orderId, String method, Observer<BaseResp> observer);

        void returnBicycle(String token, String orderId, Observer<BaseResp> observer);

        void repairBicycle(String token, String orderId, String siteId, Observer<BaseResp> observer);
    }

}
