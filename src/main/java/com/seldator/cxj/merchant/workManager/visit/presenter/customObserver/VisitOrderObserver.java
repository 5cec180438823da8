/*
 * Relays an RxJava stream of VisitOrderInfo to a listener: each value goes to onSuccess unchecked,
 * and an error goes to onFailure as message text.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;

import io.reactivex.observers.DisposableObserver;

public class VisitOrderObserver extends DisposableObserver<VisitOrderInfo> {

    VisitOrderListener listener;

    @Override
    public void onNext(VisitOrderInfo visitOrderInfo) {
        listener.onSuccess(visitOrderInfo);
    }

    @Override

    public void onError(Throwable e) {

        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Set this before subscribing. A null listener makes the first event throw
     * NullPointerException.
     */
    public void setListener(VisitOrderListener listener) {
        this.listener = listener;
    }

    public interface VisitOrderListener {
        void onSuccess(VisitOrderInfo visitOrderInfo);

        void onFailure(String msg);
    }
}
