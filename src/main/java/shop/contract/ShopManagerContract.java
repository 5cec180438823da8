/*
 * Pairs a shop-manager view that declares no methods with a presenter whose single load call takes
 * a token and a query map and reports through the Observer passed in.
 */
package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopManagerInfo;

import io.reactivex.Observer;

import java.util.HashMap;

public interface ShopManagerContract {

    interface ShopManagerView extends BaseView {
    }

    interface ShopManagerPresenter extends BasePresenter<ShopManagerView> {
        void loadShopManager(String token, HashMap<String, Object> params, Observer<ShopManagerInfo> callback);
    }
}
