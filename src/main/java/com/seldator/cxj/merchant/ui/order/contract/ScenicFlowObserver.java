/*
 * Turns an RxJava stream of scenic-flow data into two callbacks: each emitted item goes to
 * onSuccess and an error's message goes to onFailure. Completion is ignored.
 */
package com.seldator.cxj.merchant.ui.order.contract;

import com.seldator.cxj.merchant.data.bean.ScenicFlowBean;

import io.reactivex.observers.DisposableObserver;

/**
 * 获取景区人流量的观察者
 */

public class ScenicFlowObserver extends DisposableObserver<ScenicFlowBean> {

    /**
     * Must be set through setCallback before the stream emits, because it is called without a null
     * check.
     */
    Callback callback;

    @Override
    public void onError(Throwable throwable) {
        callback.onFailure(throwable.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(ScenicFlowBean bean) {
        callback.onSuccess(bean);
    }

    //设置回调监听
    public void setCallback(Callback callback){
        this.callback = callback;
    }

    //定义回调接口
    public interface  Callback{

        void onSuccess(ScenicFlowBean bean);

        void onFailure(String msg);
    }
}
