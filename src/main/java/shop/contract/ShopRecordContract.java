/*
 * Pairs the shop-record view with a presenter that loads records either by a parameter map or by
 * one order number. Each result goes to the Observer passed in, since the view declares no
 * methods.
 */
package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordBean;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordInfoByNum;

import io.reactivex.Observer;

import java.util.HashMap;

public interface ShopRecordContract {

    interface ShopRecordView extends BaseView {
    }

    interface ShopRecordPresenter extends BasePresenter<ShopRecordView> {
        void loadShopRecord(String token, HashMap<String, Object> params, Observer<ShopRecordBean> callback);

        void loadShopRecordByNum(String token, String orderNum, Observer<ShopRecordInfoByNum> callback);
    }
}
