/*
 * Creates points: either a standalone point with a name, description, type and file, or a point
 * inserted into an existing line from a map of form fields. Both methods run on the io scheduler
 * and hand the ResponseData to the caller's Observer on the Android main thread.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PointAddPresenter extends BasePresenter2<contract.PointContract.View>
implements contract.PointContract.Presenter {

    /**
     * Set by the constructor; no method here reads it, and attachView does not change it.
     */
    contract.PointContract.View view;

    public PointAddPresenter(contract.PointContract.View view) {
        this.view = view;
    }

    @Override
    public void insertLinePoint(String token, HashMap<String,Object> param, Observer<ResponseData> observer) {

        // The fields in param are posted as they are; the line and the insert position must
        // already be encoded in its keys.
        ApiClient.create(GeogApi.class)
                .insertLinePoint(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void addPoint(String token, int scenicId, String name, String describe, String pointGeom, int type, RequestBody file, Observer<ResponseData> observer) {
        // scenicId, name, describe, pointGeom and type go into the URL query and only file goes
        // into the multipart body; this endpoint's path has no leading slash.
        ApiClient.create(GeogApi.class)
                .addPoint(token,scenicId,name, describe,pointGeom,type,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(contract.PointContract.View view) {
        super.attachView(view);
    }
}
