/*
 * Forwards each AllBicycleInfoByPage value from an RxJava stream to a callback and turns a stream
 * error into its message string. The callback has to be registered before subscribing because the
 * handlers use it directly.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;

import io.reactivex.observers.DisposableObserver;

public class AllBicycleByPageObserver extends DisposableObserver<AllBicycleInfoByPage> {

    AllBicycleByPageCallback callback;

    public void setCallback(AllBicycleByPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(AllBicycleInfoByPage bicycleInfo) {
        callback.onSuccess(bicycleInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, so the callback cannot see the exception type or stack
        // trace, and it may receive null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * onComplete stays empty, so a caller gets no call when the stream finishes without emitting.
     */
    public interface AllBicycleByPageCallback {
        void onSuccess(AllBicycleInfoByPage info);
        void onError(String message);
    }
}
