/*
 * Runs two record queries, one with a parameter map and one with a single number string, each
 * through a newly created ApiService with the work on Schedulers.io() and results on the Android
 * main thread. The view passed to the constructor is kept in its own field, separate from what
 * attachView hands to the base class, and neither load method reads it.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordBean;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordInfoByNum;

import shop.contract.ShopRecordContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class ShopRecordPresenter extends BasePresenter2<ShopRecordContract.ShopRecordView> implements ShopRecordContract.ShopRecordPresenter {
    /**
     * Set only by the constructor; attachView does not update this field.
     */
    ShopRecordContract.ShopRecordView view;
    public ShopRecordPresenter(ShopRecordContract.ShopRecordView view) {
        this.view = view;
    }

    @Override
    public void loadShopRecord(String token, HashMap<String, Object> params, Observer<ShopRecordBean> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // params reaches shopRecord unchanged, so any paging or filter keys must already be in the
        // map.
        api.shopRecord(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void loadShopRecordByNum(String token, String num, Observer<ShopRecordInfoByNum> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // The number string is sent as given, with no trimming or empty check here.
        api.shopRecordByNum(token, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(ShopRecordContract.ShopRecordView view) {
        // Delegates to the base class only.
        super.attachView(view);
    }
}
