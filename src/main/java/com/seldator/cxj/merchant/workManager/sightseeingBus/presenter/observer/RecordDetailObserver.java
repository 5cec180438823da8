/*
 * Delivers a RecordDetailInfo response through a RecordDetailCallback. The value goes to
 * onSuccess, an error's message goes to onFailure, and completion is ignored. It can be disposed
 * like any DisposableObserver.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailInfo;

import io.reactivex.observers.DisposableObserver;

public class RecordDetailObserver extends DisposableObserver<RecordDetailInfo> {
    RecordDetailCallback callback;
    /**
     * Call this before subscribing, since both event handlers use the callback unchecked.
     */
    public void setCallback(RecordDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(RecordDetailInfo recordDetailInfo) {
        callback.onSuccess(recordDetailInfo);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is not passed on, only its message, which may be null.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface RecordDetailCallback{
        void onSuccess(RecordDetailInfo recordDetailInfo);
        void onFailure(String msg);
    }
}
