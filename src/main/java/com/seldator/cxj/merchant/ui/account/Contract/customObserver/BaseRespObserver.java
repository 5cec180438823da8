/*
 * Delivers BaseResp items to a BaseRespListener through onSuccess and reports a failed stream to
 * onFailure with only the throwable's message. The completion signal is ignored.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.data.bean.BaseResp;

public class BaseRespObserver extends io.reactivex.observers.DisposableObserver<BaseResp> {

    BaseRespListener listener;

    public interface BaseRespListener{
        void onSuccess(BaseResp resp);
        void onFailure(String error);
    }

    @Override
    public void onNext(BaseResp resp) {
        // Requires setListener beforehand, as there is no null guard.
        listener.onSuccess(resp);
    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
    public void setListener(BaseRespListener listener) {
        this.listener = listener;
    }
}
