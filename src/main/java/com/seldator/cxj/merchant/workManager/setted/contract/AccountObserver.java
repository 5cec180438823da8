/*
 * Turns an RxJava stream of AccountListBean into callback calls: each value reaches onSuccess, an
 * error's message reaches onFailure, and completion is dropped.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.AccountListBean;

import io.reactivex.observers.DisposableObserver;

public class AccountObserver extends DisposableObserver<AccountListBean> {

  private AccountObserverCallback callback;

  @Override
  public void onNext(AccountListBean bean) {
    callback.onSuccess(bean);
  }

  /**
   * Set this before subscribing, or the first event meets a null callback.
   */
  public void setCallback(AccountObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    callback.onFailure(e.getMessage());
  }

  public interface AccountObserverCallback{
    void onSuccess(AccountListBean bean);
    void onFailure(String msg);
  }
}
