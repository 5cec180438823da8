package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopDetailInfo;

import io.reactivex.g0_2;

import java.util.Map;

import okhttp3.i0_2;

/**
 * Contract for reading and submitting shop details; both results are delivered through observers
 * supplied by the caller.
 */
public interface ShopDetailContract {

    interface ShopDetailView extends BaseView {

    }

    interface ShopDetailPresenter extends BasePresenter<ShopDetailView> {

        void loadShopDetail(String token,String shopId,g0_2<ShopDetailInfo> observer);

        /**
         * Sends the form fields together with two file bodies, the business licence and the food
         * licence, in one submission.
         */
        void submitShopDetail(String token, Map<String,Object> params, i0_2 businessLicense, i0_2 foodLicense, g0_2<BaseResp> observer);
    }
}
