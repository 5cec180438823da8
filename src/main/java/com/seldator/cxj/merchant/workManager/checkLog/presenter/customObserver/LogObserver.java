/*
 * Passes a stream of LogDataBean results to a two-method callback. Each received model goes to
 * onSuccess, an error's message goes to onFailure, and completion is ignored. setCallback must be
 * called before any event arrives, because the handlers use callback without a null check.
 */
package com.seldator.cxj.merchant.workManager.checkLog.presenter.customObserver;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;

import io.reactivex.observers.DisposableObserver;

public class LogObserver extends DisposableObserver<LogDataBean> {
    LogObserverCallback callback;

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NonNull LogDataBean model) {
        callback.onSuccess(model);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        callback.onFailure(e.getMessage());
    }

    public void setCallback(LogObserverCallback callback) {
        this.callback = callback;
    }

    public interface LogObserverCallback {
        void onSuccess(LogDataBean model);

        void onFailure(String msg);
    }
}
