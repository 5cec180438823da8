/*
 * Fetches shelve, lock-status and car-detail data for a device screen and passes each reply to the
 * view. Each method builds the API service, runs the request on the io scheduler, delivers the
 * result on the Android main thread, and records the subscription in the inherited disposables. A
 * reply goes to the view's matching show method, and a failure goes to showError with the
 * exception's message. The callbacks use the view stored by the constructor, not the one passed to
 * attachView.
 */
package com.seldator.cxj.merchant.ui.station.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.station.data.DetailCarInformation;
import com.seldator.cxj.merchant.ui.station.data.LockStatusBean;
import com.seldator.cxj.merchant.ui.station.data.ShelveBean;
import com.seldator.cxj.merchant.ui.station.presenter.contract.DeviceControlContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.ApiClient;
import network.ApiService;

import java.util.HashMap;

public class DeviceControlPresenter extends BasePresenter2<DeviceControlContract.DeviceControlView> implements DeviceControlContract.DeviceControlPresenterContract {
    /**
     * Set once in the constructor and read by every callback. It is never null-checked, so a null
     * view fails at the first reply.
     */
    DeviceControlContract.DeviceControlView view;

    public DeviceControlPresenter(DeviceControlContract.DeviceControlView view) {
        this.view = view;
    }

    @Override
    public void getShelveInfo(String token, HashMap<String,Object> map) {
        // Each call makes a fresh request, kept until detachView, so overlapping calls both
        // deliver results in arrival order.
        ApiClient.create(ApiService.class).shelve(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShelveBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Recorded so the subscription can be disposed together with the others
                        // held in disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ShelveBean value) {
                        view.showShelveResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage may return null, so showError can receive null.
                        view.showError(e.getMessage());
                    }

                    // The response arrives through onNext, so completion needs no action.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getLockStatus(String token, HashMap<String, Object> map) {
        // Same flow as getShelveInfo, with the reply passed to showLockStatus.
        ApiClient.create(ApiService.class).getLockStatus(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LockStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LockStatusBean value) {
                        view.showLockStatus(value);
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
    @Override
    public void getDetailInfo(String token, HashMap<String, Object> map) {
        // Same flow again, with the reply passed to showDetailInfo.
        ApiClient.create(ApiService.class).getCarDetail(token,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DetailCarInformation>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DetailCarInformation value) {
                        view.showDetailInfo(value);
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
     * Only forwards to the base class; the callbacks above keep using the view field set by the
     * constructor.
     */
    @Override
    public void attachView(DeviceControlContract.DeviceControlView view) {
        super.attachView(view);
    }
}
