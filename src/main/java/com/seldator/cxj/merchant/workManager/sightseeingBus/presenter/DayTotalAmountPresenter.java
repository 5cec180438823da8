/*
 * Fetches the scenic day total with fetchScenicDayTotal and feeds the reply straight into an
 * Observer supplied by the caller. Threading is set here, but handling the result and disposing of
 * the request are left to that observer.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayTotalAmountInfo;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sightseeing.contract.DayTotalContract;

public class DayTotalAmountPresenter extends BasePresenter2<DayTotalContract.DayTotalView> implements DayTotalContract.DayTotalPresenter {
    DayTotalContract.DayTotalView view;

    public DayTotalAmountPresenter(DayTotalContract.DayTotalView view) {
        this.view = view;
    }

    /**
     * The caller's observer receives onSubscribe, onNext and onError directly. Nothing here stores
     * the subscription in the inherited disposables, so the caller must dispose it.
     */
    @Override
    public void loadDayTotal(String token, HashMap<String, Object> params, Observer<DayTotalAmountInfo> observer) {
        // The request runs on the Schedulers.io() scheduler and its result arrives on the main
        // thread for direct UI use.
        RetrofitClient.createService(CarApi.class)
                .fetchScenicDayTotal(token,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only forwards to BasePresenter2.
     */
    @Override
    public void attachView(DayTotalContract.DayTotalView view) {
        super.attachView(view);
    }
}
