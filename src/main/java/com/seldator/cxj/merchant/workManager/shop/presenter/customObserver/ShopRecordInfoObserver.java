/*
 * Passes each ShopRecordInfoByNum result to a RecordInfoListener's onSuccess and an error's
 * message to onFailure, leaving completion unhandled. The listener field is dereferenced directly,
 * so setListener must be called before the stream emits.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordInfoByNum;

import io.reactivex.observers.DisposableObserver;

public class ShopRecordInfoObserver extends DisposableObserver<ShopRecordInfoByNum> {
    private RecordInfoListener listener;
    @Override
    public void onNext(ShopRecordInfoByNum shopRecordInfoByNum) {
        listener.onSuccess(shopRecordInfoByNum);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message text reaches the listener, and it may be null.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(RecordInfoListener listener){
        this.listener = listener;
    }
    public interface RecordInfoListener{
        void onSuccess(ShopRecordInfoByNum data);
        void onFailure(String msg);
    }
}
