/*
 * Passes each GetScenicQRCodeBean from an RxJava stream to a GetScenicQRCodeListener's onSuccess
 * and an error's message to its onFailure; completion triggers nothing.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.ui.account.data.GetScenicQRCodeBean;

public class GetScenicQRCodeObserver extends io.reactivex.observers.DisposableObserver<GetScenicQRCodeBean> {
    GetScenicQRCodeListener listener;

    public interface GetScenicQRCodeListener{
        void onSuccess(GetScenicQRCodeBean bean);
        void onFailure(String error);
    }

    @Override
    public void onNext(GetScenicQRCodeBean bean) {
        // The listener is not null-checked, so setListener must come before any event.
        listener.onSuccess(bean);
    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(GetScenicQRCodeListener listener) {
        this.listener = listener;
    }
}
