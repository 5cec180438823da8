/*
 * Fetches all records for a token and parameter map, running the request on the RxJava IO
 * scheduler and delivering the AllRecordBean on the Android main thread to the caller's Observer.
 */
package app.account.presenter;

import app.account.contract.RecordContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.account.data.AllRecordBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.RetrofitClient;
import api.ApiService;

public class RecordPresenterImpl extends BasePresenter2<RecordContract.RecordView> implements RecordContract.RecordPresenter {
    @Override
    public void attachView(RecordContract.RecordView view) {
        super.attachView(view);
    }

    @Override
    public void fetchAllRecords(String token,
                                HashMap<String, Object> map, Observer<AllRecordBean> observer) {
        // Each call asks RetrofitClient.create for an ApiService and starts its own subscription;
        // the presenter keeps no Disposable, so the observer must cancel.
        RetrofitClient.create(ApiService.class)
                .fetchAllRecords(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
