package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.Observer;

import java.math.BigDecimal;
import java.util.HashMap;

public interface WalletContract {
    interface WalletView extends BaseView {

    }

    interface WalletPresenter extends BasePresenter<WalletView> {
        /**
         * The amount is a BigDecimal, so it carries no binary rounding. refundOweMoney takes a
         * free-form map instead.
         */
        void changeOweMoney(String token, String arrearageId, BigDecimal money, Observer<BaseResp> observer);

        void refundOweMoney(String token, HashMap<String, Object> data, Observer<BaseResp> observer);
    }
}
