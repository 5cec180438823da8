/*
 * Fetches one station's information by token and station id. The result goes to the view's
 * showStationInfo, and any error message goes to showError. The request runs on the io scheduler
 * and reports on the Android main thread.
 */
package com.seldator.cxj.merchant.ui.station.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.station.data.StationInformation;
import com.seldator.cxj.merchant.ui.station.presenter.contract.StationContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.ApiClient;
import network.ApiService;

public class StationInfoPresenter extends BasePresenter2<StationContract.StationView> implements StationContract.StationPresenter {
    StationContract.StationView view;

    public StationInfoPresenter(StationContract.StationView view) {
        this.view = view;
    }

    @Override
    public void getStationInfo(String token, String cxStationId) {
        // The station id is sent as a plain string argument rather than inside a map.
        ApiClient.create(ApiService.class).getStationInfo(token,cxStationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StationInformation>() {
                    // The Disposable is not stored, so nothing in this class can cancel this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StationInformation value) {
                        view.showStationInfo(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                          // getMessage may return null, and that null is passed to the view
                          // unchanged.
                          view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only forwards to the base class; the callbacks keep using the view field set by the
     * constructor.
     */
    @Override
    public void attachView(StationContract.StationView view) {
        super.attachView(view);
    }
}
