/*
 * Queries, saves and deletes sites through ApiService; each method runs its request on the io
 * scheduler and hands the result to the caller's observer on the Android main thread.
 * querySiteInfo yields ScenicSiteInfo, so either ScenicSiteObserver or SiteInfoObserver can
 * receive it; the writes yield BaseResp.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class SitePresenterImpl extends BasePresenter2<SettledSiteContract.SiteView> implements
    SettledSiteContract.SitePresenter {


  @Override
  public void deleteSite(String token, String id, Observer<BaseResp> observer) {
    // The id is a String here, while account deletion takes a long; it is forwarded unparsed.
    RetrofitClient.create(ApiService.class)
        .deleteSite(token, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void saveSite(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    // The map is passed through without added or checked keys.
    RetrofitClient.create(ApiService.class)
        .saveSite(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void querySiteInfo(String token, Observer<ScenicSiteInfo> observer) {
    RetrofitClient.create(ApiService.class)
        .querySiteInfo(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
