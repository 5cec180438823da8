/*
 * Sends the cancel request on the RxJava IO scheduler and returns the BaseResp to the caller's
 * Observer on the Android main thread.
 */
package app.account.presenter;

import app.account.contract.OperationContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.RetrofitClient;
import api.ApiService;

/**
 * Cancels an operation for a token, building a new API proxy on each call.
 */
public class OperationPresenter extends BasePresenter2<OperationContract.Presenter> implements OperationContract.View2 {

    @Override
    public void attachView(OperationContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void cancelOperation(String token, Observer<BaseResp> observer) {
        // Nothing is kept here, so each call issues a new request; repeated calls are not merged,
        // and only the observer can dispose one.
        RetrofitClient.create(ApiService.class)
                .cancelOperation(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
