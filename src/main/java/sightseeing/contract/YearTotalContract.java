/*
 * Pairs a view that declares nothing with a presenter that loads YearAmountBean from a token and
 * query map, handing it to the Observer passed in.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearAmountBean;

import io.reactivex.Observer;

import java.util.HashMap;

public interface YearTotalContract {
    interface YearTotalView extends BaseView {
    }

    interface YearTotalPresenter extends BasePresenter<YearTotalView> {
        void loadYearTotal(String token, HashMap<String, Object> params, Observer<YearAmountBean> observer);
    }
}
