/*
 * Relays an RxJava stream of PrintDayTotalData to a listener: each value goes to onSuccess, and an
 * error goes to onFailure as its message text, dropping the exception's type and stack.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.visit.bean.PrintDayTotalData;

import io.reactivex.observers.DisposableObserver;

public class PrintDayTotalObserver extends DisposableObserver<PrintDayTotalData> {
    PrintDayTotalListener listener;

    @Override
    public void onNext(@NonNull PrintDayTotalData printDayTotalData) {
        listener.onSuccess(printDayTotalData);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        listener.onFailure(e.getMessage());
    }

    /**
     * Left empty, so a stream that completes without emitting a value gives the listener neither
     * success nor failure.
     */
    @Override
    public void onComplete() {

    }

    public void setListener(PrintDayTotalListener listener) {
        this.listener = listener;
    }

    public interface PrintDayTotalListener {
        void onSuccess(PrintDayTotalData printDayTotalData);

        void onFailure(String msg);
    }
}
