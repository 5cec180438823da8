/*
 * Forwards each CrashOrderInfo from an RxJava stream to a CrashOrderCallback: an onNext item
 * becomes onSuccess, and an error becomes onFailure with the throwable's message, which may be
 * null. Completion does nothing.
 */
package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.workManager.boat.data.CrashOrderInfo;

public class CrashOrderObserver extends io.reactivex.observers.DisposableObserver<CrashOrderInfo> {

    public interface CrashOrderCallback{
        void onSuccess(CrashOrderInfo discountInfo);

        void onFailure(String message);
    }

    @Override
    public void onNext(@io.reactivex.annotations.NonNull CrashOrderInfo result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    private CrashOrderCallback callback;

    /**
     * Must be called before the observer is subscribed, since onNext and onError call the callback
     * without checking it.
     */
    public void setCallback(CrashOrderCallback callback){
        this.callback = callback;
    }
}
