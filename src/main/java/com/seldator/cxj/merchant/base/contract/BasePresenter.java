package com.seldator.cxj.merchant.base.contract;

/**
 * Presenter side of a contract; the view it serves is handed in through attachView.
 */
public interface BasePresenter<V> {
    void attachView(V view);

    /**
     * Cuts off the requests a presenter started itself, so the view gets no result after it is
     * gone; BasePresenter2 does that, and presenters that start none keep this empty default.
     */
    default void detachView() {
    }
}
