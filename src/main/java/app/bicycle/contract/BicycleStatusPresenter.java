package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;

import io.reactivex.Observer;

public interface BicycleStatusPresenter {

    interface View2 extends BaseView {

    }

    /**
     * Bound to this file's View2, not the like-named View2 in BicycleContract.
     */
    interface Presenter extends BasePresenter<BicycleStatusPresenter.View2> {
        void getAllBicycleSite(String token, String type, Observer<AllBicycleSite> observer);

        void changeSite(String token, String bicycleNo, String siteId, String remark, Observer<BaseResp> observer);
    }

}
