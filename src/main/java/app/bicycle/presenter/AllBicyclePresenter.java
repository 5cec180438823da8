package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;

import contract3.BicycleSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.util.Map;

/**
 * Presenter for listing and updating bikes, both as a full list and page by page.
 */
public class AllBicyclePresenter extends BasePresenter2<BicycleSearchContract.ApiListener> implements BicycleSearchContract.BikeApiCallback {
    /**
     * getType chooses the kind of listing; this code sends it without interpreting the value.
     */
    @Override
    public void getAllBicycleInfo(String getType, String agentId, String verifyCode, String siteId, Observer<AllBicycleInfo> observer) {
        RetrofitClient.create(ApiService.class)
                .getAllBicycleInfo(getType, agentId, verifyCode, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Paging keys sit inside the params map, so this method has no page arithmetic of its own.
     */
    @Override
    public void getAllBicycleInfoByPage(String agentId, Map<String, Object> params, Observer<AllBicycleInfoByPage> observer) {
        RetrofitClient.create(ApiService.class)
                .getAllBicycleInfoByPage(agentId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The update parameter order, status then urlCode then bikeId, differs from other calls, so
     * take care when calling positionally.
     */
    @Override
    public void updateBicycleInfo(String agentId, String dependStatus, String dependUrlCode, String bikeId, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .updateBicycleInfo(agentId, dependStatus, dependUrlCode, bikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleSearchContract.ApiListener view) {
        super.attachView(view);
    }
}
