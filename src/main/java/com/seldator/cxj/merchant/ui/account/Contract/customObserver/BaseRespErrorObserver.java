/*
 * Relays each BaseResp to a BaseRespErrorListener's onSuccess and a stream error's message to its
 * onFailure; onComplete does nothing.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.data.bean.BaseResp;

public class BaseRespErrorObserver extends io.reactivex.observers.DisposableObserver<BaseResp> {
    BaseRespErrorListener listener;

    public interface BaseRespErrorListener{
        void onSuccess(BaseResp resp);
        void onFailure(String error);
    }

    @Override
    public void onNext(BaseResp resp) {
        // setListener has to be called before any event arrives, since a null listener makes this
        // line throw.
        listener.onSuccess(resp);
    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(BaseRespErrorListener listener) {
        this.listener = listener;
    }
}
