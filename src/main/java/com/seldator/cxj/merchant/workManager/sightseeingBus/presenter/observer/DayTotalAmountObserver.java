/*
 * Turns one DayTotalAmountInfo request into callback calls. onNext hands the value to onSuccess,
 * onError hands the exception's message to onFailure, and completion does nothing. As a
 * DisposableObserver it can be added to a CompositeDisposable and disposed.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayTotalAmountInfo;

import io.reactivex.observers.DisposableObserver;

public class DayTotalAmountObserver extends DisposableObserver<DayTotalAmountInfo> {
    DayTotalAmountCallback callback;
    /**
     * Set this before subscribing, because both events call the callback with no null check.
     */
    public void setCallback(DayTotalAmountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(DayTotalAmountInfo totalAmountInfo) {
        callback.onSuccess(totalAmountInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and it can be null for an exception that has none.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface DayTotalAmountCallback{
        void onSuccess(DayTotalAmountInfo totalAmountInfo);
        void onFailure(String msg);
    }
}
