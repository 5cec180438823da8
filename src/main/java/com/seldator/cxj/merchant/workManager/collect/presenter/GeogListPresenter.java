/*
 * Loads the geographic features of a scenic area from a map of form fields. It runs the request on
 * the io scheduler and delivers the ScenicData to the caller's Observer on the Android main
 * thread.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class GeogListPresenter extends BasePresenter2<BaseView>
implements contract.ScenicContract.ApiPresenter2 {
    /**
     * Set by the constructor; no method in this class reads it, and attachView does not change it.
     */
    BaseView  view;

    public GeogListPresenter(BaseView view) {
        this.view = view;
    }

    @Override
    public void getGeogByScenic(String token, HashMap<String,Object> param, Observer<ScenicData> observer) {
        // Every entry in param becomes a form field of the POST, so the keys must be the server's
        // field names.
        ApiClient.create(GeogApi.class)
                .getGeogByScenic(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BaseView view) { super.attachView(view); }
}
