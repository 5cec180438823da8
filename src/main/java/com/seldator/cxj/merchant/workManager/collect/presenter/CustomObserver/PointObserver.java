/*
 * Hands every PointData to a PointListener without looking at any code, and turns stream errors
 * into onFailure with the throwable's message. Because it is a DisposableObserver, the instance
 * can be disposed to stop further calls.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.PointData;

import io.reactivex.observers.DisposableObserver;

public class PointObserver extends DisposableObserver<PointData> {

    private PointListener listener;

    @Override
    public void onNext(PointData pointData) {
        listener.onSuccess(pointData);
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(PointListener listener) {
        this.listener = listener;
    }

    public interface PointListener{
        void onSuccess(PointData pointData);
        void onFailure(String msg);
    }
}
