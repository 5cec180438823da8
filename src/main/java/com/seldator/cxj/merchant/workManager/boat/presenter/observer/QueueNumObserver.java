/*
 * Forwards each CruiseBoatQueueNumInfo from an RxJava stream to a QueueNumCallback: an onNext item
 * becomes onSuccess, and an error becomes onFailure with the throwable's message, which may be
 * null.
 */
package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNumInfo;

public class QueueNumObserver extends io.reactivex.observers.DisposableObserver<CruiseBoatQueueNumInfo> {
    public interface QueueNumCallback{
        void onSuccess(CruiseBoatQueueNumInfo res);

        void onFailure(String message);
    }

    @Override
    public void onNext( CruiseBoatQueueNumInfo result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError( Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    QueueNumCallback callback;

    /**
     * Must be called before subscribing; onNext and onError use the callback without a null check.
     */
    public void setCallback(QueueNumCallback callback){
        this.callback = callback;
    }
}
