/*
 * Fetches one order's detail with fetchOrderDetail and delivers it, on the main thread, to an
 * Observer chosen by the caller.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailInfo;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sightseeing.contract.RecordDetailContract;

public class RecordDetailPresenter extends BasePresenter2<RecordDetailContract.RecordDetailView> implements RecordDetailContract.RecordDetailPresenter {
    RecordDetailContract.RecordDetailView view;

    public RecordDetailPresenter(RecordDetailContract.RecordDetailView view) {
        this.view = view;
    }

    /**
     * Unlike the map-based presenters, the two ids travel as separate arguments. The request runs
     * on the io scheduler, and the caller's observer holds the subscription.
     */
    @Override
    public void loadRecordDetail(String token, String masterId, String orderId, Observer<RecordDetailInfo> observer) {
        // The master id and order id are passed as given, with no null check here.
        RetrofitClient.createService(CarApi.class)
                .fetchOrderDetail(token, masterId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only forwards to BasePresenter2.
     */
    @Override
    public void attachView(RecordDetailContract.RecordDetailView view) {
        super.attachView(view);
    }
}
