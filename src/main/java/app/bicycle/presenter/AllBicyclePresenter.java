/*
 * Turns the bicycle-search contract's calls into network requests: each method builds an
 * ApiService through RetrofitClient, forwards its arguments unchanged, runs the request on the
 * RxJava io scheduler and hands the result to the caller's Observer on the Android main thread.
 * The presenter holds no state of its own and every method returns void, so the only handle on a
 * running request is the Disposable the observer receives in onSubscribe.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;

import app.bicycle.contract.BicycleSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.util.Map;

public class AllBicyclePresenter extends BasePresenter2<BicycleSearchContract.ApiListener> implements BicycleSearchContract.Presenter {
    @Override
    public void getAllBicycleInfo(String token, String siteId, String key, String type, Observer<AllBicycleInfo> observer) {
        // Observing on the main thread after subscribing on io lets the observer touch views
        // directly from onNext and onError.
        RetrofitClient.create(ApiService.class)
                .getAllBicycleInfo(token, siteId, key, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAllBicycleInfoByPage(String token, Map<String, Object> params, Observer<AllBicycleInfoByPage> observer) {
        // The map goes to the service as is, so the paging keys and their values are entirely the
        // caller's choice.
        RetrofitClient.create(ApiService.class)
                .getAllBicycleInfoByPage(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The parameter order, siteId then type then command, differs from other calls, so take care
     * when calling positionally.
     */
    @Override
    public void updateBicycleInfo(String token, String siteId, String type, String command, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .updateBicycleInfo(token, siteId, type, command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleSearchContract.ApiListener view) {
        // Only delegates to BasePresenter2, fixing the attached view type to the search contract's
        // ApiListener.
        super.attachView(view);
    }
}
