/*
 * Backs the ticket-print screen with two calls, one reading today's print totals and one
 * submitting a print request described by a caller-built map. Both run on the IO scheduler and
 * report to the caller's observer on the main thread. Neither waits for the other, so any order
 * between them is up to the caller.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.PrintDayTotalData;
import com.seldator.cxj.merchant.workManager.visit.bean.TicketPrintData;

import app.contract.TicketPrintContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PrintDataPresenter extends BasePresenter2<TicketPrintContract.TicketPrintView> implements TicketPrintContract.TicketPrintPresenter{

    @Override
    public void attachView(TicketPrintContract.TicketPrintView view) {
        super.attachView(view);
    }

    @Override
    public void requestPrintDayTotal(String token, Observer<PrintDayTotalData> observer) {
        // A read that takes only the token, with the result arriving as PrintDayTotalData.
        RetrofitClient.createService(CarService.class)
                .getPrintDayTotal(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void printTicket(String token, HashMap<String, Object> map, Observer<TicketPrintData> observer) {
        // The map is forwarded to printTourCarTicket as is, so every key and value it needs must
        // be set by the caller before the call.
        RetrofitClient.createService(CarService.class)
                .printTourCarTicket(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
