package contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The line editor: load, update and delete a line, and delete one of its images.
 */
public interface LineContract2 {

    interface LineView extends BaseView {
        void onImageDeleted(ResponseData response);
    }

    interface Presenter {
        void deleteImage(String token, HashMap<String, Object> param);

        void getLineById(String token, int id, Observer<PolylineData> observer);

        void deleteGeog(String token, HashMap<String, Object> param, Observer<ResponseData> observer);

        void updateLine(String token, int id, String name, String describe, String lineGeom, RequestBody file, Observer<ResponseData> observer);

        /** Cuts off the requests started here, so the view gets no result after it is gone. */
        void detachView();
    }
}
