/*
 * Pairs the car-control view with a presenter that locks, unlocks, shelves and loads one car's
 * detail. The presenter methods take no Observer, so results can only come back through the view's
 * show methods.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DetailCarInformation;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.LockStatusBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ShelveBean;

import java.util.HashMap;

public interface CarControlContract {

    interface CarControlView extends BaseView {

        /**
         * Lock and unlock both yield a LockStatusBean, so the separate callbacks are what tell the
         * view which action a result answers.
         */
        void showLockResult(LockStatusBean bean);
        void showCarDetail(DetailCarInformation info);

        void showUnlockResult(LockStatusBean bean);

        void showShelveResult(ShelveBean shelveBean);
    }

    interface CarControlPresenter extends BasePresenter<CarControlView> {
        void lockCar(String token, HashMap<String, Object> params);

        void unlockCar(String token, HashMap<String, Object> params);

        void shelveCar(String token, HashMap<String, Object> params);

        void loadCarDetail(String token, HashMap<String, Object> params);
    }
}
