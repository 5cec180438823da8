/*
 * Lists play lines and changes one line's status, and each reply goes to the caller's observer on
 * the main thread. The status update takes a line id and a status string, and its plain BaseResp
 * reply carries no line data, so a caller that wants fresh rows must request the list again.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitLine;

import app.contract.PlayLineContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class VisitLinePresenter extends BasePresenter2<PlayLineContract.PlayLineView> implements PlayLineContract.PlayLinePresenter{
    @Override
    public void requestPlayLine(String token, Observer<VisitLine> observer) {
        // Token-only read, with the lines arriving as VisitLine.
        RetrofitClient.createService(CarService.class)
                .getPlayLine(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updatePlayLineStatus(String token, int id, String status, Observer<BaseResp> observer) {
        // id and status are forwarded to offPlayLine unchanged; no value of status is checked
        // here.
        RetrofitClient.createService(CarService.class)
                .offPlayLine(token, id, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(PlayLineContract.PlayLineView view) {
        super.attachView(view);
    }
}
