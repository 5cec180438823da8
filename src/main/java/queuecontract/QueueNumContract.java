package queuecontract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNextInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNumInfo;

import io.reactivex.Observer;

/**
 * Queues of one call-number station: list them, and call the next number of one queue.
 */
public interface QueueNumContract {

    interface QueueNumView extends BaseView {
    }

    interface QueueNumPresenter {
        void getQueueList(String token, int siteId, String itemId, Observer<CruiseBoatQueueNumInfo> observer);

        void callNext(String token, int siteId, long callId, String itemInfoId, Observer<CruiseBoatQueueNextInfo> observer);
    }
}
