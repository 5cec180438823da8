/*
 * Pairs the refund screen's view with a presenter that first looks up an order's details and then
 * submits a refund for it. The view adds nothing to BaseView.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 退单相关的协议接口
 */
public interface RefundOrderContract {

    /**
     * 退单页面视图接口
     */
    interface RefundOrderView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 退单Presenter接口
     */
    interface RefundOrderPresenter extends BasePresenter<RefundOrderView> {
        /**
         * start and count select one page of the order's records. The page arrives as
         * VisitOrderInfo through observer.
         */
        void requestOrderInfo(String token, String orderNum, int start, int count, Observer<VisitOrderInfo> observer);

        /**
         * The refund request's fields come entirely from map. Only a BaseResp status comes back
         * through observer.
         */
        void refundOrder(String token, HashMap<String, Object> map, Observer<BaseResp> observer);
    }
}
