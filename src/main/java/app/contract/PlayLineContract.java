package app.contract;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitLine;

import io.reactivex.Observer;

/**
 * 营业中路线相关的协议接口
 */
public interface PlayLineContract {

    /**
     * 营业中路线页面视图接口
     */
    interface PlayLineView extends BaseView {
        // 继承BaseView的方法
    }

    /**
     * 营业中路线Presenter接口
     */
    interface PlayLinePresenter extends BasePresenter<PlayLineView> {
        // 请求营业路线
        void requestPlayLine(String token, Observer<VisitLine> observer);

        // 请求停业某一条线路
        void updatePlayLineStatus(String token, int lineId, String status, Observer<BaseResp> observer);
    }
}
