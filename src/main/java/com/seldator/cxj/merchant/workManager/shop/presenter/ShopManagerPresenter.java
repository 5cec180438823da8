/*
 * Loads manager data from the ApiService using a token and a query map, running the request on the
 * Schedulers.io() pool and calling the given observer on the Android main thread.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopManagerInfo;

import shop.contract.ShopManagerContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class ShopManagerPresenter extends BasePresenter2<ShopManagerContract.ShopManagerView> implements ShopManagerContract.ShopManagerPresenter {

    @Override
    public void loadShopManager(String token, HashMap<String, Object> map, Observer<ShopManagerInfo> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // The map is handed to shopManager as is, and a new service proxy is created on each call.
        api.shopManager(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(ShopManagerContract.ShopManagerView view) {
        // Pure delegation to the base attachView.
        super.attachView(view);
    }
}
