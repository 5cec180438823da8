/*
 * Relays an RxJava stream of TicketListInfo to a listener: each value goes to onSuccess unchecked,
 * and an error goes to onFailure as its message.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.visit.bean.TicketListInfo;

import io.reactivex.observers.DisposableObserver;

public class TicketListObserver extends DisposableObserver<TicketListInfo> {
    private TicketListListener listener;

    @Override
    public void onNext(@NonNull TicketListInfo ticketListInfo) {
        listener.onSuccess(ticketListInfo);
    }

    @Override
    public void onError(@NonNull Throwable e) {

        // Only the text of the exception is passed on, and it may be null when the exception was
        // created without a message.
        listener.onFailure(e.getMessage());

    }

    @Override
    public void onComplete() {

    }

    public void setListener(TicketListListener listener) {
        this.listener = listener;
    }

    public interface TicketListListener {
        void onSuccess(TicketListInfo ticketListInfo);

        void onFailure(String msg);
    }
}
