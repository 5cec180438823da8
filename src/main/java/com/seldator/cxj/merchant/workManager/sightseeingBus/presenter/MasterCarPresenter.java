/*
 * Loads the station master's car list through fetchMasterIndexCarInfo for MasterCarInfoContract
 * views. The list fragments call it, each passing its own MasterCarInfoObserver.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.MasterCarInfoList;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sightseeing.contract.MasterCarInfoContract;

public class MasterCarPresenter extends BasePresenter2<MasterCarInfoContract.MasterCarInfoView> implements MasterCarInfoContract.MasterCarInfoPresenter {
    MasterCarInfoContract.MasterCarInfoView view;

    public MasterCarPresenter(MasterCarInfoContract.MasterCarInfoView view) {
        this.view = view;
    }

    /**
     * Runs the request on the io scheduler and delivers the reply on the main thread, so the
     * observer may update the adapter directly. The subscription belongs to the caller's observer,
     * which the fragments keep in their CompositeDisposable.
     */
    @Override
    public void loadMasterCarInfoList(String token, HashMap<String, Object> params, Observer<MasterCarInfoList> observer) {
        RetrofitClient.createService(CarApi.class)
                .fetchMasterIndexCarInfo(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only forwards to BasePresenter2.
     */
    @Override
    public void attachView(MasterCarInfoContract.MasterCarInfoView view) {
        super.attachView(view);
    }
}
