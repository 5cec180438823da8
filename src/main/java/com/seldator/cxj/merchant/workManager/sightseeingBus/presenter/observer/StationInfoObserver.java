/*
 * Forwards a StationInformation result to a StationInfoCallback. onNext goes to onSuccess and
 * onError goes to onFailure as message text, while completion is ignored. It can be disposed to
 * stop delivery.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.StationInformation;

import io.reactivex.observers.DisposableObserver;

public class StationInfoObserver extends DisposableObserver<StationInformation> {
    StationInfoCallback callback;
    /**
     * Set this before subscribing, because onNext and onError call the callback without checking
     * it.
     */
    public void setCallback(StationInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(StationInformation stationInformation) {
        callback.onSuccess(stationInformation);
    }

    @Override
    public void onError(Throwable e) {
        // The caller sees only the exception's message, possibly null.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface StationInfoCallback{
        void onSuccess(StationInformation stationInformation);

        void onFailure(String msg);
    }
}
