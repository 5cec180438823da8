/*
 * Forwards BicycleDetailInfo from an RxJava stream to a callback and passes a failure on as its
 * message string only; completion produces no callback.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;

import io.reactivex.observers.DisposableObserver;

public class BicycleDetailObserver extends DisposableObserver<BicycleDetailInfo> {

    BicycleDetailCallback callback;

    /**
     * Must be called before subscribing, because onNext and onError use the field without checking
     * for null.
     */
    public void setCallback(BicycleDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BicycleDetailInfo detailInfo) {
        // Each emitted value reaches onSuccess unchanged.
        callback.onSuccess(detailInfo);
    }

    @Override
    public void onError(Throwable e) {
        // A null message is possible when the exception has none.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface BicycleDetailCallback {
        void onSuccess(BicycleDetailInfo info);
        void onError(String message);
    }
}
