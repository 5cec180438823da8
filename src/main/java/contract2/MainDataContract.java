/*
 * Pairs a presenter that fetches the ticket count with a login token and a view that receives the
 * loaded MainDataInfo through onMainDataLoaded.
 */
package contract2;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.workManager.data.MainDataInfo;

public interface MainDataContract {
    interface MainDataPresenter extends BasePresenter<MainDataView> {
        void fetchTicketCount(String token);
    }

    interface MainDataView extends BaseView{
        void onMainDataLoaded(MainDataInfo data);
    }
}
