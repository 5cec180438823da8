/*
 * Forwards a BaseResp to a callback together with a tag chosen by the caller, so one callback can
 * tell apart several requests it started. Errors are passed on as messages, without the tag.
 */
package com.seldator.merchant.workManager.bicycleManager.presenter.observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class TaggedRespObserver extends DisposableObserver<BaseResp> {

    TaggedRespCallback callback;
    String tag;

    /**
     * Both values must be set before subscribing; the tag is stored as given and passed back
     * unchanged with each response.
     */
    public void setCallbackAndTag(TaggedRespCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onNext(BaseResp baseResp) {
        callback.onSuccess(baseResp, tag);
    }

    @Override
    public void onError(Throwable e) {
        // The tag is not included here, so this callback cannot match an error to its request.
        callback.onError(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public interface TaggedRespCallback {
        void onSuccess(BaseResp info, String tag);
        void onError(String message);
    }
}
