/*
 * Pairs a view with a presenter whose only call changes a car's operating status. The view
 * inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 车辆状态相关的协议接口
 */
public interface TicketStatusContract {

    /**
     * 车辆状态页面视图接口
     */
    interface TicketStatusView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 车辆状态页面Presenter接口
     */
    interface TicketStatusPresenter extends BasePresenter<TicketStatusView> {
        /**
         * The new status and the car it applies to are carried in map. The reply is a ResponseData
         * from a different package than the other contracts' beans.
         */
        void updateCarStatus(String token, HashMap<String, Object> map, Observer<ResponseData> observer);
    }
}
