/*
 * Pairs a day-total view that declares nothing with a presenter that loads DayTotalAmountInfo from
 * a token and query map, delivering it to the Observer passed in.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayTotalAmountInfo;

import io.reactivex.Observer;

import java.util.HashMap;

public interface DayTotalContract {
    interface DayTotalView extends BaseView {
    }

    interface DayTotalPresenter extends BasePresenter<DayTotalView> {
        void loadDayTotal(String token, HashMap<String, Object> params, Observer<DayTotalAmountInfo> observer);
    }
}
