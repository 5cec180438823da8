/*
 * Adapts an RxJava stream of BaseResp to a two-method callback. Each emitted response goes to
 * onSuccess, a failure goes to onError as its message text, and completion is not reported.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class ActionResultObserver extends DisposableObserver<BaseResp> {

    /**
     * Must be set through setCallback before the stream emits, since both handlers call it without
     * a null check.
     */
    ActionResultCallback callback;

    public void setCallback(ActionResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        callback.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface ActionResultCallback {
        void onSuccess(BaseResp info);
        void onError(String message);
    }
}
