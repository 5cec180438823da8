package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;

import io.reactivex.Observer;

public interface BicycleStatusPresenter {

    interface View2 extends BaseView {

    }

    /** The name the yacht site list gives View2. */
    interface StatusView extends View2 {
    }

    /**
     * Bound to this file's View2, not the like-named View2 in BicycleContract.
     */
    interface Presenter extends BasePresenter<BicycleStatusPresenter.View2> {
        void getAllBicycleSites(String token, String type, Observer<AllBicycleSite> observer);

        /**
         * Puts every vehicle of the type on the shelf (shelfStatus "1") or takes them off ("0").
         */
        void addBicycleSite(String token, String shelfStatus, String siteId, String type, Observer<BaseResp> observer);

        /** The names some screens call getAllBicycleSites and addBicycleSite by. */
        default void getAllBicycleSite(String token, String type, Observer<AllBicycleSite> observer) {
            getAllBicycleSites(token, type, observer);
        }

        default void changeSite(String token, String shelfStatus, String siteId, String type, Observer<BaseResp> observer) {
            addBicycleSite(token, shelfStatus, siteId, type, observer);
        }
    }

}
