package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;

import contract3.OrderSearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Presenter for searching bicycle orders by plate, phone, start time and status.
 */
public class BicycleOrderInfoPresenter extends BasePresenter2<OrderSearchContract.OrderSearchView> implements OrderSearchContract.OrderSearchPresenter {
    /**
     * All five filters are strings passed straight through; order matters because the service call
     * is positional.
     */
    @Override
    public void getBicycleOrderInfo(String agentId, String numberPlat, String phone, String beginTime, String orderStatus, Observer<BicycleOrderInfo> observer) {
        RetrofitClient.create(ApiService.class)
                .getBicycleOrderInfo(agentId, numberPlat, phone, beginTime, orderStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void attachView(OrderSearchContract.OrderSearchView view) {
        super.attachView(view);
    }
}
