/*
 * Declares the order presenter's two calls, each taking the login token and handing its result to
 * the caller's Observer rather than to the view, which adds nothing to BaseView.
 */
package contract2;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;

import io.reactivex.Observer;

import okhttp3.RequestBody;

public interface OrderContract {
    interface OrderPresenter extends BasePresenter<OrderView> {
        /**
         * Parameters mirror ApiService.replySuggest, plus the observer that receives its BaseResp.
         */
        void replySuggest(final String token, final int id, final String content,
                          final RequestBody replyFiles,
                          final Observer<BaseResp> baseRespObserver);
        /**
         * start and end line up with the startDate and endDate queries of
         * ApiService.fetchOrdersByPhone.
         */
        void fetchOrdersByPhone(final String token, final String phone,
                                final String start, final String end,
                                final Observer<GetOrderByPhoneInfo> observer);
    }

    interface OrderView extends BaseView {
    }
}
