/*
 * Pairs a view that declares nothing with a presenter that searches orders by a token and query
 * map, handing OrderSearchInfo to the Observer passed in.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.OrderSearchInfo;

import io.reactivex.Observer;

import java.util.HashMap;

public interface OrderSearchContract {
    interface OrderSearchView extends BaseView {
    }

    interface OrderSearchPresenter extends BasePresenter<OrderSearchView> {
        void loadOrderSearch(String token, HashMap<String, Object> params, Observer<OrderSearchInfo> observer);
    }
}
