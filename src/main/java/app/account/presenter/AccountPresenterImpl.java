/*
 * Implements the account contract: each request gets an ApiService from RetrofitClient.create,
 * runs on the RxJava IO scheduler and delivers its result on the Android main thread to the
 * Observer the caller passes in, never to the attached view.
 */
package app.account.presenter;

import android.util.Log;

import app.account.contract.AccountContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.ui.account.data.GetScenicQRCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.RetrofitClient;
import api.ApiService;

public class AccountPresenterImpl extends BasePresenter2<AccountContract.Presenter> implements AccountContract.AccountPresenter {

    @Override
    public void attachView(AccountContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void fetchScenicQrCode(String token,
                                  HashMap<String, Object> map, Observer<GetScenicQRCodeBean> observer) {
        // Logs a fixed info line under the tag getCode before each request.
        Log.i("getCode", ".....");
        // This presenter keeps no Disposable; only the observer's onSubscribe receives it, so
        // cancelling falls to the observer.
        RetrofitClient.create(ApiService.class)
                .fetchScenicQrCode(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void deleteScenicQr(String token, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .deleteScenicQr(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
