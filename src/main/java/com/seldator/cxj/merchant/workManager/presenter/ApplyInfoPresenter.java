/*
 * Builds the ApiService through RetrofitClient on every call and subscribes the caller's observer
 * to submitScenicJoin, so the network work runs on the io scheduler. Nothing here keeps or
 * disposes of the subscription. The observer's owner must dispose of it, which a
 * DisposableObserver such as ApplyInfoObserver allows.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.data.ApplyInfo;

import contract2.ApplyContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import okhttp3.RequestBody;

/**
 * Submits a merchant's application to join; the reply reaches the given observer on the main
 * thread.
 */
public class ApplyInfoPresenter extends BasePresenter2<ApplyContract.ApplyView> implements ApplyContract.ApplyPresenter {

    @Override
    public void attachView(ApplyContract.ApplyView view) {
        // Only forwards to BasePresenter2; submitApply never reads the attached view.
        super.attachView(view);
    }

    @Override
    public void submitApply(String username, String phone, String company, String station, String mail,
                            String partnerCode, String fromWay, RequestBody file, Observer<ApplyInfo> observer) {
        // Placing observeOn before subscribe is what moves onNext and onError onto the main
        // thread.
        RetrofitClient.create(ApiService.class)
                .submitScenicJoin(username, phone, company, station, mail, partnerCode, fromWay, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
