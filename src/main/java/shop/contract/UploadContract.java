package shop.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;

import io.reactivex.g0_2;

import java.util.Map;

import okhttp3.i0_2;

/**
 * Contract tying the upload view to a presenter that sends form fields plus two file bodies in one
 * request.
 */
public interface UploadContract {

    interface UploadView extends BaseView {

    }

    interface UploadPresenter extends BasePresenter<UploadView> {

        /**
         * The token travels in the request header, and the result reaches the caller only through
         * the given observer.
         */
        void uploadFiles(String token, Map<String,Object> params, i0_2 certificateCard, i0_2 shopPic, g0_2<BaseResp> observer);
    }
}
