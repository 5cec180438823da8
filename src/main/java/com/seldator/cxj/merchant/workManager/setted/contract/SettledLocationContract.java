/*
 * Declares the location-related queries that LocationPresenterImpl implements, each reporting
 * through an Observer. LocationView adds no methods to BaseView.
 */
package com.seldator.cxj.merchant.workManager.setted.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.setted.data.AllDeviceLocationInfo;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicPolygonOpenInfo;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.Observer;

/**
 * 定位信息
 */
public interface SettledLocationContract {

  interface LocationPresenter extends BasePresenter<LocationView> {

    /**
     * The only method in these contracts that takes the token second, after scenicId.
     */
    void queryScenicSite(String scenicId, String token, Observer<ScenicSiteInfo> observer);

    void queryPolygonOpen(String token, Observer<ScenicPolygonOpenInfo> observer);

    /**
     * Both filters are Strings, forwarded to the service unchecked.
     */
    void queryDeviceLocation(String token, String isShelves, String carStatus, Observer<AllDeviceLocationInfo> observer);
  }

  interface LocationView extends BaseView {

  }
}
