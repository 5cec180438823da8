/*
 * Relays an RxJava stream of LineWaitNumInfo to a listener: onNext passes the value through
 * unchecked, and onError hands over only the message text.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.LineWaitNumInfo;

import io.reactivex.observers.DisposableObserver;

public class LineWaitNumObserver extends DisposableObserver<LineWaitNumInfo> {

    LineWaitNumListener listener;

    @Override
    public void onNext(LineWaitNumInfo lineWaitNumInfo) {
        listener.onSuccess(lineWaitNumInfo);
    }

    @Override

    public void onError(Throwable e) {

        // Throwable.getMessage can return null, for example for an exception built without a
        // message, so onFailure may receive null.
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(LineWaitNumListener listener) {
        this.listener = listener;
    }

    public interface LineWaitNumListener {
        void onSuccess(LineWaitNumInfo lineWaitNumInfo);

        void onFailure(String msg);
    }
}
