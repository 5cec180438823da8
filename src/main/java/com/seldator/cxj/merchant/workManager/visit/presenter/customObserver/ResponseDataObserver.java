/*
 * Relays an RxJava stream of ResponseData to a listener and returns, with each value, the tag
 * fixed when the observer was constructed. An error reaches onFailure as message text without the
 * tag. setListener must run before subscribing.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class ResponseDataObserver extends DisposableObserver<ResponseData> {
    private ResponseDataListener listener;
    private String tag;
    public ResponseDataObserver(String tag){
        this.tag = tag;
    }

    @Override
    public void onNext(ResponseData responseData) {
        listener.onSuccess(responseData,tag);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Until this runs the listener is null, so any event that arrives first throws
     * NullPointerException in onNext or onError.
     */
    public void setListener(ResponseDataListener listener) {
        this.listener = listener;
    }

    public interface ResponseDataListener {
        void onSuccess(ResponseData responseData,String tag);

        void onFailure(String msg);
    }
}
