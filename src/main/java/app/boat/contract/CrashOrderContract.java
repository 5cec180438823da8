package app.boat.contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.boat.data.CrashOrderInfo;

import io.reactivex.Observer;

/**
 * Manual start of a boat order: look the order up by its number, then start it on a boat.
 */
public interface CrashOrderContract {

    interface OrderView extends BaseView {
    }

    interface Presenter {
        void queryCrashOrder(String token, String orderNum, Observer<CrashOrderInfo> observer);

        void startCrashOrder(String token, String orderId, String boatNum, Observer<BaseResp> observer);
    }
}
