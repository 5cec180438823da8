package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitRefundRecordInfo;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 退单记录相关的协议接口
 */
public interface RefundRecordContract {

    /**
     * 退单记录页面视图接口
     */
    interface RefundRecordView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 退单记录Presenter接口
     */
    interface RefundRecordPresenter extends BasePresenter<RefundRecordView> {
        /**
         * map is sent as the query map, so each key becomes a query parameter.
         */
        void requestRefundRecords(String token, HashMap<String, Object> map, Observer<VisitRefundRecordInfo> observer);

    }
}
