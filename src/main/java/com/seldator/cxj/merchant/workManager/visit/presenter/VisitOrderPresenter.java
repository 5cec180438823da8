package com.seldator.cxj.merchant.workManager.visit.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;

import app.contract.RefundOrderContract;
import app.network.CarService;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.g0_2;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Pages through tour-car orders filtered by order number and submits refunds.
 */
public class VisitOrderPresenter extends BasePresenter2<RefundOrderContract.RefundOrderView>
        implements RefundOrderContract.RefundOrderPresenter {
    @Override
    public void requestOrderInfo(String token, String orderNum, int pageNum, int pageSize, g0_2<VisitOrderInfo> observer) {
        RetrofitClient.createService(CarService.class)
                .getTourCarOrderInfo(token, orderNum, pageNum, pageSize)
                .subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void refundOrder(String token, HashMap<String, Object> map, g0_2<BaseResp> observer) {
        // The refund fields come from the caller's map, so the required keys are the caller's
        // responsibility.
        RetrofitClient.createService(CarService.class)
                .refundTourCarOrder(token, map)
                .subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
