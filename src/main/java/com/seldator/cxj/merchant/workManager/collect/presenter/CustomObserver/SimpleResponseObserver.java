/*
 * Splits each ResponseData by its code: 1 goes to SimpleListener.onSuccess, and any other code
 * goes to onFailure with the response's message. Stream errors become onFailure with their message
 * text.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class SimpleResponseObserver extends DisposableObserver<ResponseData> {

    private SimpleListener listener;


    @Override
    public void onNext(ResponseData responseData) {
        if(responseData.getCode() == 1)
            listener.onSuccess(responseData);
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
     * Set this before subscribing, since onNext and onError call the listener without a null
     * check.
     */
    public void setListener(SimpleListener listener) {
        this.listener = listener;
    }

    public interface SimpleListener{
        void onSuccess(ResponseData data);
        void onFailure(String msg);
    }
}
