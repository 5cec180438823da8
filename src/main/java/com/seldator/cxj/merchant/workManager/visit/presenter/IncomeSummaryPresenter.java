/*
 * Fetches income for a start and end time and delivers it on the main thread. It uses the same
 * getDayIncome call and scheduler chain as DayIncomePresenter, but under the day-income contract.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;

import app.contract.DayIncomeContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class IncomeSummaryPresenter extends BasePresenter2<DayIncomeContract.DayIncomeView> implements DayIncomeContract.DayIncomePresenter {
    @Override
    public void requestDayIncome(String token, String startTime, String endTime, Observer<DayIncome> observer) {
        // The observer gets every result and error; this presenter keeps no state and returns
        // nothing.
        RetrofitClient.createService(CarService.class)
                .getDayIncome(token, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
