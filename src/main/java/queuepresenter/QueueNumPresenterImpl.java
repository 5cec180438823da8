/*
 * Sends a station's two queue requests, listing its queues and calling the next number, through a
 * BikeApi service from RetrofitClient. Each method subscribes the caller's Observer directly, so
 * the observer gets success, error and completion and owns disposal. No state is kept between
 * calls.
 */
package queuepresenter;

import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNextInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNumInfo;

import app.network2.BikeApi;
import app.network2.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import queuecontract.QueueNumContract;

/**
 * Lists a station's queues and calls the next number through BikeApi; replies come on the main
 * thread.
 */
public class QueueNumPresenterImpl implements QueueNumContract.QueueNumPresenter {

    @Override
    public void getQueueList(String token, int siteId, String itemId, Observer<CruiseBoatQueueNumInfo> observer) {
        // The request runs on the io scheduler, and observeOn moves delivery to the main thread so
        // the observer may update views.
        RetrofitClient.createService(BikeApi.class)
                .getCallNum(token, siteId, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void callNext(String token, int siteId, long callId, String itemInfoId, Observer<CruiseBoatQueueNextInfo> observer) {
        // Same chain as getQueueList; the call id and item info id pass through unchanged.
        RetrofitClient.createService(BikeApi.class)
                .nextCall(token, siteId, callId, itemInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
