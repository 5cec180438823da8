/*
 * Pairs the scenic overview view with a presenter whose two loads, stations and income, both take
 * a token and master id. Neither load takes an Observer, so each result comes back through its own
 * show method on the view.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicIncomeInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicStationListInfo;

public interface ScenicOverviewContract {

    interface ScenicOverviewView extends BaseView {
        void showScenicStations(ScenicStationListInfo info);
        void showScenicIncome(ScenicIncomeInfo info);
    }

    interface ScenicOverviewPresenter extends BasePresenter<ScenicOverviewView> {
        void loadScenicStations(String token, String masterId);
        void loadScenicIncome(String token, String masterId);
    }
}
