/*
 * Loads the scenic area's income and its station list for one master, and reports both to the view
 * given to the constructor. Each call runs its CarApi request on the io scheduler, observes on the
 * main thread, registers the subscription in the inherited disposables and forwards errors to
 * showError. The two calls are independent, so their results can arrive in either order.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicIncomeInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicStationListInfo;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import sightseeing.contract.ScenicOverviewContract;

public class ScenicInfoPresenter extends BasePresenter2<ScenicOverviewContract.ScenicOverviewView> implements ScenicOverviewContract.ScenicOverviewPresenter {
    ScenicOverviewContract.ScenicOverviewView view;

    public ScenicInfoPresenter(ScenicOverviewContract.ScenicOverviewView view) {
        this.view = view;
    }

    /**
     * Passes the token and masterId straight to fetchScenicIncome, and the ScenicIncomeInfo reply
     * goes to showScenicIncome.
     */
    @Override
    public void loadScenicIncome(String token, String masterId) {
        RetrofitClient.createService(CarApi.class)
                .fetchScenicIncome( token,masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScenicIncomeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the inherited container, so disposing that container also
                        // disposes this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ScenicIncomeInfo scenicIncomeInfo) {
                        view.showScenicIncome(scenicIncomeInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message passed on may be null if the throwable has none.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Uses fetchScenicIndex with the same two arguments as loadScenicIncome, and hands the
     * ScenicStationListInfo reply to showScenicStations.
     */
    @Override
    public void loadScenicStations(String token, String masterId) {
        RetrofitClient.createService(CarApi.class)
                .fetchScenicIndex( token,masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScenicStationListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ScenicStationListInfo infoList) {
                        view.showScenicStations(infoList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both calls report failures through the same showError, so the view
                        // cannot tell from this call which request failed.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only forwards to BasePresenter2. The callbacks keep using the constructor's view field.
     */
    @Override
    public void attachView(ScenicOverviewContract.ScenicOverviewView view) {
        super.attachView(view);
    }
}
