/*
 * Opens, closes and queries the status of a fence through ApiService, each call running on the io
 * scheduler and delivering a BaseResp to the caller's observer on the Android main thread. The
 * three methods are independent: no order between them is enforced, and none keeps its
 * subscription.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

/**
 * Every call sends only the token; nothing is checked or confirmed on the client before the request
 * goes out.
 */
public class RemovePresenterImpl extends BasePresenter2<SettledRemoveContract.RemoveView> implements
    SettledRemoveContract.RemovePresenter {

  @Override
  public void openFence(String token, Observer<BaseResp> observer) {
    // The outcome reaches only the observer; the presenter does not record any fence state.
    RetrofitClient.create(ApiService.class)
        .openFence(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void closeFence(String token, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .closeFence(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void getFenceStatus(String token, Observer<BaseResp> observer) {
    // Status comes back as a BaseResp, the same type as the open and close replies.
    RetrofitClient.create(ApiService.class)
        .getFenceStatus(token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
