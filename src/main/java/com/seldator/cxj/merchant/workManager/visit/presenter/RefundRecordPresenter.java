/*
 * Fetches refund records with a caller-built filter map and delivers the VisitRefundRecordInfo
 * reply on the main thread. It keeps no view reference and no state between calls.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitRefundRecordInfo;

import app.contract.RefundRecordContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RefundRecordPresenter extends BasePresenter2<RefundRecordContract.RefundRecordView>
        implements RefundRecordContract.RefundRecordPresenter{
    @Override
    public void requestRefundRecords(String token, HashMap<String, Object> map, Observer<VisitRefundRecordInfo> observer) {
        // The map is forwarded unchanged, and paging or filtering depends only on what the caller
        // puts in it.
        RetrofitClient.createService(CarService.class)
                .getTourCarOrderRefund(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
