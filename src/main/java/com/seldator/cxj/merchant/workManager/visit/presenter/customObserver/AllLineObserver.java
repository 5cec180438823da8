/*
 * Relays an RxJava stream of AllLineInfo to a listener: each value goes to onSuccess, and an error
 * goes to onFailure as its message text. setListener must run before the first event, or the
 * callback is made on a null field.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.AllLineInfo;

import io.reactivex.observers.DisposableObserver;

public class AllLineObserver extends DisposableObserver<AllLineInfo> {
    AllLineListener listener;

    @Override
    public void onNext(AllLineInfo allLineInfo) {
        listener.onSuccess(allLineInfo);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(AllLineListener listener) {
        this.listener = listener;
    }

    public interface AllLineListener {
        void onSuccess(AllLineInfo allLineInfo);

        void onFailure(String msg);
    }
}
