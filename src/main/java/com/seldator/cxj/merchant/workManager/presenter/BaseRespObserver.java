/*
 * Forwards a plain BaseResp reply to the view as given, without reading its code, and turns any
 * failure into its message string for the view.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes a plain reply, or the failure's message, to the BaseRespView set with setView.
 */
public class BaseRespObserver extends DisposableObserver<BaseResp> {
    private BaseRespView view;

    /**
     * Must be called before subscribing; onNext or onError with no view set throws
     * NullPointerException.
     */
    public void setView(BaseRespView view) {
        this.view = view;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        view.showResult(baseResp);
    }

    @Override
    public void onError(Throwable e) {
        view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public interface BaseRespView {
        void showResult(BaseResp baseResp);

        void showError(String errorMsg);
    }
}
