/*
 * Pairs the shop-detail view with a presenter that loads a shop by id and submits details with two
 * request bodies. The view declares nothing, so each result reaches the caller only through the
 * Observer passed in.
 */
package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopDetailInfo;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.RequestBody;

public interface ShopDetailContract {

    interface ShopDetailView extends BaseView {

    }

    interface ShopDetailPresenter extends BasePresenter<ShopDetailView> {

        void loadShopDetail(String token,String shopId,Observer<ShopDetailInfo> observer);

        void submitShopDetail(String token, Map<String,Object> params, RequestBody businessLicense, RequestBody foodLicense, Observer<BaseResp> observer);
    }
}
