/*
 * Pairs a view that declares nothing with a presenter that loads the MasterCarInfoList from a
 * token and query map, handing it to the Observer passed in.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.MasterCarInfoList;

import io.reactivex.Observer;

import java.util.HashMap;

public interface MasterCarInfoContract {
    interface MasterCarInfoView extends BaseView {
    }

    interface MasterCarInfoPresenter extends BasePresenter<MasterCarInfoView> {
        void loadMasterCarInfoList(String token, HashMap<String, Object> params, Observer<MasterCarInfoList> observer);
    }
}
