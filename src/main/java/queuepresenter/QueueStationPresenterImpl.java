/*
 * Fetches the call-number module's menu item for a menu id, and the list of call sites. Each is
 * one BikeApi request whose result goes to the caller's Observer. Neither method keeps state or
 * holds the subscription, so the caller disposes it.
 */
package queuepresenter;

import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueMenuInfo;
import com.seldator.cxj.merchant.workManager.boat.data.CruiseBoatQueueStationInfo;

import app.network2.BikeApi;
import app.network2.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import queuecontract.QueueStationContract;

/**
 * Loads the call-number menu item and the stations through BikeApi; replies come on the main
 * thread.
 */
public class QueueStationPresenterImpl implements QueueStationContract.QueueStationPresenter {

    @Override
    public void getQueueMenu(String token, long menuId, Observer<CruiseBoatQueueMenuInfo> observer) {
        // Network work runs on the io scheduler, and results, errors included, arrive on the main
        // thread.
        RetrofitClient.createService(BikeApi.class)
                .getMenuItemId(token, menuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void getQueueStations(String token, Observer<CruiseBoatQueueStationInfo> observer) {
        // Needs only the token: getCallSite takes no station or menu id.
        RetrofitClient.createService(BikeApi.class)
                .getCallSite(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
