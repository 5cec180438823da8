package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.g0_2;

import java.math.BigDecimal;
import java.util.HashMap;

public interface WalletContract {
    interface WalletView extends BaseView {

    }

    interface WalletPresenter extends BasePresenter<WalletView> {
        /**
         * The amount is a BigDecimal, so it carries no binary rounding. withdraw takes a free-form
         * map instead.
         */
        void recharge(String token, String keyId, BigDecimal number, g0_2<BaseResp> observer);

        void withdraw(String token, HashMap<String, Object> data, g0_2<BaseResp> observer);
    }
}
