/*
 * Serves the ticket-record screen with three calls: income for a time range, verify records
 * filtered by a caller-built map, and a single record looked up by number. Each call creates its
 * own service, does its network work on the IO scheduler and reports to the caller's observer on
 * the main thread. The calls share no state, so results may arrive in any order when several are
 * in flight.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketByNum;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketRecord;

import app.contract.TicketRecordContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TicketRecordPresenter extends BasePresenter2<TicketRecordContract.TicketRecordView>
        implements TicketRecordContract.TicketRecordPresenter {

    TicketRecordContract.TicketRecordView view;

    public TicketRecordPresenter(TicketRecordContract.TicketRecordView view){
        // The constructor stores the view, but none of the request methods read it.
        this.view=view;
    }

    @Override
    public void attachView(TicketRecordContract.TicketRecordView view) {
        super.attachView(view);
    }

    @Override
    public void requestDayIncome(String token, String startTime, String endTime, Observer<DayIncome> observer) {
        // Same endpoint and chain as the income presenters, offered here so that one presenter
        // covers the whole record screen.
        RetrofitClient.createService(CarService.class)
                .getDayIncome(token, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestTicketRecords(String token, HashMap<String, Object> map, Observer<VisitTicketRecord> observer) {
        // The map is forwarded as is, so any paging or date keys are set by the caller.
        RetrofitClient.createService(CarService.class)
                .getVerifyRecord(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestTicketByNum(String token, String num, Observer<VisitTicketByNum> observer) {
        // The number string is passed through without checks; an unknown number shows up only in
        // the observer's callbacks.
        RetrofitClient.createService(CarService.class)
                .getVerifyRecordByNum(token, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
