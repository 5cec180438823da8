/*
 * Forwards each CruiseBoatQueueMenuInfo from an RxJava stream to a QueueMenuCallback: an onNext
 * item becomes onSuccess, and an error becomes onFailure with the throwable's message, which may
 * be null.
 */
package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueMenuInfo;

public class QueueMenuObserver extends io.reactivex.observers.DisposableObserver<CruiseBoatQueueMenuInfo> {
    public interface QueueMenuCallback{
        void onFailure(String message);

        void onSuccess(CruiseBoatQueueMenuInfo res);
    }

    @Override
    public void onNext( CruiseBoatQueueMenuInfo result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError( Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    QueueMenuCallback callback;

    /**
     * Must be called before subscribing; onNext and onError use the callback without a null check.
     */
    public void setCallback(QueueMenuCallback callback){
        this.callback = callback;
    }
}
