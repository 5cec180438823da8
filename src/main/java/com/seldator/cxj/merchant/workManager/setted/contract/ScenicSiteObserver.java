/*
 * Relays an RxJava stream of ScenicSiteInfo to a ScenicSiteObserverCallback: values go to
 * onSuccess, errors go to onFailure as message text, and completion is ignored.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.observers.DisposableObserver;

public class ScenicSiteObserver extends DisposableObserver<ScenicSiteInfo> {

  ScenicSiteObserverCallback callback;

  @Override
  public void onNext(ScenicSiteInfo info) {
   callback.onSuccess(info);
  }

  public void setCallback(ScenicSiteObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
   // A Throwable without a message passes null to onFailure.
   callback.onFailure(e.getMessage());
  }

  public interface ScenicSiteObserverCallback{
    void onSuccess(ScenicSiteInfo info);
    void onFailure(String msg);
  }
}
