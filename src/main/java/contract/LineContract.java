package contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * Lines on the map: saving a recorded line (LinePresenter) and loading one (LineApi).
 */
public interface LineContract {

    interface LineView extends BaseView {
    }

    interface LineApi {
        void getLineById(String token, int id, Observer<PolylineData> observer);
    }

    interface LinePresenter extends LineApi {
        void addLine(String token, HashMap<String, Object> param, Observer<ResponseData> observer);
    }
}
