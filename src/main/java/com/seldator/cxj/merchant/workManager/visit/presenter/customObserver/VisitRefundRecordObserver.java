/*
 * Relays an RxJava stream of VisitRefundRecordInfo to a listener: each value goes to onSuccess,
 * and an error goes to onFailure as its message. Disposing the observer stops any later callbacks.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitRefundRecordInfo;

import io.reactivex.observers.DisposableObserver;

public class VisitRefundRecordObserver extends DisposableObserver<VisitRefundRecordInfo> {

    VisitRefundRecordListener listener;

    @Override
    public void onNext(VisitRefundRecordInfo visitRefundRecordInfo) {
        listener.onSuccess(visitRefundRecordInfo);

    }

    @Override

    public void onError(Throwable e) {

        listener.onFailure(e.getMessage());
    }

    /**
     * Completion is ignored, so a stream that ends without a value leaves the listener uncalled.
     */
    @Override
    public void onComplete() {

    }

    public void setListener(VisitRefundRecordListener listener) {
        this.listener = listener;
    }

    public interface VisitRefundRecordListener {
        void onSuccess(VisitRefundRecordInfo visitRefundRecordInfo);

        void onFailure(String msg);
    }
}
