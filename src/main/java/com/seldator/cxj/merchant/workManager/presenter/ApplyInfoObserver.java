package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.workManager.data.ApplyInfo;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes the reply to an application, or the failure's message, to the ApplyInfoView set with
 * setApplyInfoView.
 */
public class ApplyInfoObserver extends DisposableObserver<ApplyInfo> {
    private ApplyInfoView view;

    public void setApplyInfoView(ApplyInfoView view) {
        this.view = view;
    }

    @Override
    public void onNext(ApplyInfo applyInfo) {
        view.showApplyInfo(applyInfo);
    }

    @Override
    public void onError(Throwable e) {
        view.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    public interface ApplyInfoView {
        void showApplyInfo(ApplyInfo data);

        void showError(String err);
    }
}
