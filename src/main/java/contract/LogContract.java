package contract;

import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;

import io.reactivex.Observer;

import java.util.HashMap;

/**
 * The operation log: one page of entries for a date range, optionally filtered by user name and
 * licence plate.
 */
public interface LogContract {

    interface Presenter {
        void getLogList(String token, HashMap<String, Object> param, Observer<LogDataBean> observer);
    }
}
