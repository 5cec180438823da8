/*
 * Forwards every ResponseData to a BasicListener together with the index fixed at construction,
 * and forwards errors as their message. No response code is checked, so any delivered item counts
 * as a success.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BasicIndexedObserver implements Observer<ResponseData> {
    private BasicListener listener;
    private int index;
    public BasicIndexedObserver(int index) {
        this.index = index;
    }

    /**
     * Index keeps its default of 0, so every success from an instance built this way reports index
     * 0.
     */
    public BasicIndexedObserver( ) {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseData responseData) {
        // setListener must be called before the first event, or this call throws
        // NullPointerException.
        listener.onSuccess(responseData,index);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(BasicListener listener) {
        this.listener = listener;
    }

    public interface BasicListener{
        void onSuccess(ResponseData responseData,int index);
        void onFailure(String msg);
    }
}
