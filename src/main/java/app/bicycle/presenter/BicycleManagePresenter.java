package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;

import contract3.BicycleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

/**
 * Presenter for bike management calls. Every method follows the same shape: build a fresh service,
 * run the request on a background scheduler, deliver to the given observer on the main thread.
 */
public class BicycleManagePresenter extends BasePresenter2<BicycleContract.View2> implements BicycleContract.Presenter {
    /**
     * Arguments go to the service in the order agentId, bikeId, siteId.
     */
    @Override
    public void bindBicycle(String agentId, String bikeId, String siteId, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .bindBicycle(agentId, bikeId, siteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The parameter order here is agentId, siteId, bikeId, which differs from bindBicycle; callers
     * must not reuse the bind order.
     */
    @Override
    public void unbindBicycle(String agentId, String siteId, String bikeId, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .unbindBicycle(agentId, siteId, bikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Orders can be looked up by id, phone or plate; which of these may be blank is decided by the
     * service.
     */
    @Override
    public void getBicycleDetail(String agentId, String orderId, String phone, String numberPlat, Observer<BicycleDetailInfo> observer) {
        RetrofitClient.create(ApiService.class)
                .getBicycleDetail(agentId, orderId, phone, numberPlat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getBicycleLocation(String agentId, String numberPlat, Observer<BicycleLocationInfo> observer) {
        RetrofitClient.create(ApiService.class)
                .getBicycleLocation(agentId, numberPlat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The urlCode string is sent as given, with no parsing here.
     */
    @Override
    public void getOrderInfo(String agentId, String urlCode, Observer<OrderInfo> observer) {
        RetrofitClient.create(ApiService.class)
                .getOrderInfo(agentId, urlCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The params map goes out as is, so keys and value types must match what the service expects.
     */
    @Override
    public void submitBicycleInfo(String agentId, HashMap<String, Object> params, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .submitBicycleInfo(agentId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSiteData(String agentId, String verifyCode, Observer<GetSiteDataBean> observer) {
        RetrofitClient.create(ApiService.class)
                .getSiteData(agentId, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The dependStatus string is passed through without validation.
     */
    @Override
    public void updateBicycleState(String agentId, String bikeId, String dependStatus, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .updateBicycleState(agentId, bikeId, dependStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cancellation uses the bike id, not an order id.
     */
    @Override
    public void cancelBicycleOrder(String agentId, String bikeId, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .cancelBicycleOrder(agentId, bikeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleContract.View2 view) {
        super.attachView(view);
    }
}
