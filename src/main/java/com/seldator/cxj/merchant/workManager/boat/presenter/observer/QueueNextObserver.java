/*
 * Forwards each CruiseBoatQueueNextInfo from an RxJava stream to a QueueNextCallback, passing back
 * with every result the position given to setCallback. An error becomes onFailure with the
 * throwable's message, which may be null.
 */
package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueNextInfo;

public class QueueNextObserver extends io.reactivex.observers.DisposableObserver<CruiseBoatQueueNextInfo> {
    public interface QueueNextCallback{
        void onFailure(String message);

        void onSuccess(CruiseBoatQueueNextInfo res,int position);
    }

    @Override
    public void onNext( CruiseBoatQueueNextInfo result) {
        callback.onSuccess(result,position);
    }

    @Override
    public void onError( Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    int position;
    QueueNextCallback callback;

    /**
     * Sets both values together and must run before subscribing. The position is returned
     * unchanged with each result, so one callback can tell apart the replies for different
     * positions.
     */
    public void setCallback(QueueNextCallback callback,int position){
        this.callback = callback;
        this.position = position;
    }
}
