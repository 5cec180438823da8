/*
 * Turns AllRecordBean events into calls on one AllRecordListener: onNext reaches onSuccess,
 * onError passes the throwable's message to onFailure, and onComplete is empty.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.ui.account.data.AllRecordBean;

public class AllRecordObserver extends io.reactivex.observers.DisposableObserver<AllRecordBean>{
    AllRecordListener listener;
    public interface AllRecordListener{
        void onSuccess(AllRecordBean bean);
        void onFailure(String error);
    }

    @Override
    public void onNext(AllRecordBean bean) {
        // The listener is read without a null check, so it must be set first.
        listener.onSuccess(bean);

    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
    public void setListener(AllRecordListener listener) {
        this.listener = listener;
    }
}
