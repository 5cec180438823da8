/*
 * Fetches AllDeviceLocationInfo, ScenicPolygonOpenInfo and ScenicSiteInfo through ApiService. Each
 * method subscribes the caller's observer directly, so results reach that observer and not the
 * attached view, and no Disposable is kept here.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.setted.data.AllDeviceLocationInfo;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPolygonOpenInfo;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

/**
 * Every request is built fresh through RetrofitClient, runs off the main thread and is
 * delivered on the Android main thread.
 */
public class LocationPresenterImpl extends BasePresenter2<SettledLocationContract.LocationView> implements
    SettledLocationContract.LocationPresenter {

  @Override
  public void queryDeviceLocation(String token, String isShelves, String carStatus, Observer<AllDeviceLocationInfo> observer) {
    // isShelves and carStatus are forwarded as Strings without checks; a null or empty filter goes
    // to the service unchanged.
    RetrofitClient.create(ApiService.class)
        .queryDeviceLocation(token, isShelves, carStatus)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void queryPolygonOpen(String token, Observer<ScenicPolygonOpenInfo> observer) {
    RetrofitClient.create(ApiService.class)
        .queryPolygonOpen(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void queryScenicSite(String scenicId, String token, Observer<ScenicSiteInfo> observer) {
    // Unlike the other calls, scenicId comes before the token; both are Strings, so swapping them
    // would compile and send the wrong values.
    RetrofitClient.create(ApiService.class)
        .queryScenicSite(scenicId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  /**
   * Adds nothing to BasePresenter2's attachView; it only delegates.
   */
  @Override
  public void attachView(SettledLocationContract.LocationView view) {
    super.attachView(view);
  }
}
