/*
 * Runs the statements request on the RxJava IO scheduler and hands the StatementsBean to the
 * caller's Observer on the Android main thread; the attached view receives nothing from it.
 */
package app.account.presenter;

import app.account.contract.StatementsContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.account.data.StatementsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.RetrofitClient;
import api.ApiService;

/**
 * Loads statements for the token and the given map on each call.
 */
public class StatementsPresenter extends BasePresenter2<StatementsContract.Presenter> implements StatementsContract.View2 {

    @Override
    public void attachView(StatementsContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void fetchStatements(String token, HashMap<String, Object> map, Observer<StatementsBean> observer) {
        // Without observeOn the observer would run on an IO thread and could not touch views; no
        // Disposable is kept here, so the observer must cancel.
        RetrofitClient.create(ApiService.class)
                .fetchStatements(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
