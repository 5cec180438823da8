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
   * Role list, binding a role to a user, and saving a role.
   */
  interface RolePresenter  extends BasePresenter<RoleView> {

    void queryRoleList(String userid, HashMap<String, Object> map, Observer<RoleListBean> observer);

    /**
     * Three separate strings in a fixed order; swapping them still compiles.
     */
    void bindRole(String userid, String token, String roleid, Observer<BaseResp> observer);

    void saveRole(String token, HashMap<String, Object> map, Observer<BaseResp> observer);

  }

  interface RoleView extends BaseView {


  }

}
