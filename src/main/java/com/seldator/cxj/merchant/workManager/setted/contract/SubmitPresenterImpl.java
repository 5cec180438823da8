package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import network.RetrofitClient;

/**
 * Same threading as the other presenters here: network work in the background, result on the main
 * thread.
 */
public class SubmitPresenterImpl extends BasePresenter2<SettledSubmitContract.SubmitView> implements
    SettledSubmitContract.SubmitPresenter {

  @Override
  public void sendDeviceCommand(String token, String deviceType, String command, String deviceNo, Observer<BaseResp> observer) {
    // Arguments go to the service in the order they are declared; swapping command and
    // deviceNo would compile but send the wrong fields.
    RetrofitClient.create(ApiService.class)
        .sendDeviceCommand(token, deviceType, command, deviceNo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  @Override
  public void attachView(SettledSubmitContract.SubmitView view) {
    super.attachView(view);
  }
}
