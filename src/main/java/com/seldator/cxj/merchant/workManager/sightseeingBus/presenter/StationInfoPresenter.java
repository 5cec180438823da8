/*
 * Fetches a site's income from the car API. loadStationIncome builds a service through
 * RetrofitClient, runs the request on the IO scheduler and delivers the result on the Android main
 * thread to the observer the caller passes in. The view given to the constructor is stored in this
 * class's own field, while attachView hands a view to the base class.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.StationInformation;

import car.api.CarApi;
import car.api.RetrofitClient;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import sightseeing.contract.StationIncomeContract;

public class StationInfoPresenter extends BasePresenter2<StationIncomeContract.StationIncomeView>
    implements StationIncomeContract.StationIncomeLoader{
    /**
     * Filled by the constructor; it is a separate field from whatever view attachView gives the
     * base class.
     */
    StationIncomeContract.StationIncomeView view;

    public StationInfoPresenter(StationIncomeContract.StationIncomeView view) {
        this.view = view;

    }

    @Override
    public void loadStationIncome(String token, String masterId, String siteId,final Observer<StationInformation> observer) {
        CarApi carApi = RetrofitClient.createService(CarApi.class);
        carApi.fetchSiteIncome(token, masterId, siteId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    @Override
    public void attachView(StationIncomeContract.StationIncomeView view) {
        super.attachView(view);
    }
}
