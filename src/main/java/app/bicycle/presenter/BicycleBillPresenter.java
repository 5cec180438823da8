/*
 * Fetches vehicle bills for a time range and bill type through ApiService, running the request on
 * the io scheduler and delivering the BicycleBillInfo result to the caller's Observer on the main
 * thread.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;

import app.bicycle.contract.BicycleBillContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

public class BicycleBillPresenter extends BasePresenter2<BicycleBillContract.BicycleBillView> implements BicycleBillContract.Presenter {
    @Override
    public void getBicycleBill(String token, String beginTime, String endTime, String billType, Observer<BicycleBillInfo> observer) {
        // beginTime and endTime pass through as plain strings with no format check here, so the
        // caller must supply them in the form the service expects.
        RetrofitClient.create(ApiService.class)
                .getBicycleBill(token, beginTime, endTime, billType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleBillContract.BicycleBillView view) {
        // Adds nothing beyond BasePresenter2.
        super.attachView(view);
    }
}
