/*
 * Adds lines and fetches a single line by id for the line screens. Each call creates a GeogApi
 * proxy and subscribes the caller's Observer, so the calling screen handles success, errors and
 * disposal itself.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Presenter for line screens; results are delivered to the caller's Observer on the main thread,
 * and the network call runs on the Schedulers.io() scheduler.
 */
public class LinePresenter extends BasePresenter2<contract.LineContract.LineView>
implements contract.LineContract.LinePresenter {
    /**
     * Set by the constructor; no method here reads it, and attachView does not change it.
     */
    contract.LineContract.LineView view;

    public LinePresenter(contract.LineContract.LineView view) {
        this.view = view;
    }

    @Override
    public void addLine(String token, HashMap<String,Object> param, Observer<ResponseData> observer) {
        // Uses the map-based addLineMap endpoint, so the scenicId, name and lineGeom fields must
        // come in as keys of param.
        ApiClient.create(GeogApi.class)
                .addLineMap(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void getLineById(String token, int id, Observer<PolylineData> observer) {
        // The int id is sent as the form field "id", and the response is parsed into PolylineData.
        ApiClient.create(GeogApi.class)
                .getLineById(token,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void attachView(contract.LineContract.LineView view) {
        super.attachView(view);
    }
}
