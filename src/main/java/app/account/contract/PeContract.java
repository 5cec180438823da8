package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.ui.account.data.PEBean;

import io.reactivex.Observer;

/**
 * Contract for the PE screen; the request takes only the token.
 */
public interface PeContract {

    interface Presenter extends BaseView {
    }

    interface View2 extends BasePresenter<Presenter> {
        void fetchPe(String token, Observer<PEBean> observer);
    }
}
