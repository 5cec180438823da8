/*
 * Turns an RxJava stream of BicycleBillInfo into calls on a BicycleBillCallback. The callback set
 * through setCallback receives each value and the error message, and nothing is reported on
 * completion.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;

import io.reactivex.observers.DisposableObserver;

public class BicycleBillObserver extends DisposableObserver<BicycleBillInfo> {

    /**
     * The handlers do not null-check it, so setCallback must run before the subscription delivers
     * any event.
     */
    BicycleBillCallback callback;

    public void setCallback(BicycleBillCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BicycleBillInfo billInfo) {
        callback.onSuccess(billInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and getMessage can return null, so onError must accept
        // null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Both methods run on whatever thread the stream delivers its events on.
     */
    public interface BicycleBillCallback {
        void onSuccess(BicycleBillInfo info);
        void onError(String message);
    }
}
