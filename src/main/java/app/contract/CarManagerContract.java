/*
 * Pairs the car management screen's view with a presenter that fetches car management info. The
 * view inherits only BaseView's methods.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * 车辆管理相关的协议接口
 */
public interface CarManagerContract {

    /**
     * 车辆管理页面视图接口
     */
    interface CarManagerView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 车辆管理Presenter接口
     */
    interface CarManagerPresenter extends BasePresenter<CarManagerView> {
        /**
         * The map carries free-form request parameters, so the keys the server expects are set by
         * the caller. The reply is delivered through observer.
         */
        void requestCarManagerInfo(String token, HashMap<String, Object> map, Observer<VisitCarManagerInfo> observer);

    }
}
