/*
 * Pairs a view type named Presenter with CancelContract, a BasePresenter bound to it that submits
 * a token with new and old passwords and reports a BaseResp to an Observer.
 */
package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.Observer;

public interface PasswordContract {
    interface Presenter extends BaseView {
    }

    interface CancelContract extends BasePresenter<Presenter> {
        void submit(String token, String newPassword, String oldPassword, Observer<BaseResp> observer);
    }
}
