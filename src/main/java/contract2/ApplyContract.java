package contract2;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.data.ApplyInfo;

import io.reactivex.Observer;

import okhttp3.RequestBody;

public interface ApplyContract {
    interface ApplyPresenter extends BasePresenter<ApplyView> {
        /**
         * Arguments are the same fields that ApiService.submitScenicJoin sends; file is the file
         * body, and the result goes to observer.
         */
        void submitApply(String username,
                         String phone,
                         String company,
                         String station,
                         String mail,
                         String partnerCode,
                         String fromWay,
                         RequestBody file,
                         Observer<ApplyInfo> observer);
    }

    interface ApplyView extends BaseView {
    }
}
