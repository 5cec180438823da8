/*
 * Pairs a view type, named Presenter and extending BaseView, with AccountPresenter, whose two
 * calls hand their results to the caller's Observer rather than to the view.
 */
package app.account.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.ui.account.data.GetScenicQRCodeBean;

import io.reactivex.Observer;

import java.util.HashMap;

public interface AccountContract {

    interface Presenter extends BaseView {
    }

    interface AccountPresenter extends BasePresenter<Presenter> {
        void fetchScenicQrCode(String token, HashMap<String, Object> map, Observer<GetScenicQRCodeBean> observer);

        /**
         * Deletion takes the token alone, with no parameter map.
         */
        void deleteScenicQr(String token, Observer<BaseResp> observer);
    }

}
