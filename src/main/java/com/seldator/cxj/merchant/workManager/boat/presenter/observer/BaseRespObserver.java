/*
 * Forwards each BaseResp from an RxJava stream to a BaseRespCallback: an onNext item becomes
 * onSuccess, and an error becomes onFailure with the throwable's message, which may be null.
 * Completion does nothing.
 */
package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

public class BaseRespObserver extends io.reactivex.observers.DisposableObserver<BaseResp> {
    @Override
    public void onNext(@io.reactivex.annotations.NonNull BaseResp result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface BaseRespCallback{
        void onFailure(String message);

        void onSuccess(BaseResp result);
    }

    private BaseRespCallback callback;

    /**
     * Must be called before the observer is subscribed, because onNext and onError call the
     * callback without a null check.
     */
    public void setCallback(BaseRespCallback callback){
        this.callback = callback;
    }
}
