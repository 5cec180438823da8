/*
 * Pairs the ticket verification screen's view with a presenter that can preview a ticket's details
 * and verify it. Both calls are keyed by the scanned ticket token.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.VerifyTicketInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketVerifyInfo;

import io.reactivex.Observer;

/**
 * 门票核销相关的协议接口
 */
public interface TicketVerifyContract {

    /**
     * 门票核销页面视图接口
     */
    interface TicketVerifyView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 门票核销Presenter接口
     */
    interface TicketVerifyPresenter extends BasePresenter<TicketVerifyView> {
        /**
         * token authenticates the user and ticketToken identifies the ticket, so the two must not
         * be swapped.
         */
        void verifyTicket(String token, String ticketToken, Observer<VisitTicketVerifyInfo> observer);

        /**
         * This takes the same two tokens as verifyTicket but returns VerifyTicketInfo. It lets
         * details be fetched without verifying the ticket.
         */
        void requestVerifyTicketInfo(String token, String ticketToken, Observer<VerifyTicketInfo> observer);
    }
}
