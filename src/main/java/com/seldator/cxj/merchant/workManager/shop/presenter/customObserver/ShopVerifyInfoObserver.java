/*
 * Logs each event with android.util.Log at info level and then forwards it to a
 * VerifyInfoListener: items to onSuccess, errors as their message to onFailure. Completion is
 * ignored. setListener must be called before subscribing, since neither callback checks the
 * listener for null.
 */
package com.seldator.cxj.merchant.workManager.shop.presenter.customObserver;

import android.util.Log;

import com.seldator.cxj.merchant.workManager.shop.bean.ShopVerifyInfoBean;

import io.reactivex.observers.DisposableObserver;

public class ShopVerifyInfoObserver extends DisposableObserver<ShopVerifyInfoBean> {
    private VerifyInfoListener listener;
    @Override
    public void onNext(ShopVerifyInfoBean shopVerifyInfoBean) {
        Log.i("onNext","onNext...");
        listener.onSuccess(shopVerifyInfoBean);
    }

    @Override
    public void onError(Throwable e) {
        // The log line uses the same message passed to onFailure, which may be null.
        Log.i("onError","onError..." +e.getMessage());
        listener.onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void setListener(VerifyInfoListener listener){
        this.listener = listener;
    }

    public interface VerifyInfoListener{
        void onSuccess(ShopVerifyInfoBean data);
        void onFailure(String msg);
    }
}
