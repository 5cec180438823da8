/*
 * Relays an RxJava stream of ScenicPriceInfo to a PriceObserverCallback: each value goes to
 * onSuccess, an error goes to onFailure as its message, and completion is ignored.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo;

import io.reactivex.observers.DisposableObserver;

public class PriceObserver extends DisposableObserver<ScenicPriceInfo> {

  /**
   * Package-private; must be set before events arrive.
   */
  PriceObserverCallback callback;

  @Override
  public void onNext(ScenicPriceInfo info) {
    callback.onSuccess(info);
  }

  public void setCallback(PriceObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    callback.onFailure(e.getMessage());
  }

  public interface PriceObserverCallback{
    void onSuccess(ScenicPriceInfo info);
    void onFailure(String msg);
  }

}
