package contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicInformation;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicMessageData;

import io.reactivex.Observer;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Scenic areas: the area list (View, Presenter), the area editor (ScenicView, ScenicPresenter) and
 * the map editor's load of an area's points and lines (ScnicGeogView2, ApiPresenter2).
 */
public interface ScenicContract {

    interface View extends BaseView {
        void onDismiss();

        void onHide();
    }

    interface ScenicView extends BaseView {
        void onScenicLoaded(ScenicMessageData data);

        void onSubmitResult(ResponseData response);

        void onDeleteResult(ResponseData response);
    }

    interface ScnicGeogView2 extends BaseView {
        void onCancel();

        void onConnected();

        void onFailure(String message);

        void onDismiss();
    }

    interface Presenter {
        void getAllScenic(String token, HashMap<String, Object> param, Observer<ScenicInformation> observer);

        void deleteScenic(String token, int scenicId, Observer<ResponseData> observer);
    }

    interface ScenicPresenter {
        void queryScenicMessage(String token, int id);

        void uploadImage(String token, int id, String name, RequestBody file);

        void deleteImage(String token, HashMap<String, Object> param);

        /** Cuts off the requests started here, so the view gets no result after it is gone. */
        void detachView();
    }

    interface ApiPresenter2 extends GeogListContract.Presenter {
    }
}
