/*
 * Pairs the daily income screen's view with a presenter that fetches income for a time range. The
 * view inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;

import io.reactivex.Observer;

/**
 * 当日收入相关的协议接口
 */
public interface DayIncomeContract {

    /**
     *  当日收入页面视图接口
     */
    interface DayIncomeView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     *  当日收入Presenter接口
     */
    interface DayIncomePresenter extends BasePresenter<DayIncomeView> {
        /**
         * Start and end times are plain strings, so their format is left to the caller. The
         * DayIncome result arrives through observer.
         */
        void requestDayIncome(String token, String startTime, String endTime, Observer<DayIncome> observer);
    }
}
