/*
 * Declares the pricing read and save operations, implemented by PricePresenterImpl, that report
 * through Observers; PriceView adds nothing to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPriceInfo;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 *
 * 计费信息
 */
public interface SettledPriceContract {

  interface  PricePresenter extends BasePresenter<PriceView>{

    void queryScenicPrice(String token, Observer<ScenicPriceInfo> observer);

    /**
     * The save replies with a generic BaseResp, not the ScenicPriceInfo the query returns.
     */
    void saveScenicPrice(String token, HashMap<String,Object> map, Observer<BaseResp> observer);

  }

  interface PriceView extends BaseView {

  }
}
