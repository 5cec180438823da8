/*
 * Adapts an RxJava observer of AgentGoodsBean to a callback listener: each item goes to onSuccess,
 * an error's message goes to onFailure, and completion does nothing.
 */
package com.seldator.cxj.merchant.ui.account.Contract.customObserver;

import com.seldator.cxj.merchant.ui.account.data.AgentGoodsBean;

/**
 * Description:代售商品自定义观察者
 */

public class AgentGoodsObserver extends io.reactivex.observers.DisposableObserver<AgentGoodsBean> {
    AgentGoodsListener listener;
    public interface AgentGoodsListener{
        void onSuccess(AgentGoodsBean bean);
        void onFailure(String error);
    }

    @Override
    public void onNext(AgentGoodsBean bean) {
        // There is no null check, so setListener must run before the first item or error arrives.
        listener.onSuccess(bean);
    }

    @Override
    public void onError(Throwable t) {
        listener.onFailure(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
    public void setListener(AgentGoodsListener listener) {
        this.listener = listener;
    }
}
