/*
 * Connects an RxJava stream of BicycleOrderInfo to a BicycleOrderCallback. It forwards every
 * emitted value, reduces a failure to its message, and makes no call when the stream completes.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;

import io.reactivex.observers.DisposableObserver;

public class BicycleOrderObserver extends DisposableObserver<BicycleOrderInfo> {

    /**
     * Holds the only receiver; setCallback must run before the subscription emits, since the
     * handlers do not check for null.
     */
    BicycleOrderCallback callback;

    public void setCallback(BicycleOrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BicycleOrderInfo bicycleOrderInfo) {
        callback.onSuccess(bicycleOrderInfo);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, so onError should handle a null message.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Only the error message crosses this interface, so callers cannot inspect the exception.
     */
    public interface BicycleOrderCallback {
        void onSuccess(BicycleOrderInfo info);
        void onError(String message);
    }
}
