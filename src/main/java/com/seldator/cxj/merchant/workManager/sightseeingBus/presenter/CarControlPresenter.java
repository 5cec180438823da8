/*
 * Sends car lock, unlock and shelve commands and car detail requests, handing each reply to the
 * view given to the constructor. Each of the four calls creates a CarApi service, runs the request
 * on the io scheduler, observes on the main thread and registers its Disposable in the inherited
 * disposables at subscription. onNext goes to the view's result method for that call, onError
 * passes the throwable's message to showError, and completion is ignored. attachView only forwards
 * to the base class, so the callbacks keep using the view field set in the constructor.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DetailCarInformation;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.LockStatusBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ShelveBean;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sightseeing.contract.CarControlContract;

public class CarControlPresenter extends BasePresenter2<CarControlContract.CarControlView> implements CarControlContract.CarControlPresenter {
    /**
     * Set once in the constructor and read by every callback below. It is separate from whatever
     * attachView passes to the base class.
     */
    private CarControlContract.CarControlView view;

    public CarControlPresenter(CarControlContract.CarControlView view) {
        this.view = view;
    }

    /**
     * Uses the lockOrUnlockCar endpoint with the token and params unchanged. The LockStatusBean
     * reply goes to showLockResult.
     */
    @Override
    public void lockCar(String token, HashMap<String, Object> params) {
        // The request runs on the Schedulers.io() scheduler and results come back on the main
        // thread so the view can update directly.
        RetrofitClient.createService(CarApi.class)
                .lockOrUnlockCar(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LockStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription in the inherited container means disposing
                        // that container also disposes this request. The other three calls do the
                        // same.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LockStatusBean lockStatusBean) {
                        view.showLockResult(lockStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage returns null for a throwable built without a message, so
                        // showError can receive null. Every call in this class reports errors this
                        // way.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Goes through lockOrUnlockCarByMaster, not the endpoint lockCar uses, and reports to
     * showUnlockResult. Both calls share the LockStatusBean reply type.
     */
    @Override
    public void unlockCar(String token, HashMap<String, Object> params) {
        RetrofitClient.createService(CarApi.class)
                .lockOrUnlockCarByMaster(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LockStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LockStatusBean lockStatusBean) {
                        view.showUnlockResult(lockStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one car's details with fetchMasterCarInfo and passes the DetailCarInformation reply
     * to showCarDetail.
     */
    @Override
    public void loadCarDetail(String token, HashMap<String, Object> params) {
        RetrofitClient.createService(CarApi.class)
                .fetchMasterCarInfo(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailCarInformation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DetailCarInformation detailCarInformation) {
                        view.showCarDetail(detailCarInformation);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls fetchCarShelves with the caller's params and passes the ShelveBean reply to
     * showShelveResult.
     */
    @Override
    public void shelveCar(String token, HashMap<String, Object> params) {
        RetrofitClient.createService(CarApi.class)
                .fetchCarShelves(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShelveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ShelveBean shelveBean) {
                        view.showShelveResult(shelveBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only forwards to BasePresenter2. It does not replace the view field the callbacks use.
     */
    @Override
    public void attachView(CarControlContract.CarControlView view) {
        super.attachView(view);
    }
}
