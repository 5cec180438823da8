/*
 * Connects an RxJava stream of StatementsBean to one StatementsListener: items reach onSuccess, a
 * failure reaches onFailure as the throwable's message, and completion is silent.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.ui.account.data.StatementsBean;

/**
 * Description:票台流水查询自定义观察者
 */

public class StatementsObserver extends io.reactivex.observers.DisposableObserver<StatementsBean> {
    StatementsListener listener;
    public interface StatementsListener{
        void onSuccess(StatementsBean bean);
        void onFailure(String error);
    }

    @Override
    public void onNext(StatementsBean bean) {
        // Throws NullPointerException if no listener was set before the item arrives.
        listener.onSuccess(bean);
    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
    public void setListener(StatementsListener listener) {
        this.listener = listener;
    }

}
