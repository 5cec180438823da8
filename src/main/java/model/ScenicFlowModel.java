package model;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.data.bean.ScenicFlowBean;
import com.seldator.cxj.merchant.ui.order.contract.ScenicFlowContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

/**
 * Requests the scenic area's visitor flow of the last days; the reply reaches the given observer
 * on the main thread.
 */
public class ScenicFlowModel extends BasePresenter2<ScenicFlowContract.View2> implements ScenicFlowContract.Model {

    @Override
    public void attachView(ScenicFlowContract.View2 view) {
        super.attachView(view);
    }

    @Override
    public void requestScenicFlow(String token, Observer<ScenicFlowBean> observer) {
        RetrofitClient.create(ApiService.class)
                .fetchScenicFlow(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
