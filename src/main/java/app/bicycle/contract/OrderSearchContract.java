package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;

import io.reactivex.Observer;

public interface OrderSearchContract {
    interface OrderSearchView extends BaseView {
    }

    interface OrderSearchPresenter extends BasePresenter<OrderSearchView> {
        /**
         * key is an order number, a phone number or a plate; orderType says which vehicles' orders;
         * both times are strings whose format is fixed by the caller.
         */
        void getBicycleOrder(String token, String key, String orderType, String startTime, String endTime, Observer<BicycleOrderInfo> observer);

        /** The name the boat and rental searches call getBicycleOrder by. */
        default void getBicycleOrderInfo(String token, String key, String orderType, String startTime, String endTime, Observer<BicycleOrderInfo> observer) {
            getBicycleOrder(token, key, orderType, startTime, endTime, observer);
        }
    }
}
