/*
 * Looks up tour-car order details by order number with page arguments, and submits refunds
 * described by a caller-built map. Both calls run on the IO scheduler and report to the caller's
 * observer on the main thread. The presenter holds no state between calls.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;

import app.contract.RefundOrderContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class VisitOrderPresenter extends BasePresenter2<RefundOrderContract.RefundOrderView>
        implements RefundOrderContract.RefundOrderPresenter {
    @Override
    public void requestOrderInfo(String token, String orderNum, int pageNum, int pageSize, Observer<VisitOrderInfo> observer) {
        // pageNum and pageSize are passed straight through, so the caller tracks which page comes
        // next.
        RetrofitClient.createService(CarService.class)
                .getTourCarOrderInfo(token, orderNum, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void refundOrder(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
        // The refund map is forwarded unchanged, and the plain BaseResp reply is the only signal
        // of the outcome.
        RetrofitClient.createService(CarService.class)
                .refundTourCarOrder(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
