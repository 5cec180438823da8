/*
 * Sends three scenic requests (delete an image, load a scenic record by id, submit a named image)
 * and turns each result into a call on the view. Every method asks ApiClient for a GeogApi, runs
 * the request on the io scheduler and delivers its callbacks on the Android main thread, where the
 * view can be touched. Each Disposable goes into the inherited disposables collection. Any stream
 * error reaches view.onError as the throwable's message only, and that message may be null.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import android.util.Log;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicMessageData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import contract.ScenicContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

public class CollectPresenter extends BasePresenter2<ScenicContract.ScenicView> implements ScenicContract.ScenicPresenter{

    /**
     * Every callback below calls this field. It is set once by the constructor, and attachView
     * does not change it.
     */
    ScenicContract.ScenicView view;

    public CollectPresenter(ScenicContract.ScenicView view){
        this.view = view;
    }
    /**
     * The token and param map are sent as given, with no checks here. The ResponseData reaches
     * onDeleteResult whatever code it carries, and only errors signalled by the stream take the
     * onError path.
     */
    @Override
    public void deleteImage(String token,HashMap<String, Object> param){
        ApiClient.create(GeogApi.class).deleteImage(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept in the inherited collection so the request can be
                        // cancelled from there. Once it is disposed, none of the callbacks below
                        // run.
                        disposables.add(d);
                        // Each stage logs a millisecond timestamp, so the gap between the
                        // onSubscribe and onNext (or onError) lines in the log roughly gives the
                        // request time.
                        Log.i("-----onSubscribe------","time" + System.currentTimeMillis());
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        view.onDeleteResult(responseData);
                        Log.i("-----onNext------","time" + System.currentTimeMillis());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can return null, so the view may receive null instead of
                        // text.
                        view.onError(e.getMessage());
                        Log.i("-----onError------","time" + System.currentTimeMillis());
                    }

                    @Override
                    public void onComplete() {
                        Log.i("-----onComplete------","time" + System.currentTimeMillis());
                    }
                });
    }
    @Override
    public void queryScenicMessage(String token, int id) {
        // Same thread setup as deleteImage: subscribe on the Schedulers pool, observe on the
        // main thread.
        ApiClient.create(GeogApi.class).getScenicById(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScenicMessageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ScenicMessageData scenicMessageData) {
                        // The record is passed on without a code check, so the view has to judge
                        // its content itself.
                        view.onScenicLoaded(scenicMessageData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }

                    // Nothing is done on completion, so the view hears only through onScenicLoaded
                    // or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadImage(String token, int id, String name, RequestBody image) {
        // The image part is sent as is with the token, id and name; the view gets the raw
        // ResponseData without any code check.
        ApiClient.create(GeogApi.class).updateScenic(token,id,name,image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        view.onSubmitResult(responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * This only forwards to BasePresenter2, and the callbacks in this class keep using the view
     * given to the constructor.
     */
    @Override
    public void attachView(ScenicContract.ScenicView view) {
        super.attachView(view);
    }
}
