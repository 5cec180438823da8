/*
 * Passes an OrderSearchInfo result on to an OrderSearchCallback. onNext calls onSuccess with the
 * value and onError calls onFailure with the exception message. onComplete is a no-op, and the
 * observer can be disposed to stop further delivery.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.OrderSearchInfo;

import io.reactivex.observers.DisposableObserver;

public class OrderSearchObserver extends DisposableObserver<OrderSearchInfo> {
    OrderSearchCallback callback;
    /**
     * Needed before events flow, as neither handler checks for null.
     */
    public void setCallback(OrderSearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(OrderSearchInfo orderSearchInfo) {
        callback.onSuccess(orderSearchInfo);
    }

    @Override
    public void onError(Throwable e) {
        // Forwards only the message text, which may be null.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface OrderSearchCallback{
        void onSuccess(OrderSearchInfo orderSearchInfo);
        void onFailure(String msg);
    }
}
