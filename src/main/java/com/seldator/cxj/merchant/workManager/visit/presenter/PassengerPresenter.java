/*
 * Requests verification counts between a start date and an end date and delivers them to the
 * caller's observer on the main thread. Nothing is cached, so each call makes a fresh request on
 * the IO scheduler.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;

import app.contract.PassengerContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class PassengerPresenter extends BasePresenter2<PassengerContract.PassengerView>
        implements PassengerContract.PassengerPresenter{
    @Override
    public void requestPassengerData(String token, String startDate, String endDate, Observer<PassengerData> observer) {
        // The date strings are forwarded to getVerifyCount unchanged, and the reply arrives as
        // PassengerData.
        RetrofitClient.createService(CarService.class)
                .getVerifyCount(token, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(PassengerContract.PassengerView view) {
        super.attachView(view);
    }
}
