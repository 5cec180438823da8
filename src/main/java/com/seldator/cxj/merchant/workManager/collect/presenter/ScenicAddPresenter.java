/*
 * Creates a new scenic area from a creator id, a name and a file. It sends the request on the io
 * scheduler and, on the Android main thread, reports the ResponseData to the view through
 * onAddScenic or the error message through showError.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import android.util.Log;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ScenicAddPresenter extends BasePresenter2<contract.ScenicAdd.View>
implements contract.ScenicAdd.Presenter {

    /**
     * Set by the constructor; attachView does not change it, so the callbacks in addScenic always
     * report to the constructor's view.
     */
    contract.ScenicAdd.View view;

    public ScenicAddPresenter(contract.ScenicAdd.View view) {
        this.view = view;
    }

    @Override
    public void addScenic(String token, int createBy, String name, RequestBody file) {
        // createBy and name go into the URL query and file goes into the multipart body. The
        // outcome reaches the view, not the caller.
        ApiClient.create(GeogApi.class)
                .addScenic(token, createBy, name,file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData data) {
                        view.onAddScenic(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This receives non-2xx HTTP statuses as well as network failures; the
                        // message can be null.
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success; it only writes a log line.
                        Log.i("onComplete","finish");
                    }
                });
    }

    @Override
    public void attachView(contract.ScenicAdd.View view) {
        super.attachView(view);
    }
}
