/*
 * Loads detail data by id and submits edited detail data with two request bodies, each call
 * creating a fresh ApiService proxy through RetrofitClient. Both requests run on the
 * Schedulers.io() pool and deliver to the caller's observer on the Android main thread, so that
 * observer may update views directly. These methods store nothing; the caller owns the observer
 * and must dispose it.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopDetailInfo;

import shop.contract.ShopDetailContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.Map;

import okhttp3.RequestBody;

public class ShopDetailPresenter extends BasePresenter2<ShopDetailContract.ShopDetailView> implements ShopDetailContract.ShopDetailPresenter {

    @Override
    public void loadShopDetail(String token, String id, Observer<ShopDetailInfo> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // subscribeOn moves the network call off the calling thread, and observeOn brings results
        // back; dropping observeOn would run the observer on an io thread.
        api.shopDetail(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitShopDetail(String token, Map<String, Object> editOption, RequestBody file, RequestBody body, Observer<BaseResp> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // editOption, file and body pass to api.submit unchanged; their multipart layout is fixed
        // by the ApiService declaration.
        api.submit(token, editOption, file, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(ShopDetailContract.ShopDetailView view) {
        // Only forwards to the base class, adding no behaviour of its own.
        super.attachView(view);
    }
}
