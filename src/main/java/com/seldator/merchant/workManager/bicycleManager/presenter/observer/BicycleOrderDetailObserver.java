/*
 * Hands BicycleOrderDetailInfo from an RxJava subscription to a callback, maps errors to their
 * messages and ignores completion.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderDetailInfo;

import io.reactivex.observers.DisposableObserver;

public class BicycleOrderDetailObserver extends DisposableObserver<BicycleOrderDetailInfo> {

    /**
     * setCallback must run before events arrive, because onNext and onError have no null guard.
     */
    BicycleOrderDetailCallback callback;

    public void setCallback(BicycleOrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BicycleOrderDetailInfo orderDetailInfo) {
        callback.onSuccess(orderDetailInfo);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable itself is dropped, so the receiver cannot tell error kinds apart, and the
        // message may be null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * onSuccess can run more than once if the stream emits several items.
     */
    public interface BicycleOrderDetailCallback {
        void onSuccess(BicycleOrderDetailInfo info);
        void onError(String message);
    }
}
