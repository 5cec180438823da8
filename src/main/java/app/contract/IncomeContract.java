/*
 * Pairs an income view with a presenter whose single request has the same shape as
 * DayIncomeContract's. The view adds nothing to BaseView.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;

import io.reactivex.Observer;

/**
 * 收入功能相关的协议接口
 */
public interface IncomeContract {

    /**
     * 收入信息视图接口
     */
    interface IncomeView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 收入信息Presenter接口
     */
    interface IncomePresenter extends BasePresenter<IncomeView> {
        /**
         * This has the same signature and result type as DayIncomePresenter.requestDayIncome. The
         * result goes to observer, not to a return value.
         */
        void requestDayIncome(String token, String startTime, String endTime, Observer<DayIncome> observer);
    }
}
