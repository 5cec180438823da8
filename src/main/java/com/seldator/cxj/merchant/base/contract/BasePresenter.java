package com.seldator.cxj.merchant.base.contract;

/**
 * Presenter side of a contract; the view it serves is handed in through attachView.
 */
public interface BasePresenter<V> {
    void attachView(V view);
}
