/*
 * Sends area polygon queries, area saves and area updates to ApiService, each on the io scheduler
 * with results delivered to the caller's observer on the Android main thread. The presenter keeps
 * no subscription, so the observer, such as an AreaObserver, is the only handle for disposing a
 * request.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

/**
 * Presenter for area requests; the token is passed first to the service.
 */
public class AreaPresenterImpl extends BasePresenter2<SettledAreaContract.AreaView> implements
    SettledAreaContract.AreaPresenter {


  @Override
  public void updateArea(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    // The map reaches the service as given; no keys are added or checked here.
    RetrofitClient.create(ApiService.class)
        .updateArea(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void saveArea(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .saveArea(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void queryAreaPolygon(String token, Observer<AreaPolygonInfo> observer) {
    // Only the token is sent; the observer receives AreaPolygonInfo, not a BaseResp.
    RetrofitClient.create(ApiService.class)
        .queryAreaPolygon(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
