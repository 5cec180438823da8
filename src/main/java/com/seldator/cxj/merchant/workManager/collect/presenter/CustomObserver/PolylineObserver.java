/*
 * Sends PolylineData with code 1 to PolylineListener.onSuccess and any other code to onFailure
 * with the data's own message. Stream errors go to onFailure as well.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;

import io.reactivex.observers.DisposableObserver;

public class PolylineObserver extends DisposableObserver<PolylineData> {
    private PolylineListener listener;

    @Override
    public void onNext(PolylineData polylineData) {
        // The listener must already be set here. For example, code 1 calls
        // onSuccess(polylineData), and code 0 calls onFailure(getMsg()).
        if(polylineData.getCode() == 1)
            listener.onSuccess(polylineData);
        else listener.onFailure(polylineData.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(PolylineListener listener) {
        this.listener = listener;
    }

    public interface PolylineListener{
        void onSuccess(PolylineData polylineData);
        void onFailure(String msg);
    }
}
