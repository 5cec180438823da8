/*
 * Bridges an RxJava stream of AllBicycleInfo to a listener interface: emitted values go to
 * onSuccess and the error's message goes to onError.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;

import io.reactivex.observers.DisposableObserver;

public class AllBicycleObserver extends DisposableObserver<AllBicycleInfo> {

    /**
     * Package-private and unguarded; onNext and onError throw NullPointerException if it is still
     * null when an event arrives.
     */
    AllBicycleCallback callback;

    public void setCallback(AllBicycleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(AllBicycleInfo bicycleInfo) {
        callback.onSuccess(bicycleInfo);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * There is no completion method here, so a stream that finishes with no value produces no call
     * at all.
     */
    public interface AllBicycleCallback {
        void onSuccess(AllBicycleInfo info);
        void onError(String message);
    }
}
