/*
 * Splits each ResponseData by its code: 1 goes to Callback.onSuccess, and any other value goes to
 * onFailure with the response message. Stream errors become onFailure with their message.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class ResponseObserver extends DisposableObserver<ResponseData> {
    /**
     * Package-private and set through setCallback. It must be set before the first event, or
     * onNext and onError throw NullPointerException.
     */
    Callback callback;
    @Override
    public void onNext(ResponseData responseData) {
        if(responseData.getCode() == 1){
            callback.onSuccess(responseData);
        }else {
            callback.onFailure(responseData.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        void onSuccess(ResponseData responseData);
        void onFailure(String msg);
    }
}
