/*
 * Delivers every ResponseData to UncheckedListener.onSuccess regardless of its code, so a response
 * with code 0 still arrives as a success. Stream errors arrive as onFailure with the throwable's
 * message.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

public class UncheckedResponseObserver extends DisposableObserver<ResponseData> {
    private UncheckedListener listener;
    @Override
    public void onNext(ResponseData baseResult) {
        listener.onSuccess(baseResult);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(UncheckedListener listener) {
        this.listener = listener;
    }

    public interface UncheckedListener{
        void onSuccess(ResponseData data);
        void onFailure(String msg);
    }
}
