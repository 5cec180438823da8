/*
 * Relays an RxJava stream of VisitTicketVerifyInfo to a listener: each value goes to onSuccess,
 * and an error goes to onFailure as its message text.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketVerifyInfo;

import io.reactivex.observers.DisposableObserver;

public class VisitTicketVerifyObserver extends DisposableObserver<VisitTicketVerifyInfo> {

    private VisitTicketVerifyListener listener;

    @Override
    public void onNext(VisitTicketVerifyInfo visitTicketVerifyInfo) {

        listener.onSuccess(visitTicketVerifyInfo);
    }

    @Override

    public void onError(Throwable e) {

        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Call this before subscribing. While the listener is null, onNext or onError throws
     * NullPointerException, and an empty completion gives no callback at all.
     */
    public void setListener(VisitTicketVerifyListener listener) {
        this.listener = listener;
    }

    public interface VisitTicketVerifyListener {
        void onSuccess(VisitTicketVerifyInfo verifyInfo);

        void onFailure(String msg);
    }
}
