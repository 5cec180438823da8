/*
 * Relays an RxJava stream of ScenicPolygonOpenInfo to a PolygonObserverCallback: values reach
 * onSuccess, errors reach onFailure, and completion is dropped.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.ScenicPolygonOpenInfo;

import io.reactivex.observers.DisposableObserver;

public class PolygonObserver extends DisposableObserver<ScenicPolygonOpenInfo> {

  /**
   * Public field; assign it or call setCallback before the first event.
   */
  public PolygonObserverCallback callback;

  @Override
  public void onNext(ScenicPolygonOpenInfo info) {
    callback.onSuccess(info);
  }

  public void setCallback(PolygonObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    callback.onFailure(e.getMessage());
  }

  public interface PolygonObserverCallback{
    void onSuccess(ScenicPolygonOpenInfo info);
    /**
     * Receives the error's message text, which may be null.
     */
    void onFailure(String type);
  }
}
