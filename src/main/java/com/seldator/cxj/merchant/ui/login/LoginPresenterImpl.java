/*
 * Sends the login request through Retrofit and RxJava and passes the outcome to the view given to
 * the constructor, which is held in this class's own field. A response goes to onLoginResult and a
 * failure goes to showError.
 */
package com.seldator.cxj.merchant.ui.login;

import android.util.Log;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.data.UserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

public class LoginPresenterImpl extends BasePresenter2<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    LoginContract.LoginView view;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
    }

    //登录
    @Override
    public void login(String name, String pass) {
        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so the view may update widgets directly.
        RetrofitClient.create(ApiService.class)
                .login(name, pass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in the inherited disposables collection rather
                        // than returned, so the caller of login gets no handle to cancel it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(UserInfo response) {
                        Log.i("onNext", "login....ok");
                        // Each emitted response is passed on unchanged; checking its code for
                        // success is left to the view.
                        view.onLoginResult(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors without a message fall back to the error's own description.
                        if (e.getMessage()!=null){
                            view.showError(e.getMessage());
                        } else {
                            view.showError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.i("onComplete", "onComplete");
                    }
                });
    }

    @Override
    public void attachView(LoginContract.LoginView loginView) {
        super.attachView(loginView);
    }
}
