/*
 * Reads and saves scenic pricing through ApiService, running each request on the io scheduler and
 * delivering ScenicPriceInfo or BaseResp to the caller's observer on the Android main thread; the
 * presenter holds no subscription.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class PricePresenterImpl extends BasePresenter2<SettledPriceContract.PriceView> implements
    SettledPriceContract.PricePresenter {

  @Override
  public void queryScenicPrice(String token, Observer<ScenicPriceInfo> observer) {
    RetrofitClient.create(ApiService.class)
        .queryScenicPrice(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void saveScenicPrice(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    // The map is forwarded untouched, and the reply is a BaseResp, so a PriceObserver, typed for
    // ScenicPriceInfo, cannot receive it.
    RetrofitClient.create(ApiService.class)
        .saveScenicPrice(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
