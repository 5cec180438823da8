/*
 * Relays an RxJava stream of VisitLine to a listener: each value goes to onSuccess, and an error
 * goes to onFailure as its message text.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.VisitLine;

import io.reactivex.observers.DisposableObserver;

public class VisitLineObserver extends DisposableObserver<VisitLine> {
    VisitLineListener listener;

    @Override
    public void onNext(VisitLine visitLineInfo) {

        listener.onSuccess(visitLineInfo);
    }

    @Override
    public void onError(Throwable e) {

        listener.onFailure(e.getMessage());
    }

    /**
     * Nothing happens on completion, so an empty stream yields no callback.
     */
    @Override
    public void onComplete() {

    }

    public void setListener(VisitLineListener listener) {
        this.listener = listener;
    }

    public interface VisitLineListener {
        void onSuccess(VisitLine visitLineInfo);

        void onFailure(String msg);
    }
}
