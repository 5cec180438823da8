/*
 * Loads a car's GPS position and shows it on the view given to the constructor. The request runs
 * on the io scheduler and the reply is observed on the main thread. The subscription is kept in
 * the inherited disposables, and errors reach showError as the throwable's message.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.data.LocationInfo;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sightseeing.contract.LocationContract;

public class LocationPresenter extends BasePresenter2<LocationContract.LocationView> implements LocationContract.LocationPresenter {
    LocationContract.LocationView view;

    public LocationPresenter(LocationContract.LocationView view) {
        this.view = view;
    }

    /**
     * Sends the token and params unchanged to fetchCarGps and hands the LocationInfo reply to
     * showLocation.
     */
    @Override
    public void loadLocation(String token, HashMap<String, Object> params) {
        RetrofitClient.createService(CarApi.class)
                .fetchCarGps(token,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LocationInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the inherited container, so disposing that container also
                        // disposes this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LocationInfo locationInfo) {
                        view.showLocation(locationInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null when the throwable carries none.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only forwards to BasePresenter2. Callbacks still use the view field set in the constructor.
     */
    @Override
    public void attachView(LocationContract.LocationView view) {
        super.attachView(view);
    }
}
