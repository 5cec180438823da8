/*
 * Lets a screen ask its presenter for a list of arrears, narrowed by a free-form map of
 * parameters, with the result delivered to an RxJava Observer.
 */
package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;

import io.reactivex.Observer;

import java.util.HashMap;

public interface ElectricOweContract {

    interface View2 extends BaseView {

    }

    interface Presenter extends BasePresenter<ElectricOweContract.View2> {
        void getOweList(String token, HashMap<String, Object> data, Observer<OweListData> observer);
    }

}
