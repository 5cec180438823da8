/*
 * Pairs the passenger data screen's view with a presenter that fetches passenger counts for a date
 * range. The view inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;

import io.reactivex.Observer;

/**
 * 乘客数据相关的协议接口
 */
public interface PassengerContract {

    /**
     * 乘客数据页面视图接口
     */
    interface PassengerView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 乘客数据Presenter接口
     */
    interface PassengerPresenter extends BasePresenter<PassengerView> {
        /**
         * The start and end dates are strings passed through as given. The PassengerData result
         * reaches the caller through observer.
         */
        void requestPassengerData(String token, String startDate, String endDate, Observer<PassengerData> observer);
    }
}
