package queuecontract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueMenuInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueStationInfo;

import io.reactivex.Observer;

/**
 * Call-number stations: the menu item id of the call-number module and the list of stations.
 */
public interface QueueStationContract {

    interface QueueStationView extends BaseView {
    }

    interface QueueStationPresenter {
        void getQueueMenu(String token, long menuId, Observer<CruiseBoatQueueMenuInfo> observer);

        void getQueueStations(String token, Observer<CruiseBoatQueueStationInfo> observer);
    }
}
