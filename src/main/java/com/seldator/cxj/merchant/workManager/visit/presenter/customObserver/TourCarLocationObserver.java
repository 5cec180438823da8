/*
 * Relays an RxJava stream of TourCarLocationInfo to a listener: each emitted value goes to
 * onSuccess, and an error goes to onFailure carrying only its message.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.TourCarLocationInfo;

import io.reactivex.observers.DisposableObserver;

public class TourCarLocationObserver extends DisposableObserver<TourCarLocationInfo> {
    TourCarLocationListener listener;

    @Override
    public void onNext(TourCarLocationInfo tourCarLocationInfo) {
        listener.onSuccess(tourCarLocationInfo);
    }

    @Override

    public void onError(Throwable e) {

        // getMessage can be null, so onFailure must cope with a null message string.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(TourCarLocationListener listener) {
        this.listener = listener;
    }

    public interface TourCarLocationListener {
        void onSuccess(TourCarLocationInfo tourCarLocationInfo);

        void onFailure(String msg);

    }
}
