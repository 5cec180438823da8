/*
 * Forwards every ResponseData to DataListener.onData whatever its code. Stream errors are
 * forwarded as onFailure with the throwable's message, which may be null.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class ResponseDataObserver extends DisposableObserver<ResponseData> {

    /**
     * Must be set before the first event, because onNext and onError call it without a null check.
     */
    private DataListener listener;

    @Override
    public void onNext(ResponseData responseData) {
        listener.onData(responseData);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public interface DataListener{
        void onData(ResponseData data);
        void onFailure(String msg);
    }
}
