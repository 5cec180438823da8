/*
 * Pairs the shop-verify view with a presenter offering two loads keyed by the same shop id, one
 * for ShopVerifyBean and one for ShopVerifyInfoBean. Each result goes to the Observer passed in.
 */
package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyBean;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyInfoBean;

import io.reactivex.Observer;

public interface ShopVerifyContract {

    interface ShopVerifyView extends BaseView{

    }

    interface ShopVerifyPresenter extends BasePresenter<ShopVerifyView>{

        void loadShopVerify(String token, String shopId,Observer<ShopVerifyBean> observer);

        void loadShopVerifyInfo(String token, String shopId,Observer<ShopVerifyInfoBean> observer);
    }
}
