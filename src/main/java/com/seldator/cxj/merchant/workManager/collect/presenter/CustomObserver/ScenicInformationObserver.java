/*
 * Passes each ScenicInformation straight to ScenicInformationListener.onSuccess without any code
 * check, and reports stream errors as onFailure with the throwable's message. Because it extends
 * DisposableObserver, the caller can dispose this instance to stop further callbacks.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ScenicInformation;

import io.reactivex.observers.DisposableObserver;

public class ScenicInformationObserver extends DisposableObserver<ScenicInformation> {

    private ScenicInformationListener listener;

    @Override
    public void onNext(ScenicInformation scenicInformation) {
        listener.onSuccess(scenicInformation);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(ScenicInformationListener listener) {
        this.listener = listener;
    }

    public interface ScenicInformationListener{
        void onSuccess(ScenicInformation scenicInformation);
        void onFailure(String msg);
    }
}
