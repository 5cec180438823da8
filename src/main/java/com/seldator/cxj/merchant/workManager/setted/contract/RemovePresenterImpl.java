package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

/**
 * Every delete sends only the id; nothing is checked or confirmed on the client before the request
 * goes out.
 */
public class RemovePresenterImpl extends BasePresenter2<SettledRemoveContract.RemoveView> implements
    SettledRemoveContract.RemovePresenter {

  @Override
  public void deleteAccount(String id, Observer<BaseResp> observer) {
    // The request is made the moment this is called; dispose the observer to drop a late result.
    RetrofitClient.create(ApiService.class)
        .deleteAccount(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void deleteRole(String id, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .deleteRole(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void deleteArea(String id, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .deleteArea(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
