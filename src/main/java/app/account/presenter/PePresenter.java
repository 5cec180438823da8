/*
 * Runs the PE request on the RxJava IO scheduler and delivers the PEBean to the caller's Observer
 * on the Android main thread, not to the attached view.
 */
package app.account.presenter;

import app.account.contract.PeContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.account.data.PEBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.RetrofitClient;
import api.ApiService;

/**
 * Loads PE data by token alone, building a new API proxy on every call.
 */
public class PePresenter extends BasePresenter2<PeContract.Presenter> implements PeContract.View2 {

    @Override
    public void attachView(PeContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void fetchPe(String token, Observer<PEBean> observer) {
        // The presenter holds no Disposable, so only the observer can cancel a request in flight.
        RetrofitClient.create(ApiService.class)
                .fetchPe(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
