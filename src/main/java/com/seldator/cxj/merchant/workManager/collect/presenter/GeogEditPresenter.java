/*
 * Backs the screen that edits a line. It fetches a line by id, updates its name, description,
 * geometry and file, and deletes the feature or one of its images. Each method creates a GeogApi
 * proxy, runs the request on the io scheduler and delivers the result on the Android main thread.
 * deleteImage reports to the view given to the constructor; the other methods report to the
 * Observer the caller passes in.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class GeogEditPresenter extends BasePresenter2<contract.LineContract2.LineView>
        implements contract.LineContract2.Presenter {
    /**
     * Set only by the constructor; attachView passes its argument to the superclass and does not
     * change this field, so deleteImage always reports to the constructor's view.
     */
    private contract.LineContract2.LineView view;

    public GeogEditPresenter(contract.LineContract2.LineView view) {
            this.view = view;
        }

    @Override
    public void deleteImage(String token, HashMap<String,Object> param) {
        // The only method here that builds its own Observer; the outcome reaches the view as
        // onImageDeleted or onError and is not returned to the caller.
        ApiClient.create(GeogApi.class)
                .deleteImage(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the Disposable to the container inherited from BasePresenter2, so
                        // the superclass can reach this in-flight request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        view.onImageDeleted(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HTTP errors and network failures both end up here, and getMessage() can
                        // be null for exceptions that carry no message.
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getLineById(String token, int id, Observer<PolylineData> observer) {
        // The caller's Observer receives the Disposable in onSubscribe and the PolylineData in
        // onNext, both on the main thread.
        ApiClient.create(GeogApi.class)
                .getLineById(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteGeog(String token, HashMap<String,Object> param, Observer<ResponseData> observer) {
        ApiClient.create(GeogApi.class)
                .deleteGeog(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void updateLine(String token, int id, String name, String describe, String lineGeom, RequestBody file, Observer<ResponseData> observer) {
        // Arguments pass through in the same order as GeogApi.updateLine: id, name, describe and
        // lineGeom go into the URL query, and only file goes into the multipart body.
        ApiClient.create(GeogApi.class)
                .updateLine(token,id,name,describe,lineGeom,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only passes the view to the superclass; the view field used by deleteImage is unchanged.
     */
    @Override
    public void attachView(contract.LineContract2.LineView view) {
        super.attachView(view);
    }

}
