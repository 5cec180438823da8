/*
 * Passes OrderInfo values from an RxJava stream to an OrderCallback and converts errors to their
 * message text; completion is ignored.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;

import io.reactivex.observers.DisposableObserver;

public class OrderObserver extends DisposableObserver<OrderInfo> {

    /**
     * setCallback must run before the first event, since there is no null check.
     */
    OrderCallback callback;

    public void setCallback(OrderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(OrderInfo orderInfo) {
        callback.onSuccess(orderInfo);
    }

    @Override
    public void onError(Throwable e) {
        // The message may be null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * onSuccess runs once per emitted OrderInfo.
     */
    public interface OrderCallback {
        void onSuccess(OrderInfo info);
        void onError(String message);
    }
}
