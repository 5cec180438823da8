/*
 * Declares the area operations that AreaPresenterImpl implements; each passes a token and reports
 * through an Observer instead of a return value. AreaView adds no methods to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 区域信息
 */
public interface SettledAreaContract {

  interface AreaPresenter extends BasePresenter<AreaView> {

    /**
     * Needs only the token; the result type is AreaPolygonInfo, which AreaObserver consumes.
     */
    void queryAreaPolygon(String token, Observer<AreaPolygonInfo> observer);

    void saveArea(String token, HashMap<String, Object> map, Observer<BaseResp> observer);

    void updateArea(String token, HashMap<String, Object> map, Observer<BaseResp> observer);
  }

  interface AreaView extends BaseView {

  }
}
