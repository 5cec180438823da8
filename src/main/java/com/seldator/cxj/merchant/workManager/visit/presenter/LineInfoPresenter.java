/*
 * Serves three independent reads for the line screen: the list of play lines, the car locations,
 * and the waiting count for one line. Each method builds a service, runs the call on the IO
 * scheduler and delivers to the caller's observer on the main thread. The methods share no state,
 * so they can be called in any order.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.AllLineInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.LineWaitNumInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TourCarLocationInfo;

import app.contract.LineContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class LineInfoPresenter extends BasePresenter2<LineContract.LineView>
        implements LineContract.LinePresenter{

    @Override
    public void attachView(LineContract.LineView view) {
        super.attachView(view);
    }

    @Override
    public void requestPlayLineList(String token, Observer<AllLineInfo> observer) {
        // Takes no parameters beyond the token; the whole line list comes back in one AllLineInfo.
        RetrofitClient.createService(CarService.class)
                .getPlayLineList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestTourCarLocation(String token, Observer<TourCarLocationInfo> observer) {
        // The result is delivered as TourCarLocationInfo from the getTourCarList endpoint.
        RetrofitClient.createService(CarService.class)
                .getTourCarList(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestLineWaitNum(String token, int lineId, Observer<LineWaitNumInfo> observer) {
        // lineId is passed as given; the observer is the only place a failure for an unknown id
        // would surface.
        RetrofitClient.createService(CarService.class)
                .getLineWaitNum(token, lineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
