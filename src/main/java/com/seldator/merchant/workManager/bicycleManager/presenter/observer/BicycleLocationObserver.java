/*
 * Relays BicycleLocationInfo results from an RxJava stream to a BicycleLocationCallback. Each
 * value goes to onSuccess, an error becomes onError with the exception's message, and completion
 * is swallowed.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;

import io.reactivex.observers.DisposableObserver;

public class BicycleLocationObserver extends DisposableObserver<BicycleLocationInfo> {

    /**
     * Set through setCallback before subscribing; the handlers dereference it directly, so a
     * missing callback fails with NullPointerException.
     */
    BicycleLocationCallback callback;

    public void setCallback(BicycleLocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BicycleLocationInfo locationInfo) {
        // Called once per emitted item, with the value passed unchanged.
        callback.onSuccess(locationInfo);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage may return null, so onError can receive null and should not assume text.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface BicycleLocationCallback {
        void onSuccess(BicycleLocationInfo info);
        void onError(String message);
    }
}
