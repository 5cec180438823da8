/*
 * Pairs the car location screen's view with a presenter whose one call fetches a single car's
 * location. The view adds nothing to BaseView.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarLocation;

import io.reactivex.Observer;

/**
 * 当前位置信息相关的协议接口
 */
public interface CarLocationContract {

    /**
     * 车辆位置页面视图接口
     */
    interface CarLocationView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 车辆位置页面Presenter接口
     */
    interface CarLocationPresenter extends BasePresenter<CarLocationView> {
        /**
         * The result is delivered to observer rather than returned. The id is a boxed Long, so
         * callers may pass null.
         */
        void requestCarLocation(String token, Long id, Observer<VisitCarLocation> observer);
    }
}
