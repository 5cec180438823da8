/*
 * Subscribes caller-made observers to two unrelated calls: replying to a suggestion with text and
 * a file body, and reading one phone's orders between start and end. Each call builds the service
 * afresh, runs on the io scheduler and delivers on the main thread. No subscription is kept, so
 * disposing is the caller's job.
 */
package com.seldator.cxj.merchant.workManager.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;

import contract2.OrderContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import okhttp3.RequestBody;

/**
 * Replies to a suggestion and looks up a user's orders by phone. Replies reach the given
 * observers on the main thread.
 */
public class OrderByPhonePresenter extends BasePresenter2<OrderContract.OrderView> implements OrderContract.OrderPresenter {

    @Override
    public void replySuggest(String token, int id, String content, RequestBody replyFiles,
                             Observer<BaseResp> baseRespObserver) {
        // The id names the suggestion being answered and replyFiles carries the attached files'
        // body; the result is a plain BaseResp.
        RetrofitClient.create(ApiService.class)
                .replySuggest(token, id, content, replyFiles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseRespObserver);
    }

    @Override
    public void fetchOrdersByPhone(String token, String phone, String start, String end,
                                   Observer<GetOrderByPhoneInfo> observer) {
        // start and end go to the server as the given strings; their format is set by ApiService
        // and not checked here.
        RetrofitClient.create(ApiService.class)
                .fetchOrdersByPhone(token, phone, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
