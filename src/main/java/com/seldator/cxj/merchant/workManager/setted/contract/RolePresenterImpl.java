/*
 * Lists, creates and updates roles through ApiService, with each request run on the io scheduler
 * and its result delivered on the Android main thread to the observer the caller passes in.
 * Listing yields a RoleListBean, suitable for a RoleObserver; the two writes yield BaseResp.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class RolePresenterImpl extends BasePresenter2<SettledRoleContract.RoleView> implements
    SettledRoleContract.RolePresenter {


  @Override
  public void queryRoleList(String token, HashMap<String, Object> map, Observer<RoleListBean> observer) {
    RetrofitClient.create(ApiService.class)
        .queryRoleList(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void saveRole(String token, String roleName, String auth, Observer<BaseResp> observer) {
    // Creation takes roleName and auth as separate Strings rather than a map; they are passed in
    // that order, so swapping them would still compile.
    RetrofitClient.create(ApiService.class)
        .saveRole(token, roleName, auth)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void updateRole(String token, HashMap<String, Object> map, Observer<BaseResp> observer) {
    RetrofitClient.create(ApiService.class)
        .updateRole(token, map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
