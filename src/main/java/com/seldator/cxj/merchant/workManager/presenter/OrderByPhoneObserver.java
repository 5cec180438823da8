/*
 * Delivers a GetOrderByPhoneInfo reply to the view untouched and leaves the code check to it. A
 * failure reaches showError as its message, which may be null.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes a user's orders, or the failure's message, to the OrderByPhoneView set with setView.
 */
public class OrderByPhoneObserver extends DisposableObserver<GetOrderByPhoneInfo> {
    private OrderByPhoneView view;

    /**
     * Must be called before the observer is subscribed, or the first event throws
     * NullPointerException on the null view.
     */
    public void setView(OrderByPhoneView view) {
        this.view = view;
    }

    @Override
    public void onNext(GetOrderByPhoneInfo info) {
        view.showOrderByPhone(info);
    }

    @Override
    public void onError(Throwable e) {
        view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public interface OrderByPhoneView {
        void showOrderByPhone(GetOrderByPhoneInfo info);

        void showError(String errorMsg);
    }
}
