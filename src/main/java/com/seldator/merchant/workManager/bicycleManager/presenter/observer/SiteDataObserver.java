/*
 * Relays GetSiteDataBean results from an RxJava subscription to a SiteDataCallback and passes
 * errors on as messages.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.GetSiteDataBean;

import io.reactivex.observers.DisposableObserver;

public class SiteDataObserver extends DisposableObserver<GetSiteDataBean> {

    /**
     * Must be assigned before the stream emits, because neither handler checks it for null.
     */
    SiteDataCallback callback;

    public void setCallback(SiteDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(GetSiteDataBean siteData) {
        callback.onSuccess(siteData);
    }

    @Override
    public void onError(Throwable e) {
        // Receivers get null when the exception has no message.
        callback.onError(e.getMessage());
    }

    /**
     * Nothing is reported on completion, so a stream that emits nothing produces no callback.
     */
    @Override
    public void onComplete() {

    }

    public interface SiteDataCallback {
        void onSuccess(GetSiteDataBean info);
        void onError(String message);
    }

}
