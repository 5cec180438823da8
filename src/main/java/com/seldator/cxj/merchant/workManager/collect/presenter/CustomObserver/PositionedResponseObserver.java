/*
 * Reports each ResponseData to a PositionedListener. A code of 1 brings the position given at
 * construction; any other code, or a stream error, brings only a message.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver;

import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.observers.DisposableObserver;

/**
 * 传递position的状态
 */

public class PositionedResponseObserver extends DisposableObserver<ResponseData> {
    private PositionedListener listener;
    /**
     * Fixed at construction and returned unchanged with each success, so a listener shared by
     * several observers can tell them apart. For example, new PositionedResponseObserver(4) yields
     * onSuccess(data, 4).
     */
    private int position;
    public PositionedResponseObserver(int position){
        this.position = position;
    }
    @Override
    public void onNext(ResponseData responseData) {
        if(responseData.getCode() == 1)
            listener.onSuccess(responseData,position);
        else listener.onFailure(responseData.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
    public void setListener(PositionedListener listener){
        this.listener = listener;
    }

    public interface PositionedListener{
        void onSuccess(ResponseData data,int position);
        void onFailure(String msg);
    }
}
