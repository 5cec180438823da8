/*
 * Splits each ResponseData by its code. Code 1 goes to CheckedListener.onSuccess with the index
 * given at construction, and any other code goes to onFailure with the response's own message.
 * Stream errors also end in onFailure, carrying the throwable's message.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckedIndexedObserver implements Observer<ResponseData> {
    private CheckedListener listener;
    private int index;
    public CheckedIndexedObserver(int index) {
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseData responseData) {
        // For example, with index 3 a code of 1 calls onSuccess(data, 3), while a code of 0 calls
        // onFailure(getMsg()) and the index is not passed on.
        if(responseData.getCode() == 1)
        listener.onSuccess(responseData,index);
        else listener.onFailure(responseData.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(CheckedListener listener) {
        this.listener = listener;
    }

    public interface CheckedListener{
        void onSuccess(ResponseData responseData,int index);
        void onFailure(String msg);
    }
}
