/*
 * Declares the site operations that SitePresenterImpl implements, each taking a token and
 * reporting through an Observer; SiteView adds nothing to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 站点信息接口
 */
public interface SettledSiteContract {

  /**
   * Site query, save, and deletion.
   */
  interface SitePresenter extends BasePresenter<SiteView> {

    /**
     * Needs only the token.
     */
    void querySiteInfo(String token, Observer<ScenicSiteInfo> observer);

    void saveSite(String token, HashMap<String,Object> map, Observer<BaseResp> observer);

    /**
     * The id is a String, unlike the long id of account deletion.
     */
    void deleteSite(String token, String id, Observer<BaseResp> observer);
  }

  interface SiteView extends BaseView {

  }

}
