/*
 * Routes each ResponseData by its code. Code 1 sends the data and the final index fixed at
 * construction to FinalListener.onSuccess, and any other code sends the response message to
 * onFailure. The Disposable from onSubscribe is not kept, so this observer holds no handle to
 * cancel its stream.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FinalIndexedObserver implements Observer<ResponseData> {
    private FinalListener listener;
    private final int index;
    public FinalIndexedObserver(int index) {
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseData responseData) {
        if (responseData.getCode() == 1)listener.onSuccess(responseData,index);
        else listener.onFailure(responseData.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Set this before subscribing, because events that arrive with no listener throw
     * NullPointerException.
     */
    public void setListener(FinalListener listener) {
        this.listener = listener;
    }

    public interface FinalListener{
        void onSuccess(ResponseData data,int index);
        void onFailure(String msg);
    }
}
