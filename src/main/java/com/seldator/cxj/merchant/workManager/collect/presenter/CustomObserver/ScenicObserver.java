/*
 * Checks the code on each ScenicData. A value of 1 calls ScenicListener.onSuccess with the data,
 * and any other value calls onFailure with getMsg(). Stream errors also reach onFailure as the
 * throwable's message, which may be null.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;

import io.reactivex.observers.DisposableObserver;

public class ScenicObserver extends DisposableObserver<ScenicData> {
    private ScenicListener listener;

    @Override
    public void onNext(ScenicData scenicData) {
        if(scenicData.getCode() == 1)
            listener.onSuccess(scenicData);
        else listener.onFailure(scenicData.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(ScenicListener listener) {
        this.listener = listener;
    }

    public interface ScenicListener{
        void onSuccess(ScenicData data);
        void onFailure(String msg);
    }
}
