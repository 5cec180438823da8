/*
 * Reports each ResponseData to a GuardedListener. Code 1 means onSuccess with the constructor's
 * index, and any other code means onFailure with getMsg(). Stream throwables also become onFailure
 * with their message, so the listener gets the same call for a rejected response and a failed
 * stream.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GuardedIndexedObserver implements Observer<ResponseData> {
    private GuardedListener listener;
    private int index;
    public GuardedIndexedObserver(int index) {
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseData responseData) {
        // Only code 1 counts as success; for example, codes 2 and -1 both take the failure branch.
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

    public void setListener(GuardedListener listener) {
        this.listener = listener;
    }

    public interface GuardedListener{
        void onSuccess(ResponseData responseData,int index);
        void onFailure(String msg);
    }
}
