/*
 * Backs the screen that edits a point. It fetches a point from a map of form fields, updates its
 * fields and file, deletes the feature, and deletes one of its images. Every request runs on the
 * io scheduler and returns on the Android main thread. deleteImage reports to the view given to
 * the constructor and logs timings; the other methods hand results to the caller's Observer.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import android.util.Log;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.PointData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class PointEditPresenter extends BasePresenter2<contract.PointContract.PointView>
        implements contract.PointContract.PointPresenter {
    /**
     * Set only by the constructor and not changed by attachView; deleteImage's callbacks report to
     * this view.
     */
    contract.PointContract.PointView view;

    public PointEditPresenter(contract.PointContract.PointView view) {
        this.view = view;
    }

    @Override
    public void getPointById(String token, HashMap<String,Object> param, Observer<PointData> observer) {
        // The response is parsed into PointData; the keys in param choose which point the server
        // looks up.
        ApiClient.create(GeogApi.class)
                .getPointById(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteImage(String token,  HashMap<String,Object> param) {

        // The outcome reaches the view as onResponse or onMessage, not the caller. Each callback
        // also logs the current time in milliseconds, so the gap from onSubscribe to onNext gives
        // the request's duration.
        ApiClient.create(GeogApi.class)
                .deleteImage(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the Disposable to the container inherited from BasePresenter2,
                        // which holds this in-flight request.
                        disposables.add(d);
                        Log.i("-----onSubscribe------","time"+System.currentTimeMillis());
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        view.onResponse(data);
                        Log.i("-----onNext------","time"+System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Covers both HTTP errors and network failures; the message passed to the
                        // view can be null.
                        view.onMessage(e.getMessage());
                        Log.i("-----onError------","time"+System.currentTimeMillis());
                    }

                    @Override
                    public void onComplete() {
                        Log.i("-----onComplete------","time"+System.currentTimeMillis());
                    }
                });
    }

    @Override
    public void updatePoint(String token, int id, String name, String describe, int type, String pointGeom, RequestBody file, Observer<ResponseData> observer) {
        // The argument order here matches GeogApi.updatePoint (type before pointGeom); only the
        // file travels in the multipart body.
        ApiClient.create(GeogApi.class)
            .updatePoint(token,id,name,describe,type,pointGeom,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteGeog(String token, HashMap<String,Object> param, Observer<ResponseData> observer) {
        // Posts to the same delete endpoint as GeogEditPresenter, with the keys in param naming
        // the feature to remove.
        ApiClient.create(GeogApi.class)
                .deleteGeog(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(contract.PointContract.PointView view) {
        super.attachView(view);
    }

}
