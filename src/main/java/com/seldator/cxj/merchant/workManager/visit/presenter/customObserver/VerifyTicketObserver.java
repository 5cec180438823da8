/*
 * Relays an RxJava stream of VerifyTicketInfo to a listener: each value goes to onSuccess without
 * inspecting its contents, and an error goes to onFailure as its message.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VerifyTicketInfo;

import io.reactivex.observers.DisposableObserver;

public class VerifyTicketObserver extends DisposableObserver<VerifyTicketInfo> {
    private VerifyTicketListener listener;

    @Override
    public void onNext(VerifyTicketInfo verifyTicketInfo) {

        listener.onSuccess(verifyTicketInfo);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    /**
     * Empty: completion is not reported, so an empty stream ends silently from the listener's
     * side.
     */
    @Override
    public void onComplete() {

    }

    public void setListener(VerifyTicketListener listener) {
        this.listener = listener;
    }

    public interface VerifyTicketListener {
        void onSuccess(VerifyTicketInfo verifyTicketInfo);

        void onFailure(String msg);
    }
}
