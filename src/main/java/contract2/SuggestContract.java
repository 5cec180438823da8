package contract2;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;

import io.reactivex.g0_2;

import java.util.HashMap;

public interface SuggestContract {

    interface SuggestPresenter extends BasePresenter<SuggestView> {
        void fetchSuggestCount(final String token, final g0_2<BaseResp> baseRespObserver);
        void ignoreSuggest(final String token, final int id, final g0_2<BaseResp> baseRespObserver);
        /**
         * The map is sent as query parameters to getSuggest.
         */
        void fetchSuggests(final String token,
                           final HashMap<String, Object> map,
                           final g0_2<FeedBackInfo> onFeedBackSubscriber);

    }

    interface SuggestView extends BaseView {
    }
}
