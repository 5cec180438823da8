/*
 * Subscribes caller-made observers to three ApiService calls. The unhandled count and the ignore
 * call both answer with a BaseResp, while the page fetch answers with FeedBackInfo. Each call
 * builds the service through RetrofitClient afresh, does its network work on the io scheduler and
 * keeps no subscription, so the caller disposes of its observers.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;

import contract2.SuggestContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.ApiService;
import network.RetrofitClient;

/**
 * Help requests and suggestions: the count of unhandled ones, a page of them, and ignoring one.
 * Replies reach the given observers on the main thread.
 */
public class FeedBackPresenter extends BasePresenter2<SuggestContract.SuggestView> implements SuggestContract.SuggestPresenter {

    @Override
    public void attachView(SuggestContract.SuggestView view) {
        // Only forwards to BasePresenter2; none of the calls here read the attached view.
        super.attachView(view);
    }

    @Override
    public void fetchSuggestCount(String token, Observer<BaseResp> baseRespObserver) {
        RetrofitClient.create(ApiService.class)
                .fetchSuggestCount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRespObserver);
    }

    /**
     * The id picks the suggestion to ignore; the reply reports only the outcome, through the
     * BaseResp observer.
     */
    @Override
    public void ignoreSuggest(String token, int id, Observer<BaseResp> baseRespObserver) {
        RetrofitClient.create(ApiService.class)
                .ignoreSuggest(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRespObserver);
    }

    /**
     * The map goes to fetchSuggests unchanged; which keys it needs is set by ApiService, not here.
     */
    @Override
    public void fetchSuggests(String token, HashMap<String, Object> map, Observer<FeedBackInfo> onFeedBackSubscriber) {
        RetrofitClient.create(ApiService.class)
                .fetchSuggests(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onFeedBackSubscriber);
    }
}
