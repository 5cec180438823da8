package com.seldator.cxj.merchant.base.contract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base class of the presenters. Each presenter keeps its own view field, so attachView here only
 * gives subclasses a super call to make.
 */
public class BasePresenter2<V> {
    /**
     * Subscriptions a presenter makes itself; detachView disposes those still running.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
    }

    public void detachView() {
        disposables.clear();
    }
}
