/*
 * Adapts a MasterCarInfoList request to a two-method callback. A delivered list goes to onSuccess
 * and a failure's message goes to onFailure, while completion is ignored. The disposable base lets
 * an owner cancel it.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.MasterCarInfoList;

import io.reactivex.observers.DisposableObserver;

public class MasterCarInfoObserver extends DisposableObserver<MasterCarInfoList> {
    MasterCarInfoCallback callback;
    /**
     * Has to be called before subscribing, because the callback is used without a null check.
     */
    public void setCallback(MasterCarInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(MasterCarInfoList masterCarInfoList) {
        callback.onSuccess(masterCarInfoList);
    }

    @Override
    public void onError(Throwable e) {
        // The error is reduced to its message, which can be null.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface MasterCarInfoCallback{
        void onSuccess(MasterCarInfoList masterCarInfoList);
        void onFailure(String msg);
    }
}
