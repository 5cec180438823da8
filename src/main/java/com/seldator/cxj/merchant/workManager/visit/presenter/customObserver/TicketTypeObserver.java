/*
 * Relays an RxJava stream of TicketTypeInfo to a listener: each value goes to onSuccess, and an
 * error goes to onFailure as its message text.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.visit.bean.TicketTypeInfo;

import io.reactivex.observers.DisposableObserver;

public class TicketTypeObserver extends DisposableObserver<TicketTypeInfo> {
    private TicketTypeListener listener;

    @Override
    public void onNext(@NonNull TicketTypeInfo ticketTypeInfo) {
        listener.onSuccess(ticketTypeInfo);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        listener.onFailure(e.getMessage());

    }

    @Override
    public void onComplete() {

    }

    /**
     * Call this before subscribing. With a null listener, the first onNext or onError throws
     * NullPointerException.
     */
    public void setListener(TicketTypeListener listener) {
        this.listener = listener;
    }

    public interface TicketTypeListener {
        void onSuccess(TicketTypeInfo ticketTypeInfo);

        void onFailure(String msg);
    }
}
