/*
 * Declares the role operations that RolePresenterImpl implements, each taking a token and
 * reporting through an Observer; RoleView adds nothing to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 角色信息
 */
public interface SettledRoleContract {

  /**
   * Role list, creating a role, and updating a role.
   */
  interface RolePresenter  extends BasePresenter<RoleView> {

    /**
     * Delivers RoleListBean, as RoleObserver expects.
     */
    void queryRoleList(String token, HashMap<String, Object> map, Observer<RoleListBean> observer);

    /**
     * Unlike the update, creation takes roleName and auth as separate Strings instead of a map.
     */
    void saveRole(String token, String roleName, String auth, Observer<BaseResp> observer);

    void updateRole(String token, HashMap<String, Object> map, Observer<BaseResp> observer);

  }

  interface RoleView extends BaseView {


  }

}
