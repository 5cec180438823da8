/*
 * Hands a YearAmountBean response to a YearAmountCallback. onNext calls onSuccess, onError calls
 * onFailure with the exception message, and onComplete does nothing. Each instance can be disposed
 * through a CompositeDisposable.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearAmountBean;

import io.reactivex.observers.DisposableObserver;

public class YearAmountObserver extends DisposableObserver<YearAmountBean> {
    YearAmountCallback callback;
    /**
     * Required before subscribing, since both handlers use the callback with no null check.
     */
    public void setCallback(YearAmountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(YearAmountBean yearAmountBean) {
        callback.onSuccess(yearAmountBean);
    }

    @Override
    public void onError(Throwable e) {
        // Passes on the message only, which may be null.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface YearAmountCallback{
        void onSuccess(YearAmountBean bean);
        void onFailure(String msg);
    }
}
