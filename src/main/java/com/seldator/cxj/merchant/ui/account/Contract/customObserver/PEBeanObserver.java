/*
 * Hands each PEBean from the observed stream to a PEBeanListener's onSuccess and an error's
 * message to its onFailure; onComplete does nothing.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.ui.account.data.PEBean;

public class PEBeanObserver extends io.reactivex.observers.DisposableObserver<PEBean>{

    /**
     * This field is public and also set through setListener; either way it must be non-null before
     * events arrive.
     */
    public PEBeanListener listener;
    public interface PEBeanListener{
        void onSuccess(PEBean bean);
        void onFailure(String error);
    }

    @Override
    public void onNext(PEBean bean) {
        listener.onSuccess(bean);
    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());

    }

    @Override
    public void onComplete() {

    }

    public void setListener(PEBeanListener listener) {
        this.listener = listener;
    }
}
