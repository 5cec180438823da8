/*
 * Requests income for the time range between startTime and endTime and delivers it to the caller's
 * observer on the main thread. The network call itself runs on the IO scheduler.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;

import app.contract.IncomeContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class DayIncomePresenter extends BasePresenter2<IncomeContract.IncomeView> implements IncomeContract.IncomePresenter{

    @Override
    public void requestDayIncome(String token, String startTime, String endTime, Observer<DayIncome> observer) {
        // The start and end strings are passed through unchanged, with no parsing or ordering
        // check here.
        RetrofitClient.createService(CarService.class)
                .getDayIncome(token, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(IncomeContract.IncomeView view) {
        super.attachView(view);
    }
}
