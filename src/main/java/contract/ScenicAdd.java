package contract;

import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;

import okhttp3.RequestBody;

/**
 * Creating a scenic area: the presenter sends the name and guide image, the view gets the reply.
 */
public interface ScenicAdd {

    interface View extends BaseView {
        void onAddScenic(ResponseData data);
    }

    interface Presenter {
        void addScenic(String token, int createBy, String name, RequestBody file);
    }
}
