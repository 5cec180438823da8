/*
 * Issues single-vehicle management requests: binding and unbinding, details and location, order
 * lookup, submitting vehicle data, site data, state changes and order cancellation. Each of the
 * nine contract methods forwards its arguments unchanged to the ApiService method of the same
 * name, subscribes on the io scheduler and delivers to the caller's Observer on the main thread.
 * No state is shared between calls, so they can be issued in any order. Any ordering, such as
 * binding before requesting location, is left to the view.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;

import app.bicycle.contract.BicycleContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class BicycleManagePresenter extends BasePresenter2<BicycleContract.View2> implements BicycleContract.Presenter {
    /**
     * Arguments go to the service in the order token, shelfStatus, carId.
     */
    @Override
    public void bindBicycle(String token, String shelfStatus, String carId, Observer<BaseResp> observer) {
        // All three identifiers are Strings, so swapping shelfStatus and carId still compiles and
        // only fails at the service.
        RetrofitClient.create(ApiService.class)
                .bindBicycle(token, shelfStatus, carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The parameter order here is token, carId, command, which differs from bindBicycle; callers
     * must not reuse the bind order.
     */
    @Override
    public void unbindBicycle(String token, String carId, String command, Observer<BaseResp> observer) {
        // Because carId comes second here but last in bindBicycle, a call copied from one method
        // to the other silently sends the wrong values.
        RetrofitClient.create(ApiService.class)
                .unbindBicycle(token, carId, command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The vehicle is looked up by id or by plate; the other one is null.
     */
    @Override
    public void getBicycleDetail(String token, String carId, String carNum, String type, Observer<BicycleDetailInfo> observer) {
        // All four values reach the service unchanged, including any nulls, since nothing here
        // checks them.
        RetrofitClient.create(ApiService.class)
                .getBicycleDetail(token, carId, carNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getBicycleLocation(String token, String carId, Observer<BicycleLocationInfo> observer) {
        // Only the vehicle id is needed; the result arrives as BicycleLocationInfo on the main
        // thread.
        RetrofitClient.create(ApiService.class)
                .getBicycleLocation(token, carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The orderId string is sent as given, with no parsing here.
     */
    @Override
    public void getOrderInfo(String token, String orderId, Observer<OrderInfo> observer) {
        RetrofitClient.create(ApiService.class)
                .getOrderInfo(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void submitBicycleInfo(String token, HashMap<String, Object> params, Observer<BaseResp> observer) {
        // The map is handed over without a copy, so its keys become the request fields exactly as
        // the caller built them.
        RetrofitClient.create(ApiService.class)
                .submitBicycleInfo(token, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getSiteData(String token, String type, Observer<GetSiteDataBean> observer) {
        // type is the only filter sent with the token for the site list.
        RetrofitClient.create(ApiService.class)
                .getSiteData(token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Ends the order the vehicle is in; the reason string is passed through without validation.
     */
    @Override
    public void updateBicycleState(String token, String carId, String reason, Observer<BaseResp> observer) {
        RetrofitClient.create(ApiService.class)
                .updateBicycleState(token, carId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void cancelBicycleOrder(String token, String carId, Observer<BaseResp> observer) {
        // Unlike updateBicycleState, no reason is sent; the vehicle id alone identifies what to
        // cancel.
        RetrofitClient.create(ApiService.class)
                .cancelBicycleOrder(token, carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(BicycleContract.View2 view) {
        // Delegates to BasePresenter2, fixing the view type to BicycleContract.View2.
        super.attachView(view);
    }
}
