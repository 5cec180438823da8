/*
 * Searches vehicle orders through ApiService using a key, an order type and a begin and end time,
 * subscribing on the io scheduler and delivering BicycleOrderInfo to the caller's Observer on the
 * main thread. It keeps no state, so each search is an independent request.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;

import app.bicycle.contract.OrderSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Presenter for searching vehicle orders by a key (order number, phone or plate) within a date range.
 */
public class BicycleOrderInfoPresenter extends BasePresenter2<OrderSearchContract.OrderSearchView> implements OrderSearchContract.OrderSearchPresenter {
    @Override
    public void getBicycleOrder(String token, String key, String orderType, String beginTime, String endTime, Observer<BicycleOrderInfo> observer) {
        // The contract method getBicycleOrder maps onto the service's getBicycleOrderInfo;
        // arguments keep the order key, orderType, beginTime, endTime.
        RetrofitClient.create(ApiService.class)
                .getBicycleOrderInfo(token, key, orderType, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(OrderSearchContract.OrderSearchView view) {
        // Delegates to BasePresenter2 only.
        super.attachView(view);
    }
}
