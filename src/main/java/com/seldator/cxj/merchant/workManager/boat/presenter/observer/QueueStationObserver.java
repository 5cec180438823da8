/*
 * Forwards each CruiseBoatQueueStationInfo from an RxJava stream to a QueueStationCallback: an
 * onNext item becomes onSuccess, and an error becomes onFailure with the throwable's message,
 * which may be null.
 */
package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueStationInfo;

public class QueueStationObserver extends io.reactivex.observers.DisposableObserver<CruiseBoatQueueStationInfo> {
    public interface QueueStationCallback{
        void onFailure(String message);

        void onSuccess(CruiseBoatQueueStationInfo res);
    }

    @Override
    public void onNext( CruiseBoatQueueStationInfo result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError( Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    QueueStationCallback callback;

    /**
     * Must be called before subscribing, since onNext and onError call the callback without a null
     * check.
     */
    public void setCallback(QueueStationCallback callback){
        this.callback = callback;
    }
}
