/*
 * Issues two verification requests, one sending a param string and one fetching info by id, each
 * through a new ApiService with the work on Schedulers.io() and delivery to the caller's observer
 * on the Android main thread. The constructor keeps its view in a field of its own that neither
 * load method reads.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyBean;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyInfoBean;

import shop.contract.ShopVerifyContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

public class ShopVerifyPresenter extends BasePresenter2<ShopVerifyContract.ShopVerifyView> implements ShopVerifyContract.ShopVerifyPresenter {
    /**
     * Assigned once in the constructor; attachView leaves it unchanged.
     */
    ShopVerifyContract.ShopVerifyView view;
    public ShopVerifyPresenter(ShopVerifyContract.ShopVerifyView view) {
        this.view = view;
    }

    @Override
    public void loadShopVerify(String token, String param, Observer<ShopVerifyBean> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // param goes to shopVerify as given, with no validation here.
        api.shopVerify(token, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadShopVerifyInfo(String token, String id, Observer<ShopVerifyInfoBean> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // id is sent unchanged, and the ShopVerifyInfoBean arrives on the main thread.
        api.shopVerifyInfo(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(ShopVerifyContract.ShopVerifyView view) {
        super.attachView(view);
    }
}
