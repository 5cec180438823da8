/*
 * Sends each BaseResp from an RxJava stream to a StatusResultCallback and turns an error into its
 * message; completion is ignored.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class StatusResultObserver extends DisposableObserver<BaseResp> {

    /**
     * setCallback must run before events arrive, since the handlers call this field without a null
     * check.
     */
    StatusResultCallback callback;

    public void setCallback(StatusResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        callback.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * onSuccess may run several times if the stream emits several responses.
     */
    public interface StatusResultCallback {
        void onSuccess(BaseResp info);
        void onError(String message);
    }
}
