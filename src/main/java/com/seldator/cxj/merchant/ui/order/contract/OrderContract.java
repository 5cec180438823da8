/*
 * Pairs the order screen's view interface, which shows errors and user info, with a presenter
 * bound to that view that loads orders.
 */
package com.seldator.cxj.merchant.ui.order.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.data.UserInfo;

/**
 * 订单的契约类, 定义View层与Presenter层的接口
 */
public class OrderContract {

    //View层需要实现的对外方法
    public interface View2 extends BaseView {

        //显示异常信息
        void showError(String msg);

        //显示用户信息的方法
        void showUserInfo(UserInfo users);

    }

    //Presenter层需要实现的对外方法
    public interface Presenter extends BasePresenter<View2> {
        /**
         * Takes all query parameters as a single string.
         */
        void loadOrders(String params);
    }
}
