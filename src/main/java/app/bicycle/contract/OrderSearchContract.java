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
         * The key, both times and orderStatus are all strings whose format is fixed by the caller.
         */
        void getBicycleOrder(String token, String key, String startTime, String endTime, String orderStatus, Observer<BicycleOrderInfo> observer);
    }
}
