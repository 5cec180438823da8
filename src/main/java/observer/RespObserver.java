/*
 * Adapts an RxJava stream of BaseResp to a two-method callback: each response goes to onSuccess,
 * an error's message to onFailure, and completion does nothing.
 */
package observer;

import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

public class RespObserver extends DisposableObserver<BaseResp> {
    private ResultCallback callback;

    @Override
    public void onNext(BaseResp resp) {
        callback.onSuccess(resp);
    }

    @Override
    public void onError(Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    /**
     * Must be set before subscribing; onNext and onError call the callback without a null check.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onSuccess(BaseResp resp);

        void onFailure(String e);
    }
}
