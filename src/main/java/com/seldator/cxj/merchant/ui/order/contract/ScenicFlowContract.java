package com.seldator.cxj.merchant.ui.order.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.ScenicFlowBean;

import io.reactivex.Observer;

/**
 * 景区人流量的契约类
 */

public interface ScenicFlowContract {

    //View层
    public interface View2 extends BaseView {
    }

    //Presenter层
    public interface Model extends BasePresenter<View2> {
        //请求景区人流量数据
        void requestScenicFlow(final String token, Observer<ScenicFlowBean> observer);
    }
}
