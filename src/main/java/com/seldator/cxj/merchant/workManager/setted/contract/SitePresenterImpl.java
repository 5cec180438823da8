package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.BicycleApiService;
import network.LegacyRetrofitManager;

import java.util.HashMap;

/**
 * Presenter for site requests, with the same threading as the others.
 */
public class SitePresenterImpl extends BasePresenter2<SettledSiteContract.SiteView> implements
    SettledSiteContract.SitePresenter {


  /**
   * Parameter names differ from the contract (token and stationNo there); both strings go to the
   * service in the same order.
   */
  @Override
  public void bindSite(String userId, String token, Observer<BaseResp> observer) {
    LegacyRetrofitManager.create(BicycleApiService.class)
        .bindSite(userId, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void saveSite(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    LegacyRetrofitManager.create(BicycleApiService.class)
        .saveSite(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void querySiteInfo(String token, Observer<ScenicSiteInfo> observer) {
    LegacyRetrofitManager.create(BicycleApiService.class)
        .querySiteInfo(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
