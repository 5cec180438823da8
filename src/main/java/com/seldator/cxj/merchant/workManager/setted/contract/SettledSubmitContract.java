/*
 * Declares the one device-command call that SubmitPresenterImpl implements, replying with BaseResp
 * through an Observer; SubmitView adds nothing to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.Observer;

/**
 * 信息提交
 */
public interface SettledSubmitContract {

  /**
   * Presenter for sending a voice command to devices.
   */
  interface SubmitPresenter extends BasePresenter<SubmitView> {

    /**
     * All four arguments are Strings, token first.
     */
    void sendDeviceCommand(String token, String deviceType, String command, String deviceNo, Observer<BaseResp> observer);

  }

  interface SubmitView extends BaseView {


  }

}
