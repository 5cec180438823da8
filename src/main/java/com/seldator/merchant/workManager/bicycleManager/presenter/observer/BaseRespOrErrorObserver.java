/*
 * Delivers a stream's BaseResp to onSuccess or its failure message to onError. Which method runs
 * depends on which RxJava event arrives, and completion is ignored.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class BaseRespOrErrorObserver extends DisposableObserver<BaseResp> {

    BaseRespOrErrorCallback callback;

    public void setCallback(BaseRespOrErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        // The response is passed on as received; any success or failure code inside it is left for
        // the callback to check.
        callback.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface BaseRespOrErrorCallback {
        void onSuccess(BaseResp info);
        void onError(String message);
    }
}
