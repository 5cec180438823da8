/*
 * Bridges a ScenicIncomeInfo request to a ScenicIncomeCallback. A result goes to onSuccess and an
 * error's message to onFailure; onComplete does nothing. The disposable base lets the owner cancel
 * delivery.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicIncomeInfo;

import io.reactivex.observers.DisposableObserver;

public class ScenicIncomeObserver extends DisposableObserver<ScenicIncomeInfo> {
    ScenicIncomeCallback callback;
    /**
     * Must be set before subscribing, because no null check guards the callback.
     */
    public void setCallback(ScenicIncomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(ScenicIncomeInfo incomeInfo) {
        callback.onSuccess(incomeInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message reaches the caller, and it may be null.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface ScenicIncomeCallback{
        void onSuccess(ScenicIncomeInfo incomeInfo);
        void onFailure(String msg);
    }
}
