/*
 * Passes every ResponseData, whatever its code, to an IndexedListener along with the index given
 * at construction. Stream errors are passed on as their message text.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class IndexedObserver implements Observer<ResponseData> {
    private IndexedListener listener;
    private int index;
    public IndexedObserver(int index) {
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseData responseData) {
            // There is no code check, so responses with any code arrive here as successes; callers
            // that need filtering must check getCode() themselves.
            listener.onSuccess(responseData,index);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(IndexedListener listener) {
        this.listener = listener;
    }

    public interface IndexedListener{
        void onSuccess(ResponseData responseData,int index);
        void onFailure(String msg);
    }
}
