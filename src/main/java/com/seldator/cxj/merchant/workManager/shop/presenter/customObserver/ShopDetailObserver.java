/*
 * Turns ShopDetailInfo results into DetailListener calls, success on each item and failure with
 * the error message, ignoring completion. The listener has to be set before subscribing, as a null
 * listener throws on the first callback.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.shop.bean.ShopDetailInfo;

import io.reactivex.observers.DisposableObserver;

public class ShopDetailObserver extends DisposableObserver<ShopDetailInfo> {
    DetailListener listener;

    @Override
    public void onNext(ShopDetailInfo shopDetailInfo) {
        listener.onSuccess(shopDetailInfo);
    }

    @Override
    public void onError(Throwable e) {
        // The message may be null when the throwable carries none.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(DetailListener listener){
        this.listener = listener;
    }
    public interface DetailListener{
        void onSuccess(ShopDetailInfo data);
        void onFailure(String msg);
    }
}
