/*
 * Submits a password change on the RxJava IO scheduler and reports the BaseResp to the caller's
 * Observer on the Android main thread; attachView is inherited unchanged.
 */
package app.account.presenter;

import app.account.contract.PasswordContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.RetrofitClient;
import api.ApiService;

public class PasswordPresenterImpl extends BasePresenter2<PasswordContract.Presenter> implements PasswordContract.CancelContract {


    @Override
    public void submit(String token, String newPassword, String oldPassword,  Observer<BaseResp> observer) {
        // submitPassword receives the old password before the new one, the reverse of submit's own
        // parameter order.
        RetrofitClient.create(ApiService.class)
                .submitPassword(token, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
