/*
 * Forwards a BaseResp stream to an ActionListener: onNext becomes onSuccess, onError becomes
 * onFailure with the throwable's message, and completion does nothing. setListener must run before
 * results arrive, since each callback calls the listener without a null check.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class ShopActionObserver extends DisposableObserver<BaseResp> {
    ActionListener listener;

    @Override
    public void onNext(BaseResp baseResp) {
        listener.onSuccess(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, so onFailure may receive null.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(ActionListener listener){
        this.listener = listener;
    }
    public interface ActionListener{
        void onSuccess(BaseResp data);
        void onFailure(String msg);
    }
}
