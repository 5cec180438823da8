/*
 * Sends the wallet contract's two money requests to ApiService, each on the io scheduler with
 * results delivered to the caller's Observer on the main thread. No attachView override exists
 * here, so view handling is whatever BasePresenter2 provides.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import app.bicycle.contract.WalletContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.math.BigDecimal;
import java.util.HashMap;

public class BicyclePaymentPresenter extends BasePresenter2<WalletContract.WalletView> implements WalletContract.WalletPresenter {
    @Override
    public void changeOweMoney(String token, String arrearageId, BigDecimal money, Observer<BaseResp> observer) {
        // changeOweMoney forwards to the service's payDeposit; money stays a BigDecimal so the
        // amount is sent in exact decimal form rather than through binary floating point.
        RetrofitClient.create(ApiService.class)
                .payDeposit(token, arrearageId, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void refundOweMoney(String token, HashMap<String, Object> params, Observer<BaseResp> observer) {
        // refundOweMoney forwards the caller's map, as built, to the service's submitPayment.
        RetrofitClient.create(ApiService.class)
                .submitPayment(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
