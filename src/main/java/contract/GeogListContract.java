/*
 * Pairs the tab view's lifecycle and refresh hooks with a presenter call that takes a token and
 * query map and hands the ScenicData reply to the caller's observer.
 */
package contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * The collected-data tabs: each loads the area's points and lines.
 */
public interface GeogListContract {

    interface View extends BaseView {
        void onViewDetach();

        void onViewStop();

        void onViewPause();

        void onRefresh();
    }

    interface Presenter {
        void getGeogByScenic(String token, HashMap<String, Object> param, Observer<ScenicData> observer);
    }
}
