/*
 * Pairs a view type named Presenter, extending BaseView, with View2, which cancels an operation by
 * token and reports the BaseResp to the given Observer.
 */
package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.Observer;

public interface OperationContract {

    interface Presenter extends BaseView {
    }

    interface View2 extends BasePresenter<Presenter> {
        void cancelOperation(String token, Observer<BaseResp> observer);
    }
}
