/*
 * Forwards BaseResp responses from an RxJava stream to a CommandResultCallback, sends a failure's
 * message to onError and ignores completion.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class CommandResultObserver extends DisposableObserver<BaseResp> {

    /**
     * Must be set before subscribing, because both handlers call it without a null check.
     */
    CommandResultCallback callback;

    public void setCallback(CommandResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        callback.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        // Null is passed through when the exception carries no message.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface CommandResultCallback {
        void onSuccess(BaseResp info);
        void onError(String message);
    }
}
