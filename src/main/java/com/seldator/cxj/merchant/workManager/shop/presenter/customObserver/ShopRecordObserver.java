/*
 * Hands ShopRecordBean results to a RecordListener, success per item and failure with the error
 * message, with nothing done on completion. The listener must be set before subscribing, because a
 * null listener throws on the first callback.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordBean;

import io.reactivex.observers.DisposableObserver;

public class ShopRecordObserver extends DisposableObserver<ShopRecordBean> {
    private RecordListener listener;

    @Override
    public void onNext(ShopRecordBean shopRecordBean) {
        listener.onSuccess(shopRecordBean);
    }

    @Override
    public void onError(Throwable e) {
        // A throwable without a message gives onFailure a null string.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(RecordListener listener){
        this.listener = listener;
    }
    public interface RecordListener{
        void onSuccess(ShopRecordBean data);
        void onFailure(String msg);
    }


}
