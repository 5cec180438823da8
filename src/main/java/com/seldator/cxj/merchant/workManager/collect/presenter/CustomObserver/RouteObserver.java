/*
 * Checks each ResponseData's code. Code 1 calls RouteListener.onSuccess with the data, and any
 * other code calls onFailure with getMsg(). Stream errors also end in onFailure, as their message.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class RouteObserver extends DisposableObserver<ResponseData> {
    private RouteListener listener;
    @Override
    public void onNext(ResponseData responseData) {
        // For example, code 1 reaches onSuccess(responseData), and code 0 reaches onFailure with
        // the response's message; both need the listener already set.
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

    public void setListener(RouteListener listener) {
        this.listener = listener;
    }

    public interface RouteListener{
        void onSuccess(ResponseData data);
        void onFailure(String msg);
    }
}
