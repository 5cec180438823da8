package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;

import io.reactivex.g0_2;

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
        void submitParams(String token, HashMap<String, Object> data, g0_2<BaseResp> observer);

        void getSiteData(String token, String longitude, g0_2<GetSiteDataBean> observer);

        void getOrderInfo(String token, String bicycleId, g0_2<OrderInfo> observer);

        /**
         * orderId and type travel with bicycleId, so the detail is asked for within one order.
         */
        void getBicycleDetail(String token, String bicycleId, String orderId, String type, g0_2<BicycleDetailInfo> observer);

        void getBicycleLocation(String token, String deviceId, g0_2<BicycleLocationInfo> observer);

        void unlockBicycle(String token, String orderId, String method, g0_2<BaseResp> observer);

        void lockBicycle(String token, String orderId, String method, g0_2<BaseResp> observer);

        void returnBicycle(String token, String orderId, g0_2<BaseResp> observer);

        void repairBicycle(String token, String orderId, String siteId, g0_2<BaseResp> observer);
    }

}
