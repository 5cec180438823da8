/*
 * Pairs the line screen's view with a presenter that fetches three things: tour car locations,
 * wait counts for one line, and the list of lines now in operation. The view gets optional retry
 * and failure hooks.
 */
package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.visit.bean.AllLineInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.LineWaitNumInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TourCarLocationInfo;

import io.reactivex.Observer;

/**
 * 线路相关的协议接口
 */
public interface LineContract {

    /**
     * 线路页面视图接口
     */
    interface LineView extends BaseView {
        // 继承BaseView的方法
        default void onRetry() {}

        /**
         * Both hooks are empty defaults, so a view only overrides the ones it wants. A view that
         * overrides neither silently ignores retries and load failures.
         */
        default void onLoadFailed(String err) {}
    }

    /**
     * 线路页面Presenter接口
     */
    interface LinePresenter extends BasePresenter<LineView> {

        /**
         * 请求车辆位置信息
         * @param token   用户令牌
         */
        void requestTourCarLocation(String token, Observer<TourCarLocationInfo> observer);

        /**
         * 请求线路等待人数
         * @param token   用户令牌
         * @param lineId  线路ID
         */
        void requestLineWaitNum(String token, int lineId, Observer<LineWaitNumInfo> observer);

        /**
         * Only the token is needed. The full AllLineInfo list is delivered through observer.
         */
        void requestPlayLineList(String token, Observer<AllLineInfo> observer);

    }
}
