/*
 * Relays an RxJava stream of TicketPrintData to a listener: onNext forwards the value as it is,
 * and onError forwards the exception's message. Set the listener before subscribing.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.visit.bean.TicketPrintData;

import io.reactivex.observers.DisposableObserver;

public class TicketPrintDataObserver extends DisposableObserver<TicketPrintData> {
    private TicketPrintDataListener listener;

    @Override
    public void onNext(@NonNull TicketPrintData ticketPrintData) {
        listener.onSuccess(ticketPrintData);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        listener.onFailure(e.getMessage());

    }

    /**
     * No callback is made on completion, so the listener hears nothing from a stream that ends
     * empty.
     */
    @Override
    public void onComplete() {

    }

    public void setListener(TicketPrintDataListener listener) {
        this.listener = listener;
    }

    public interface TicketPrintDataListener {
        void onSuccess(TicketPrintData ticketPrintData);

        void onFailure(String msg);
    }
}
