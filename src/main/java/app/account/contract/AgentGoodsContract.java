/*
 * Pairs a view type named Presenter, extending BaseView, with View2, a BasePresenter bound to it
 * that fetches agent goods and reports to a caller-supplied Observer.
 */
package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.ui.account.data.AgentGoodsBean;

import io.reactivex.Observer;

import java.util.HashMap;

public interface AgentGoodsContract {

    interface Presenter extends BaseView {
    }

    interface View2 extends BasePresenter<Presenter> {
        void fetchAgentGoods(String token, HashMap<String, Object> map, Observer<AgentGoodsBean> observer);
    }
}
