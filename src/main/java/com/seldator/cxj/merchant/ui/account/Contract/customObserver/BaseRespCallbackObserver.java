/*
 * Relays BaseResp results to a BaseRespCallbackListener: each response goes to onSuccess and a
 * stream error goes to onFailure as its message text. Completion is not reported.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.data.bean.BaseResp;

public class BaseRespCallbackObserver extends io.reactivex.observers.DisposableObserver<BaseResp>{

    BaseRespCallbackListener listener;

    public interface BaseRespCallbackListener{
        void onSuccess(BaseResp resp);
        void onFailure(String error);
    }

    @Override
    public void onNext(BaseResp resp) {
        listener.onSuccess(resp);
    }

    @Override
    public void onError(Throwable t) {
        // Throwable.getMessage may return null, and onFailure then receives null.
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
    public void setListener(BaseRespCallbackListener listener) {
        this.listener = listener;
    }
}
