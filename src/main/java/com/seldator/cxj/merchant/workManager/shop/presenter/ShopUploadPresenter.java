/*
 * Uploads a token, a data map and two caller-built request bodies through a fresh ApiService proxy
 * and hands the BaseResp result to the caller's observer.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import shop.contract.UploadContract;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Sends a multipart upload; the request runs on the Schedulers.io() pool and the observer is called
 * on the Android main thread.
 */
public class ShopUploadPresenter extends BasePresenter2<UploadContract.UploadView> implements UploadContract.UploadPresenter {
    @Override
    public void uploadFiles(String token, Map<String, Object> data, RequestBody file, RequestBody body, Observer<BaseResp> observer) {
        ApiService api = RetrofitClient.create(ApiService.class);
        // file and body are okhttp3 RequestBody instances built by the caller; this method neither
        // checks nor closes them.
        api.upload(token, data, file, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(UploadContract.UploadView view) {
        // Forwards to the base class with no extra work.
        super.attachView(view);
    }
}
