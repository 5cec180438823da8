/*
 * Relays an RxJava stream of VisitTicketRecord to a listener: onNext passes each value through
 * without checks, and onError hands on the exception's message.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketRecord;

import io.reactivex.observers.DisposableObserver;

public class VisitTicketRecordObserver extends DisposableObserver<VisitTicketRecord> {
    private VisitTicketRecordListener listener;

    @Override
    public void onNext(VisitTicketRecord visitTicketRecord) {
        listener.onSuccess(visitTicketRecord);
    }

    @Override
    public void onError(Throwable e) {
        // Only the message text is passed on, and it may be null when the exception carries no
        // message.
        listener.onFailure(e.getMessage());

    }

    @Override
    public void onComplete() {

    }

    public void setListener(VisitTicketRecordListener listener) {
        this.listener = listener;
    }

    public interface VisitTicketRecordListener {
        void onSuccess(VisitTicketRecord visitTicketRecord);

        void onFailure(String msg);
    }
}
