/*
 * Relays an RxJava stream of AllDeviceLocationInfo to a LocationObserverCallback, calling
 * onSuccess for each value and onFailure with the error message; completion is not forwarded.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.AllDeviceLocationInfo;

import io.reactivex.observers.DisposableObserver;

public class LocationObserver extends DisposableObserver<AllDeviceLocationInfo> {

  /**
   * Public as well as settable; whichever route is used, it must be assigned before the first
   * event.
   */
  public LocationObserverCallback callback;

  @Override
  public void onNext(AllDeviceLocationInfo info) {
    callback.onSuccess(info);
  }

  public void setCallback(LocationObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
    callback.onFailure(e.getMessage());
  }

  public interface LocationObserverCallback{
    void onSuccess(AllDeviceLocationInfo info);
    void onFailure(String msg);
  }
}
