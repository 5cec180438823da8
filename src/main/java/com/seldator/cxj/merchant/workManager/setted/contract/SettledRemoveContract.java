/*
 * Declares the fence open, close and status calls that RemovePresenterImpl implements; all three
 * reply with BaseResp through an Observer, and RemoveView adds nothing to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.Observer;

/**
 * 删除接口
 */
public interface SettledRemoveContract {

  /**
   * Fence operations, each sending only the token.
   */
  interface RemovePresenter extends BasePresenter<RemoveView> {

    void openFence(String token, Observer<BaseResp> observer);

    void closeFence(String token, Observer<BaseResp> observer);

    /**
     * Status shares the BaseResp reply type with the commands.
     */
    void getFenceStatus(String token, Observer<BaseResp> observer);

  }

  interface RemoveView extends BaseView {


  }

}
