/*
 * Pairs the ticket list screen's view with a presenter that loads the ticket list and, separately,
 * the ticket types. The view inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketListInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketTypeInfo;

import io.reactivex.Observer;

/**
 * 门票列表相关的协议接口
 */
public interface TicketListContract {

    /**
     * 门票列表页面视图接口
     */
    interface TicketListView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 门票列表Presenter接口
     */
    interface TicketListPresenter extends BasePresenter<TicketListView> {
        /**
         * Only the token is needed. The list and the ticket types are fetched by two independent
         * calls, each with its own observer.
         */
        void requestTicketList(String token, Observer<TicketListInfo> observer);
        // 请求票种
        void requestTicketTypes(String token, Observer<TicketTypeInfo> observer);
    }
}
