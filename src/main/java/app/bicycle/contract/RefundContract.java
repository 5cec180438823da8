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
         * updateOrder and submitOrder share the same map-based signature. Only the method chosen
         * decides which action is sent: updateOrder settles a finished order (totalMoney, deposit,
         * refundMoney, refundReason), submitOrder refunds the order a vehicle is in (refundMoney,
         * returnReason).
         */
        void updateOrder(String token, HashMap<String, Object> data, Observer<BaseResp> observer);

        void submitOrder(String token, HashMap<String, Object> data, Observer<BaseResp> observer);

        /** The name the electric and yacht order screens call updateOrder by. */
        default void refundOrder(String token, HashMap<String, Object> data, Observer<BaseResp> observer) {
            updateOrder(token, data, observer);
        }

        /** The name the yacht detail screen calls updateOrder by. */
        default void confirmRefund(String token, HashMap<String, Object> data, Observer<BaseResp> observer) {
            updateOrder(token, data, observer);
        }
    }

}
