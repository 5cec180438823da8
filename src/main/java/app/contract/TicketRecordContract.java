/*
 * Pairs the verification record screen's view with a presenter that lists records, looks up
 * records for one order, and fetches daily income. The view inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketByNum;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketRecord;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 核销记录相关的协议接口
 */
public interface TicketRecordContract {

    /**
     * 核销记录页面视图接口
     */
    interface TicketRecordView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 核销记录Presenter接口
     */
    interface TicketRecordPresenter extends BasePresenter<TicketRecordView> {
        /**
         * Filters and paging for the record list are passed as map entries. The result arrives as
         * VisitTicketRecord through observer.
         */
        void requestTicketRecords(String token, HashMap<String, Object> map, Observer<VisitTicketRecord> observer);

        /**
         * orderNum is used as the order number for the lookup.
         */
        void requestTicketByNum(String token, String orderNum, Observer<VisitTicketByNum> observer);

        /**
         * This signature matches requestDayIncome in IncomeContract and DayIncomeContract, so one
         * implementation shape can serve all three presenters.
         */
        void requestDayIncome(String token, String startTime, String endTime, Observer<DayIncome> observer);

    }
}
