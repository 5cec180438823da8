/*
 * Relays an RxJava stream of AreaPolygonInfo to an AreaObserverCallback: values go to onSuccess,
 * errors go to onFailure as their message text, and completion is ignored.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo;

import io.reactivex.observers.DisposableObserver;

public class AreaObserver extends DisposableObserver<AreaPolygonInfo> {

  AreaObserverCallback callback;

  @Override
  public void onNext(AreaPolygonInfo info) {
    callback.onSuccess(info);
  }

  public void setCallback(AreaObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    // getMessage may be null, so onFailure can receive null.
    callback.onFailure(e.getMessage());
  }

  public interface AreaObserverCallback{
    void onSuccess(AreaPolygonInfo info);
    void onFailure(String msg);
  }
}
