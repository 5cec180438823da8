/*
 * Relays an RxJava stream of DayIncome to a listener: each value goes to onSuccess, and an error's
 * message goes to onFailure.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;

import io.reactivex.observers.DisposableObserver;

public class DayIncomeObserver extends DisposableObserver<DayIncome> {
    DayIncomeListener listener;

    @Override
    public void onNext(DayIncome dayIncome) {
        listener.onSuccess(dayIncome);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    /**
     * Completion triggers nothing, so a stream that ends without emitting a value produces no
     * callback at all.
     */
    @Override
    public void onComplete() {

    }

    public void setListener(DayIncomeListener listener) {
        this.listener = listener;
    }

    public interface DayIncomeListener {
        void onSuccess(DayIncome dayIncome);

        void onFailure(String msg);
    }
}
