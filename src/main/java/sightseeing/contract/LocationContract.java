/*
 * Pairs a location view with a presenter that loads a car's position from a token and parameter
 * map. There is no Observer parameter, so the result comes back only through showLocation.
 */
package sightseeing.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.data.LocationInfo;

import java.util.HashMap;

public interface LocationContract {

    interface LocationView extends BaseView {
        void showLocation(LocationInfo info);
    }

    interface LocationPresenter extends BasePresenter<LocationView> {
        void loadLocation(String token, HashMap<String, Object> params);
    }
}
