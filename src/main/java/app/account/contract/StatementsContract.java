/*
 * Pairs a view type named Presenter with View2, a BasePresenter bound to it that fetches
 * statements for a token and parameter map into a StatementsBean Observer.
 */
package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.ui.account.data.StatementsBean;

import io.reactivex.Observer;

import java.util.HashMap;

public interface StatementsContract {

    interface Presenter extends BaseView {
    }

    interface View2 extends BasePresenter<Presenter> {
        void fetchStatements(String token, HashMap<String, Object> map, Observer<StatementsBean> observer);
    }
}
