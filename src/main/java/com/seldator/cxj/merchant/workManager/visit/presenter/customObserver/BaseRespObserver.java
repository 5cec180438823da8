/*
 * Relays an RxJava stream of BaseResp to a listener. Each value is handed back together with the
 * tag and request code stored by setListenerAndArgs, so one listener serving several requests can
 * tell them apart. An error reaches onFailure as message text only, without tag or code.
 */
package com.seldator.cxj.merchant.workManager.visit.presenter.customObserver;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class BaseRespObserver extends DisposableObserver<BaseResp> {

    BaseRespListener listener;
    String tag;
    int requestCode;



    /**
     * Call this before subscribing. Until then the listener is null, the tag is null and
     * requestCode is 0.
     */
    public void setListenerAndArgs(BaseRespListener listener, String tag, int requestCode) {
        this.listener = listener;
        this.tag = tag;
        this.requestCode = requestCode;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        listener.onSuccess(baseResp, tag, requestCode);
    }

    @Override

    public void onError(Throwable e) {

        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }


    public interface BaseRespListener {
        void onSuccess(BaseResp baseResp, String tag, int requestCode);

        void onFailure(String msg);
    }



}
