/*
 * Relays an RxJava stream of RoleListBean to a RoleObserverCallback, forwarding each value to
 * onSuccess and an error's message to onFailure; completion has no effect.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;

import io.reactivex.observers.DisposableObserver;

public class RoleObserver extends DisposableObserver<RoleListBean> {

  private RoleObserverCallback callback;

  @Override
  public void onNext(RoleListBean bean) {
    callback.onSuccess(bean);
  }

  /**
   * Call before subscribing so onNext and onError find a callback.
   */
  public void setCallback(RoleObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {


  }

  @Override
  public void onError(Throwable e) {
    callback.onFailure(e.getMessage());
  }

  public interface RoleObserverCallback{
    void onSuccess(RoleListBean bean);
    void onFailure(String msg);
  }
}
