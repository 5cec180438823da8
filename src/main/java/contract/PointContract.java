package contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.PointData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Points: the point creator (View, Presenter) and the screens that load, edit or delete a point
 * (PointView, PointPresenter).
 */
public interface PointContract {

    interface View extends BaseView {
        void onResult(ResponseData data);

        void onDismiss();

        void onHide();
    }

    interface Presenter {
        void insertLinePoint(String token, HashMap<String, Object> param, Observer<ResponseData> observer);

        void addPoint(String token, int scenicId, String name, String describe, String pointGeom, int type, RequestBody file, Observer<ResponseData> observer);
    }

    interface PointView extends BaseView {
        void onResponse(ResponseData data);

        default void onRetry() {}

        default void closeLoading() {}
    }

    interface PointPresenter {
        void getPointById(String token, HashMap<String, Object> param, Observer<PointData> observer);

        void deleteImage(String token, HashMap<String, Object> param);

        void updatePoint(String token, int id, String name, String describe, int type, String pointGeom, RequestBody file, Observer<ResponseData> observer);

        void deleteGeog(String token, HashMap<String, Object> param, Observer<ResponseData> observer);

        /** Cuts off the requests started here, so the view gets no result after it is gone. */
        void detachView();
    }
}
