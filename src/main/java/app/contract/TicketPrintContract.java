/*
 * Pairs the ticket printing screen's view with a presenter that reads the day's print totals and
 * prints tickets. The view inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.PrintDayTotalData;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketPrintData;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 门票打印相关的协议接口
 */
public interface TicketPrintContract {

    /**
     * 门票打印页面视图接口
     */
    interface TicketPrintView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 门票打印Presenter接口
     */
    interface TicketPrintPresenter extends BasePresenter<TicketPrintView> {
        /**
         * Only the token is needed. The day's print total arrives as PrintDayTotalData through
         * observer.
         */
        void requestPrintDayTotal(String token, Observer<PrintDayTotalData> observer);
        /**
         * Every print parameter travels in map, so the caller builds the request's keys. The print
         * result arrives through observer.
         */
        void printTicket(String token, HashMap<String, Object> map, Observer<TicketPrintData> observer);
    }
}
