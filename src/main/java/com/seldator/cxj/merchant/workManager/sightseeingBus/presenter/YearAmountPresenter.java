/*
 * Fetches the scenic year total with fetchScenicYearTotal and passes the reply to an Observer
 * supplied by the caller. That observer owns both the result handling and the subscription.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearAmountBean;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sightseeing.contract.YearTotalContract;

public class YearAmountPresenter extends BasePresenter2<YearTotalContract.YearTotalView> implements YearTotalContract.YearTotalPresenter {
    YearTotalContract.YearTotalView view;

    public YearAmountPresenter(YearTotalContract.YearTotalView view) {
        this.view = view;
    }

    /**
     * Sends the token and params unchanged. The subscription stays with the caller's observer
     * rather than the inherited disposables, so the caller must dispose it.
     */
    @Override
    public void loadYearTotal(String token, HashMap<String, Object> params, Observer<YearAmountBean> observer) {
        // Runs the request on the Schedulers.io() scheduler and delivers the result on the Android
        // main thread, so the observer may touch views.
        RetrofitClient.createService(CarApi.class)
                .fetchScenicYearTotal( token,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only forwards to BasePresenter2.
     */
    @Override
    public void attachView(YearTotalContract.YearTotalView view) {
        super.attachView(view);
    }
}
