/*
 * Backs the ticket list screen with two independent reads, the tickets themselves and the price
 * templates used as ticket types. Each builds a service, runs on the IO scheduler and calls back
 * on the main thread. Neither call depends on the other's result.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketListInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketTypeInfo;

import app.contract.TicketListContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class TicketListPresenter extends BasePresenter2<TicketListContract.TicketListView>
        implements TicketListContract.TicketListPresenter{

    @Override
    public void requestTicketList(String token, Observer<TicketListInfo> observer) {
        // Token-only read; results arrive as TicketListInfo.
        RetrofitClient.createService(CarService.class)
                .getTourCarTicket(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestTicketTypes(String token, Observer<TicketTypeInfo> observer) {
        // The ticket types come from the price-template endpoint and arrive as TicketTypeInfo.
        RetrofitClient.createService(CarService.class)
                .getTourCarPriceTemplate(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(TicketListContract.TicketListView view) {
        super.attachView(view);
    }
}
