/*
 * Relays an RxJava stream of VisitCarManagerInfo to a listener: onNext forwards each value as it
 * is, and onError forwards only the exception's message.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;

import io.reactivex.observers.DisposableObserver;

public class VisitCarManagerObserver extends DisposableObserver<VisitCarManagerInfo> {
    private VisitCarManagerListener listener;

    @Override
    public void onNext(VisitCarManagerInfo visitCarManagerInfo) {
        listener.onSuccess(visitCarManagerInfo);
    }

    @Override

    public void onError(Throwable e) {

        // The message may be null for an exception created without one, so the listener can
        // receive null here.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(VisitCarManagerListener listener) {
        this.listener = listener;
    }

    public interface VisitCarManagerListener {
        void onSuccess(VisitCarManagerInfo visitCarManagerInfo);

        void onFailure(String msg);
    }
}
