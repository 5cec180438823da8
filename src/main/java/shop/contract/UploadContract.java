/*
 * Pairs an upload view that declares nothing with a presenter that sends a token, a field map and
 * two request bodies, reporting the BaseResp to the Observer passed in.
 */
package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.Observer;

import java.util.Map;

import okhttp3.RequestBody;

public interface UploadContract {

    interface UploadView extends BaseView {

    }

    interface UploadPresenter extends BasePresenter<UploadView> {

        void uploadFiles(String token, Map<String,Object> params, RequestBody certificateCard, RequestBody shopPic, Observer<BaseResp> observer);
    }
}
