/*
 * Forwards each BaseResp from an RxJava stream to a ResultCallback, reports errors by message and
 * ignores completion.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class ResultObserver extends DisposableObserver<BaseResp> {
    /**
     * Set through setCallback before subscribing, because onNext and onError use it without a null
     * check.
     */
    ResultCallback callback;

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        callback.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        // The exception type is lost here, and the message may be null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface ResultCallback {
        void onSuccess(BaseResp info);
        void onError(String message);
    }
}
