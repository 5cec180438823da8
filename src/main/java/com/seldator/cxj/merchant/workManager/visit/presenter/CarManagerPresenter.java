/*
 * Fetches a page of car-management records with the filter map the caller builds. CarUpFragment
 * supplies that map and a disposable observer, and it reads results only through that observer's
 * callbacks.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;

import app.contract.CarManagerContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CarManagerPresenter extends BasePresenter2<CarManagerContract.CarManagerView>
        implements CarManagerContract.CarManagerPresenter {

    CarManagerContract.CarManagerView view;

    public CarManagerPresenter(CarManagerContract.CarManagerView view){
        // Kept apart from the base class view; attachView does not change this field.
        this.view=view;
    }

    @Override
    public void attachView(CarManagerContract.CarManagerView view) {
        super.attachView(view);
    }

    @Override
    public void requestCarManagerInfo(String token, HashMap<String, Object> map, Observer<VisitCarManagerInfo> observer) {
        // The map is passed to getTourCar unchanged, so the page number, page size and status keys
        // are entirely the caller's choice.
        RetrofitClient.createService(CarService.class)
                .getTourCar(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
