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
   * Delete operations, each keyed by a single id string.
   */
  interface RemovePresenter extends BasePresenter<RemoveView> {

    void deleteAccount(String id, Observer<BaseResp> observer);

    void deleteRole(String id, Observer<BaseResp> observer);

    void deleteArea(String id, Observer<BaseResp> observer);

  }

  /**
   * Declares no callbacks; delete results arrive through the observers passed in.
   */
  interface RemoveView extends BaseView {


  }

}
