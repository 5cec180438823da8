package presenter;

import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;

import contract.LogContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.ApiService;
import network.RetrofitClient;

/**
 * Asks the server for one page of the operation log off the main thread and hands the reply to
 * the caller's observer on the main thread.
 */
public class LogPresenter implements LogContract.Presenter {

    @Override
    public void getLogList(String token, HashMap<String, Object> param, Observer<LogDataBean> observer) {
        RetrofitClient.create(ApiService.class)
                .getLogList(token, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
