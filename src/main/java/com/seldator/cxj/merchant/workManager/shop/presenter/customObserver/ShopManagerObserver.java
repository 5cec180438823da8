/*
 * Relays ShopManagerInfo results to a ManagerListener, each item to onSuccess and any error's
 * message to onFailure, while onComplete is a no-op. Call setListener before subscribing; the
 * callbacks use the field with no null check.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.shop.bean.ShopManagerInfo;

import io.reactivex.observers.DisposableObserver;

public class ShopManagerObserver extends DisposableObserver<ShopManagerInfo> {
    ManagerListener listener;

    @Override
    public void onNext(ShopManagerInfo shopManagerInfo) {
        listener.onSuccess(shopManagerInfo);
    }

    @Override
    public void onError(Throwable e) {
        // onFailure gets only the message, so the exception type and stack are lost here.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(ManagerListener listener){
        this.listener = listener;
    }
    public interface ManagerListener{
        void onSuccess(ShopManagerInfo data);
        void onFailure(String msg);
    }
}
