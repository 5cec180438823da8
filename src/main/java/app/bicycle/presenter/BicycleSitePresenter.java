/*
 * Wraps two site requests, changing the shelf status of vehicles of a type at a site and listing
 * sites of a type, as ApiService calls run on the io scheduler with results on the main thread.
 * Its view and presenter types both come from the contract named BicycleStatusPresenter.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;

import app.bicycle.contract.BicycleStatusPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Presenter for vehicle sites: lists them, and puts all vehicles of a type on or off the shelf.
 */
public class BicycleSitePresenter extends BasePresenter2<BicycleStatusPresenter.View2> implements BicycleStatusPresenter.Presenter {
    @Override
    public void addBicycleSite(String token, String shelfStatus, String siteId, String type, Observer<BaseResp> observer) {
        // Arguments go out in the order token, shelfStatus, siteId, type; all are Strings, so a
        // swapped call compiles.
        RetrofitClient.create(ApiService.class)
                .addBicycleSite(token, shelfStatus, siteId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getAllBicycleSites(String token, String type, Observer<AllBicycleSite> observer) {
        // Only the type filter accompanies the token; the list arrives as AllBicycleSite.
        RetrofitClient.create(ApiService.class)
                .getAllBicycleSites(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleStatusPresenter.View2 view) {
        // Delegates to BasePresenter2, fixing the view type to View2.
        super.attachView(view);
    }
}
