/*
 * Relays a BaseResp stream to a ResultListener, each item to onSuccess and an error's message to
 * onFailure, with completion ignored. setListener must precede the first emission since callbacks
 * use the listener unchecked.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class ShopResultObserver extends DisposableObserver<BaseResp> {
    ResultListener listener;
    @Override
    public void onNext(BaseResp baseResp) {
        listener.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        // The message passed on may be null.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(ResultListener listener){
        this.listener = listener;
    }
    public interface ResultListener{
        void onSuccess(BaseResp data);
        void onFailure(String msg);
    }
}
