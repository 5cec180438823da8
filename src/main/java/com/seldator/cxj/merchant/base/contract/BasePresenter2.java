package com.seldator.cxj.merchant.base.contract;

/**
 * Base class of the presenters. Each presenter keeps its own view field, so attachView here only
 * gives subclasses a super call to make.
 */
public class BasePresenter2<V> {

    public void attachView(V view) {
    }
}
