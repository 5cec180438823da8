/*
 * Declares a view with no methods and a loader for one site's income by master id and site id. The
 * loader does not extend BasePresenter and takes no view type, so it reports only through the
 * Observer passed in.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.StationInformation;

import io.reactivex.Observer;

public interface StationIncomeContract {
    interface StationIncomeView extends BaseView {
    }

    interface StationIncomeLoader {
        void loadStationIncome(String token, String masterId, String siteId, Observer<StationInformation> observer);
    }
}
