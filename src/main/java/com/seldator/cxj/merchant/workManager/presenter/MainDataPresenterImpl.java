/*
 * Keeps its own view from the constructor and drives it through one request cycle. onRequestStart
 * fires on subscribe and onMainDataLoaded receives the reply. Then onRequestEnd fires on
 * completion, or onRequestEnd and then showError on failure.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.data.MainDataInfo;

import contract2.MainDataContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Fetches today's ticket figures and the last days' sums for the station main screen; the reply
 * reaches the view on the main thread, a failed request its showError.
 */
public class MainDataPresenterImpl extends BasePresenter2<MainDataContract.MainDataView> implements MainDataContract.MainDataPresenter {
    /**
     * Separate from any view attached through BasePresenter2; every callback below uses this one.
     */
    private MainDataContract.MainDataView view;

    public MainDataPresenterImpl(MainDataContract.MainDataView view) {
        this.view = view;
    }

    @Override
    public void fetchTicketCount(String token) {
        RetrofitClient.create(ApiService.class)
                .fetchTicketCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MainDataInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on the subscribing thread before any network work, so the loading
                        // state starts at once.
                        view.onRequestStart();
                    }

                    @Override
                    public void onNext(MainDataInfo mainDataInfo) {
                        // Hands over the reply whatever its code; checking the code is left to the
                        // view.
                        view.onMainDataLoaded(mainDataInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete are exclusive, so each ends the request itself;
                        // onRequestEnd comes first so the loading state is gone when the message
                        // shows.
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
