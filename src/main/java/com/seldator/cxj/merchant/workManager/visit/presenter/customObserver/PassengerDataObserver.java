/*
 * Relays an RxJava stream of PassengerData to a listener: each value goes to onSuccess and an
 * error to onFailure. Disposing the observer stops further callbacks.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;

import io.reactivex.observers.DisposableObserver;

public class PassengerDataObserver extends DisposableObserver<PassengerData> {
    PassengerDataListener listener;

    @Override
    public void onNext(@NonNull PassengerData passengerData) {
        listener.onSuccess(passengerData);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Must be called before the observer is subscribed. An event arriving while this field is
     * still null throws NullPointerException inside the callback.
     */
    public void setListener(PassengerDataListener listener) {
        this.listener = listener;
    }

    public interface PassengerDataListener {
        void onSuccess(PassengerData passengerData);

        void onFailure(String msg);
    }
}
