/*
 * Declares the account operations that AccountPresenterImpl implements; each takes a token and
 * sends its result to an Observer rather than returning it. AccountView adds nothing to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.AccountListBean;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 账号信息接口
 */
public interface SettledAccountContract {

  interface AccountPresenter extends BasePresenter<AccountView> {

    /**
     * Replies arrive as AccountListBean, matching AccountObserver.
     */
    void queryAccountList(String token, HashMap<String,Object> map, Observer<AccountListBean> observer);

    void updateAccount(String token, HashMap<String,Object> map, Observer<BaseResp> observer);

    void saveAccount(String token, HashMap<String,Object> map, Observer<BaseResp> observer);

    /**
     * Identifies the account by a numeric id rather than a map.
     */
    void deleteAccount(String token, long id, Observer<BaseResp> observer);
  }

  interface AccountView extends BaseView {


  }
}
