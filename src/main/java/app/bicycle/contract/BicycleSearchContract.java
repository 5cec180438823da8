package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;

import io.reactivex.Observer;

import java.util.Map;

public interface BicycleSearchContract {
    /**
     * ApiListener takes the view role and BikeApiCallback the presenter role, despite their names.
     */
    interface ApiListener extends BaseView {
    }

    interface BikeApiCallback extends BasePresenter<ApiListener> {

        void getAllBicycleInfo(String token, String bicycleNo, String siteId, String status, Observer<AllBicycleInfo> observer);

        void editBicycleInfo(String token, String bicycleId, String name, String remark, Observer<BaseResp> observer);

        /**
         * The paged variant takes an open map of query values instead of fixed arguments.
         */
        void getAllBicycleInfoByPage(String token, Map<String, Object> data, Observer<AllBicycleInfoByPage> observer);

    }
}
