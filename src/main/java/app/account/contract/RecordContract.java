/*
 * Pairs RecordView, a BaseView, with RecordPresenter, bound to it, which fetches all records for a
 * token and parameter map and passes the AllRecordBean to an Observer.
 */
package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.ui.account.data.AllRecordBean;

import io.reactivex.Observer;

import java.util.HashMap;

public interface RecordContract {

    interface RecordView extends BaseView {
    }

    interface RecordPresenter extends BasePresenter<RecordView> {
        void fetchAllRecords(String token, HashMap<String, Object> map, Observer<AllRecordBean> observer);
    }
}
