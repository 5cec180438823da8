/*
 * Sends each ShopVerifyBean result to a VerifyListener's onSuccess and any error's message to
 * onFailure, doing nothing on completion. The listener must be set first; a null listener throws
 * as soon as a callback arrives.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyBean;

import io.reactivex.observers.DisposableObserver;

public class ShopVerifyObserver extends DisposableObserver<ShopVerifyBean> {
    private VerifyListener listener;

    @Override
    public void onNext(ShopVerifyBean shopVerifyBean) {
        listener.onSuccess(shopVerifyBean);
    }

    @Override
    public void onError(Throwable e) {
        // onFailure receives the message alone, possibly null.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(VerifyListener listener){
        this.listener = listener;
    }
    public interface VerifyListener{
        void onSuccess(ShopVerifyBean data);
        void onFailure(String msg);
    }
}
