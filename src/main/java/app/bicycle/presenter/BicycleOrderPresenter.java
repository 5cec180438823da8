/*
 * Sends order requests for the refund contract: creating an order, updating one, and fetching one
 * order's detail. Every method forwards to the matching ApiService call, runs on the io scheduler
 * and reports to the caller's Observer on the main thread, with no state kept between calls.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderDetailInfo;

import app.bicycle.contract.RefundContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class BicycleOrderPresenter extends BasePresenter2<RefundContract.OrderDetailView> implements RefundContract.OrderDetailPresenter {
    @Override
    public void submitOrder(String token, HashMap<String, Object> params, Observer<BaseResp> observer) {
        // submitOrder and updateOrder have the same signature and free-form map; the only
        // difference is the service endpoint they reach, so the caller decides the map contents
        // for each.
        RetrofitClient.create(ApiService.class)
                .submitOrder(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void updateOrder(String token, HashMap<String, Object> params, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .updateOrder(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getOrderDetail(String token, String orderId, Observer<BicycleOrderDetailInfo> observer) {
        // The detail request is keyed solely by orderId and yields a BicycleOrderDetailInfo.
        RetrofitClient.create(ApiService.class)
                .getOrderDetail(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(RefundContract.OrderDetailView view) {
        // Adds nothing beyond BasePresenter2.
        super.attachView(view);
    }
}
