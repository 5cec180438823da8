package app.bicycle.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderDetailInfo;

import io.reactivex.Observer;

import java.util.HashMap;

public interface RefundContract {

    interface OrderDetailView extends BaseView {

    }

    interface OrderDetailPresenter extends BasePresenter<OrderDetailView> {
        void getOrderDetail(String token, String orderId, Observer<BicycleOrderDetailInfo> observer);

        /**
         * refundOrder and updateOrderDetail share the same map-based signature. Only the method
         * chosen decides which action is sent.
         */
        void refundOrder(String token, HashMap<String, Object> data, Observer<BaseResp> observer);

        void updateOrderDetail(String token, HashMap<String, Object> data, Observer<BaseResp> observer);
    }

}
