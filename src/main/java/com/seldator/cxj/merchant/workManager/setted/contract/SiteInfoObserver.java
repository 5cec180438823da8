/*
 * Relays a ScenicSiteInfo stream to a SiteInfoObserverCallback exactly as ScenicSiteObserver does,
 * with its own callback type: values go to onSuccess, error messages to onFailure, and completion
 * is dropped.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.observers.DisposableObserver;

public class SiteInfoObserver extends DisposableObserver<ScenicSiteInfo> {

  SiteInfoObserverCallback callback;

  @Override
  public void onNext(ScenicSiteInfo info) {
   callback.onSuccess(info);
  }

  /**
   * Set before subscribing; a null callback fails on the first event.
   */
  public void setCallback(SiteInfoObserverCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onComplete() {

  }

  @Override
  public void onError(Throwable e) {
   callback.onFailure(e.getMessage());
  }

  public interface SiteInfoObserverCallback{
    void onSuccess(ScenicSiteInfo info);
    void onFailure(String msg);
  }
}
