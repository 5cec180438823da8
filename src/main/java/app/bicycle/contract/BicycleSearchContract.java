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

    /** The names the boat and tent lists give ApiListener and BikeApiCallback. */
    interface BicycleSearchView extends ApiListener {
    }

    interface Presenter extends BikeApiCallback {
    }

    interface BikeApiCallback extends BasePresenter<ApiListener> {

        /**
         * The vehicles of a site; key (a plate, an id or a status) narrows them down when given.
         */
        void getAllBicycleInfo(String token, String siteId, String key, String type, Observer<AllBicycleInfo> observer);

        /**
         * Sends a command to every vehicle of a site (none: open the locks).
         */
        void updateBicycleInfo(String token, String siteId, String type, String command, Observer<BaseResp> observer);

        /** The name the bicycle site screen calls updateBicycleInfo by. */
        default void editBicycleInfo(String token, String siteId, String type, String command, Observer<BaseResp> observer) {
            updateBicycleInfo(token, siteId, type, command, observer);
        }

        /**
         * The paged variant takes an open map of query values instead of fixed arguments.
         */
        void getAllBicycleInfoByPage(String token, Map<String, Object> data, Observer<AllBicycleInfoByPage> observer);

    }
}
