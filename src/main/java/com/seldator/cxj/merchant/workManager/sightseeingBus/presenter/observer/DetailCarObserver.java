/*
 * Relays the DetailCarInformation result of one request to a DetailCarCallback. Success goes to
 * onSuccess, errors go to onFailure as message text, and onComplete is left empty. Being
 * disposable, it can be cancelled through a CompositeDisposable.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer;

import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DetailCarInformation;

import io.reactivex.observers.DisposableObserver;

public class DetailCarObserver extends DisposableObserver<DetailCarInformation> {
    DetailCarCallback callback;
    /**
     * Required before any event arrives, since onNext and onError use the callback directly.
     */
    public void setCallback(DetailCarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(DetailCarInformation detailCarInformation) {
        callback.onSuccess(detailCarInformation);
    }

    @Override
    public void onError(Throwable e) {
        // The caller gets only the message text, which may be null, and never the Throwable
        // itself.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface DetailCarCallback{
        void onSuccess(DetailCarInformation detailCarInformation);
        void onFailure(String msg);
    }
}
