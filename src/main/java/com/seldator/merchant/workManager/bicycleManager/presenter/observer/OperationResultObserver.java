/*
 * Relays each BaseResp from an RxJava stream to an OperationResultCallback and reports errors by
 * message only.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class OperationResultObserver extends DisposableObserver<BaseResp> {

    /**
     * Unset until setCallback runs; an event that arrives before that throws NullPointerException.
     */
    OperationResultCallback callback;

    public void setCallback(OperationResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        // The response is passed unchanged; checking any status it carries is up to the callback.
        callback.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
    }

    /**
     * Completion is not forwarded.
     */
    @Override
    public void onComplete() {

    }

    public interface OperationResultCallback {
        void onSuccess(BaseResp info);
        void onError(String message);
    }
}
