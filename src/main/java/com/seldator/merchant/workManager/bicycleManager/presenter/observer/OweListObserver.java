/*
 * Delivers OweListData from an RxJava stream to a private OweListCallback and reduces failures to
 * their messages.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import androidx.annotation.NonNull;

import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;

import io.reactivex.observers.DisposableObserver;

public class OweListObserver extends DisposableObserver<OweListData> {

    /**
     * Private, so setCallback is the only way to provide it; it must be set before subscribing
     * because the handlers do not check for null.
     */
    private OweListCallback callback;

    public void setCallback(OweListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(@NonNull OweListData list) {
        // The NonNull annotation records that RxJava does not emit null items; it adds no runtime
        // check.
        callback.onSuccess(list);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // getMessage may still return null even though e is not null.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface OweListCallback {
        void onSuccess(OweListData info);
        void onError(String message);
    }
}
