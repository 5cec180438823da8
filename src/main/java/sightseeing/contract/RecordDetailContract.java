/*
 * Pairs a view that declares nothing with a presenter that loads one order record by master id and
 * order id, handing RecordDetailInfo to the Observer passed in.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailInfo;

import io.reactivex.Observer;

public interface RecordDetailContract {
    interface RecordDetailView extends BaseView {
    }

    interface RecordDetailPresenter extends BasePresenter<RecordDetailView> {
        void loadRecordDetail(String token, String masterId, String orderId, Observer<RecordDetailInfo> observer);
    }
}
