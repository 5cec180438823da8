/*
 * Each contract call builds a fresh BikeApi service through RetrofitClient and hands the caller's
 * observer the subscription. The presenter keeps no state, so it cannot cancel a request; the
 * observer's Disposable is the only handle to it.
 */
package app.boat.presenter;

import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.boat.data.CrashOrderInfo;

import app.boat.contract.CrashOrderContract;
import app.network2.BikeApi;
import app.network2.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks a boat order up by number and starts it on a boat, through BikeApi; replies come on the
 * main thread.
 */
public class BoatOrderPresenter implements CrashOrderContract.Presenter {

    @Override
    public void queryCrashOrder(String token, String orderNum, Observer<CrashOrderInfo> observer) {
        // subscribeOn moves the network call off the main thread, and observeOn brings the reply
        // back to it so the observer may touch views.
        RetrofitClient.createService(BikeApi.class)
                .getOrderByNum(token, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void startCrashOrder(String token, String orderId, String boatNum, Observer<BaseResp> observer) {
        // Same threading as queryCrashOrder; the reply is a plain BaseResp whose code tells
        // success.
        RetrofitClient.createService(BikeApi.class)
                .startOrder(token, orderId, boatNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
