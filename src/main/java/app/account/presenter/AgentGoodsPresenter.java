/*
 * Runs the agent-goods request on the RxJava IO scheduler and hands the AgentGoodsBean to the
 * caller's Observer on the Android main thread; the attached view is never used for results.
 */
package app.account.presenter;

import app.account.contract.AgentGoodsContract;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.ui.account.data.AgentGoodsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.RetrofitClient;
import api.ApiService;

/**
 * Loads agent goods for the token and the given map, building a new API proxy on each call.
 */
public class AgentGoodsPresenter extends BasePresenter2<AgentGoodsContract.Presenter> implements AgentGoodsContract.View2 {

    @Override
    public void attachView(AgentGoodsContract.Presenter view) {
        super.attachView(view);
    }

    @Override
    public void fetchAgentGoods(String token, HashMap<String, Object> map, Observer<AgentGoodsBean> observer) {
        // Switching observation to the main thread lets the observer update UI directly; the
        // Disposable goes only to the observer, so it alone can cancel the request.
        RetrofitClient.create(ApiService.class)
                .fetchAgentGoods(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
