package app.account.presenter;

import app.account.contract.StatementsContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.account.data.StatementsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.g0_2;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import api.ApiClient;
import api.ApiService;

/**
 * Loads statements for the user id and the given map on each call.
 */
public class StatementsPresenter extends BasePresenter2<StatementsContract.Presenter> implements StatementsContract.View2 {

    @Override
    public void attachView(StatementsContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void fetchStatements(String userId, HashMap<String, Object> map, g0_2<StatementsBean> observable) {
        ApiClient.create(ApiService.class)
                .fetchStatements(userId, map)
                .subscribeOn(Schedulers.d())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }
}
