/*
 * Searches orders with fetchOrderByNum and hands the reply to an Observer the caller supplies. The
 * caller's observer, not this presenter, handles the result and its disposal.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.OrderSearchInfo;

import car.api.CarApi;
import car.api.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import sightseeing.contract.OrderSearchContract;

public class OrderSearchPresenter extends BasePresenter2<OrderSearchContract.OrderSearchView> implements OrderSearchContract.OrderSearchPresenter {
    OrderSearchContract.OrderSearchView view;

    public OrderSearchPresenter(OrderSearchContract.OrderSearchView view) {
        this.view = view;
    }

    /**
     * The params map goes through exactly as the caller built it. The subscription is not added to
     * the inherited disposables.
     */
    @Override
    public void loadOrderSearch(String token, HashMap<String, Object> params, Observer<OrderSearchInfo> observer) {
        // The result is delivered on the main thread after the request runs on the Schedulers.io()
        // scheduler.
        RetrofitClient.createService(CarApi.class)
                .fetchOrderByNum(token,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only forwards to BasePresenter2.
     */
    @Override
    public void attachView(OrderSearchContract.OrderSearchView view) {
        super.attachView(view);
    }
}
