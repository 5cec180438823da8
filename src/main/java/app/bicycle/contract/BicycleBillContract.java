/*
 * Pairs a bill screen with its presenter, which fetches a vehicle bill for a time range and hands
 * the result to an RxJava Observer instead of returning it; getBicycleBills and the Presenter
 * subinterface only forward to or rename getBicycleBill.
 */
package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;

import io.reactivex.Observer;

public interface BicycleBillContract {
    interface BicycleBillView extends BaseView {
    }

    interface BicycleBillPresenter extends BasePresenter<BicycleBillView> {
        /**
         * Both times are strings, so their format is agreed between caller and implementation
         * rather than checked here.
         */
        void getBicycleBill(String token, String startTime, String endTime, String billType, Observer<BicycleBillInfo> observer);

        /** The name the rental and yacht bills call getBicycleBill by. */
        default void getBicycleBills(String token, String startTime, String endTime, String billType, Observer<BicycleBillInfo> observer) {
            // Passes every argument through unchanged, so implementations override only
            // getBicycleBill.
            getBicycleBill(token, startTime, endTime, billType, observer);
        }
    }

    /** The name most bill screens give BicycleBillPresenter. */
    interface Presenter extends BicycleBillPresenter {
    }
}
