package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;

import contract3.BicycleStatusPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Presenter for bike sites. Creating a site sends no agentId, unlike the other calls here.
 */
public class BicycleSitePresenter extends BasePresenter2<BicycleStatusPresenter.View2> implements BicycleStatusPresenter.Presenter {
    /**
     * Coordinates travel as strings, so formatting and precision are up to the caller.
     */
    @Override
    public void addBicycleSite(String siteName, String address, String longitude, String latitude, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .addBicycleSite(siteName, address, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The siteName filter is forwarded unchanged; how an empty name is treated depends on the
     * service.
     */
    @Override
    public void getAllBicycleSites(String agentId, String siteName, Observer<AllBicycleSite> observer) {
        RetrofitClient.create(ApiService.class)
                .getAllBicycleSites(agentId, siteName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleStatusPresenter.View2 view) {
        super.attachView(view);
    }
}
