/*
 * Lists all scenic areas and deletes one by id. Each call runs on the io scheduler and hands its
 * result to the caller's Observer on the Android main thread, so the calling screen handles the
 * outcome and the disposal.
 */
package com.seldator.cxj.merchant.workManager.collect.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicInformation;
import com.seldator.cxj.merchant.workManager.collect.model.ApiClient;
import com.seldator.cxj.merchant.workManager.collect.model.GeogApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ScenicPresenter extends BasePresenter2<contract.ScenicContract.View>
implements contract.ScenicContract.Presenter {

    /**
     * Set by the constructor; no method here reads it, and attachView does not change it.
     */
    contract.ScenicContract.View view;

    public ScenicPresenter(contract.ScenicContract.View view) {
        this.view = view;
    }

    @Override
    public void getAllScenic(String token, HashMap<String,Object> param, Observer<ScenicInformation> observer) {
        // The fields in param are posted as they are, and the response is parsed into
        // ScenicInformation.
        ApiClient.create(GeogApi.class)
                .getAllScenic(token,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    @Override
    public void deleteScenic(String token, int scenicId, Observer<ResponseData> observer) {

        // The id is sent as the form field "scenicId", not "id" as getScenicById uses.
        ApiClient.create(GeogApi.class)
                .deleteScenic(token, scenicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(contract.ScenicContract.View view) {
        super.attachView(view);
    }
}
