/*
 * Loads the master's car list through the API and hands it to the view. The request runs on the io
 * scheduler, the reply or error comes back on the main thread, and the subscription is kept in the
 * inherited disposables.
 */
package com.seldator.cxj.merchant.ui.station.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.station.data.MasterCarInfoList;
import com.seldator.cxj.merchant.ui.station.presenter.contract.CarNumberContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.ApiClient;
import network.ApiService;

import java.util.HashMap;

public class MasterCarInfoPresenter extends BasePresenter2<CarNumberContract.CarNumberView> implements CarNumberContract.CarNumberPresenter {
    CarNumberContract.CarNumberView view;

    public MasterCarInfoPresenter(CarNumberContract.CarNumberView view) {
        // The view is kept in its own field; detachView cuts off a reply still on its way, so
        // callbacks do not reach it after the screen is gone.
        this.view = view;
    }

    @Override
    public void fetchCarList(String token, HashMap<String,Object> map) {
        // The map carries the query fields, such as masterId from the fragment; the token is sent
        // as a separate argument.
        ApiClient.create(ApiService.class).getMasterCarList(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MasterCarInfoList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MasterCarInfoList carInfoList) {
                        // The whole reply is passed on, and the view decides whether its code and
                        // data are usable.
                        view.showCarList(carInfoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is null for exceptions created without one, and it is passed
                        // on as is.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void attachView(CarNumberContract.CarNumberView view) {
        super.attachView(view);
    }
}
