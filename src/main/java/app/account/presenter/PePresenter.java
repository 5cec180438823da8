package app.account.presenter;

import app.account.contract.PeContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.account.data.PEBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.g0_2;
import io.reactivex.schedulers.Schedulers;

import api.ApiClient;
import api.ApiService;

/**
 * Loads PE data by user id alone, building a new API proxy on every call.
 */
public class PePresenter extends BasePresenter2<PeContract.Presenter> implements PeContract.View2 {

    @Override
    public void attachView(PeContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void fetchPe(String userId, g0_2<PEBean> observable) {
        ApiClient.create(ApiService.class)
                .fetchPe(userId)
                .subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }
}
