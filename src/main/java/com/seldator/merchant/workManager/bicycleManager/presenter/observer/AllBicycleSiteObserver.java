/*
 * Passes AllBicycleSite results from an RxJava subscription to a registered callback and reduces
 * any error to its message.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;

import io.reactivex.observers.DisposableObserver;

public class AllBicycleSiteObserver extends DisposableObserver<AllBicycleSite> {

    AllBicycleSiteCallback callback;

    /**
     * Replaces any earlier callback; call it before the observable is subscribed, because events
     * are delivered straight to this field.
     */
    public void setCallback(AllBicycleSiteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(AllBicycleSite allBicycleSite) {
        callback.onSuccess(allBicycleSite);
    }

    @Override
    public void onError(Throwable e) {
        // e.getMessage() may be null, and onError then receives null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * onSuccess runs once per emitted item, not once per subscription.
     */
    public interface AllBicycleSiteCallback {
        void onSuccess(AllBicycleSite info);
        void onError(String message);
    }

}
