package com.seldator.cxj.merchant.workManager.boat.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

/**
 * Passes a BaseResp result or the error message to the callback; setCallback must run before any
 * emission arrives.
 */
public class BaseRespObserver extends io.reactivex.observers.d_2<BaseResp> {
    @Override
    public void onNext(@s0.e_2 BaseResp result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(@s0.e_2 Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface BaseRespCallback{
        void onFailure(String message);

        void onSuccess(BaseResp result);
    }

    private BaseRespCallback callback;

    public void setCallback(BaseRespCallback callback){
        this.callback = callback;
    }
}
