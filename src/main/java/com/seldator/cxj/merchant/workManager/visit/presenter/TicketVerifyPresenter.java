/*
 * Handles ticket checks by number in two calls, one that verifies a ticket and one that only reads
 * its details. Both run on the IO scheduler and call back on the main thread. Which one runs
 * first, if either, is the caller's choice, since neither method calls the other.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.VerifyTicketInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketVerifyInfo;

import app.contract.TicketVerifyContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class TicketVerifyPresenter extends BasePresenter2<TicketVerifyContract.TicketVerifyView>
        implements TicketVerifyContract.TicketVerifyPresenter{

    private TicketVerifyContract.TicketVerifyView view;

    public TicketVerifyPresenter(TicketVerifyContract.TicketVerifyView view){
        // This private field is set only here; attachView updates the base class only.
        this.view=view;
    }

    @Override
    public void attachView(TicketVerifyContract.TicketVerifyView view) {
        super.attachView(view);
    }

    @Override
    public void verifyTicket(String token, String num, Observer<VisitTicketVerifyInfo> observer) {
        // Sends the verification itself; the reply type is VisitTicketVerifyInfo, not the detail
        // type used below.
        RetrofitClient.createService(CarService.class)
                .verifyTicket(token, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void requestVerifyTicketInfo(String token, String num, Observer<VerifyTicketInfo> observer) {
        // Reads ticket details for the same kind of number without verifying, and returns
        // VerifyTicketInfo.
        RetrofitClient.createService(CarService.class)
                .getVerifyTicket(token, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
