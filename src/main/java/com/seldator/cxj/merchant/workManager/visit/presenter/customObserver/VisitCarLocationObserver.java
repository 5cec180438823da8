/*
 * Relays an RxJava stream of VisitCarLocation to a listener: each value goes to onSuccess, and an
 * error goes to onFailure as its message text.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarLocation;

import io.reactivex.observers.DisposableObserver;

public class VisitCarLocationObserver extends DisposableObserver<VisitCarLocation> {
    private VisitCarLocationListener listener;

    @Override
    public void onNext(VisitCarLocation visitCarLocation) {
        listener.onSuccess(visitCarLocation);
    }

    @Override
    public void onError(Throwable e) {

        listener.onFailure(e.getMessage());
    }


    @Override
    public void onComplete() {

    }

    /**
     * Must be called before subscription. The field starts null, and an event arriving earlier
     * throws NullPointerException in the callback.
     */
    public void setListener(VisitCarLocationListener listener) {
        this.listener = listener;
    }

    public interface VisitCarLocationListener {
        void onSuccess(VisitCarLocation visitCarLocation);

        void onFailure(String msg);
    }
}
