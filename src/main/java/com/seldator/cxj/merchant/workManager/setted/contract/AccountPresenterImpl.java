/*
 * Sends account list, create, update and delete requests through ApiService and hands each
 * response stream to the caller's observer. Every method repeats one pipeline: get the service
 * from RetrofitClient, run the call on the io scheduler, deliver results on the Android main
 * thread, then subscribe. Nothing is stored here, so cancelling a request is left to the observer,
 * for example by disposing an AccountObserver.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.AccountListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class AccountPresenterImpl extends BasePresenter2<SettledAccountContract.AccountView> implements
    SettledAccountContract.AccountPresenter {

  @Override
  public void deleteAccount(String token, long id, Observer<BaseResp> observer) {
    // Without observeOn the observer would run on an io thread, where Android forbids touching
    // views.
    RetrofitClient.create(ApiService.class)
        .deleteAccount(token, id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void saveAccount(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .saveAccount(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void updateAccount(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .updateAccount(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void queryAccountList(String token, HashMap<String, Object> map, Observer<AccountListBean> observer) {
    // The map is passed as given; the presenter adds no keys or paging values.
    RetrofitClient.create(ApiService.class)
        .queryAccountList(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
