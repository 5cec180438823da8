/*
 * Keeps the login view passed to its constructor and drives it through one request cycle.
 * onRequestStart fires on subscribe and onLoginSuccess receives the reply. Then onRequestEnd fires
 * on completion, or onRequestEnd and then showError on failure. attachView only hands its view to
 * BasePresenter2 and does not replace this one.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.data.UserInfo;

import contract2.LoginContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Logs the station master in off the main thread and hands the reply to the view on the main
 * thread; a failed request reaches the view's showError.
 */
public class UserInfoPresenter extends BasePresenter2<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    /**
     * Used by every callback in login; a view later passed to attachView goes only to
     * BasePresenter2.
     */
    private LoginContract.LoginView view;

    public UserInfoPresenter(LoginContract.LoginView view) {
        this.view = view;
    }

    @Override
    public void attachView(LoginContract.LoginView view) {
        super.attachView(view);
    }

    @Override
    public void login(String username, String password) {
        RetrofitClient.create(ApiService.class)
                .login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the inherited disposables container so the login subscription
                        // can be disposed along with it.
                        disposables.add(d);
                        view.onRequestStart();
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The reply arrives whatever its code, so a login the server refuses still
                        // lands here and the view must check the code.
                        view.onLoginSuccess(userInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the loading state first, so the error shows over a finished
                        // request.
                        view.onRequestEnd();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        view.onRequestEnd();
                    }
                });
    }
}
