/*
 * Submits a car status change built by the caller and reports the ResponseData reply through the
 * caller's observer on the main thread. It holds the view passed to its constructor, but its
 * request method never reads it.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import app.contract.TicketStatusContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ResponsePresenter extends BasePresenter2<TicketStatusContract.TicketStatusView>
        implements TicketStatusContract.TicketStatusPresenter{

    TicketStatusContract.TicketStatusView view;

    public ResponsePresenter(TicketStatusContract.TicketStatusView view){
        // Set only by the constructor; attachView reaches the base class and leaves this field
        // alone.
        this.view=view;
    }

    @Override
    public void attachView(TicketStatusContract.TicketStatusView view) {
        super.attachView(view);
    }

    @Override
    public void updateCarStatus(String token, HashMap<String, Object> map, Observer<ResponseData> observer) {
        // The map goes to updateTourCarStatus unchanged, and success or failure reaches the caller
        // only through the observer.
        RetrofitClient.createService(CarService.class)
                .updateTourCarStatus(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
