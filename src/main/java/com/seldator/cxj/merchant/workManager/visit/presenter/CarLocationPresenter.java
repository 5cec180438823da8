/*
 * Requests one car's location by id through the car service and sends the result to the caller's
 * observer. The network call runs on the IO scheduler and delivery happens on the Android main
 * thread.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarLocation;

import app.contract.CarLocationContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class CarLocationPresenter extends BasePresenter2<CarLocationContract.CarLocationView>
        implements CarLocationContract.CarLocationPresenter{

    CarLocationContract.CarLocationView view;

    public CarLocationPresenter(CarLocationContract.CarLocationView view){
        // This field is set only here; attachView forwards to the base class and does not update
        // it.
        this.view=view;
    }

    @Override
    public void attachView(CarLocationContract.CarLocationView view) {
        super.attachView(view);
    }

    @Override
    public void requestCarLocation(String token, Long id, Observer<VisitCarLocation> observer) {
        // Nothing is returned and no subscription is kept here, so cancelling the request is up to
        // whoever owns the observer; a new service instance is created for each call.
        RetrofitClient.createService(CarService.class)
                .getTourCarLocation(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
