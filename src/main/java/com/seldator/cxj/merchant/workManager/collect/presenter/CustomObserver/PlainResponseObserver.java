/*
 * Checks each ResponseData's code, calling PlainListener.onSuccess for 1 and onFailure with the
 * response message otherwise. Errors become onFailure with their message. Because it is a
 * DisposableObserver, the instance can be kept and disposed to cancel the stream.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class PlainResponseObserver extends DisposableObserver<ResponseData> {
    private PlainListener listener;

    @Override
    public void onNext(ResponseData baseResult) {
        if(baseResult.getCode() == 1)
            listener.onSuccess(baseResult);
        else listener.onFailure(baseResult.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(PlainListener listener) {
        this.listener = listener;
    }

    public interface PlainListener{
        void onSuccess(ResponseData data);
        void onFailure(String msg);
    }
}
