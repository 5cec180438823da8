/*
 * Declares the feedback presenter's three calls: counting suggestions, ignoring one by id, and
 * fetching a filtered list. Each takes the token and hands the response to the given Observer.
 */
package contract2;

import com.seldator.cxj.merchant.base.contract.BasePresenter;
import com.seldator.cxj.merchant.base.contract.BaseView;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;

import io.reactivex.Observer;

import java.util.HashMap;

public interface SuggestContract {

    interface SuggestPresenter extends BasePresenter<SuggestView> {
        void fetchSuggestCount(final String token, final Observer<BaseResp> baseRespObserver);
        void ignoreSuggest(final String token, final int id, final Observer<BaseResp> baseRespObserver);
        /**
         * Arguments mirror ApiService.fetchSuggests, where the map becomes query parameters.
         */
        void fetchSuggests(final String token,
                           final HashMap<String, Object> map,
                           final Observer<FeedBackInfo> onFeedBackSubscriber);

    }

    interface SuggestView extends BaseView {
    }
}
