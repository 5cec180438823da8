/*
 * Requests the list of owed amounts through ApiService with a caller-built map of arguments,
 * subscribing on the io scheduler and delivering OweListData to the caller's Observer on the main
 * thread.
 */
package app.bicycle.presenter;

import com.seldator.cxj.merchant.base.contract.BasePresenter2;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;

import app.bicycle.contract.ElectricOweContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import network.ApiService;
import network.RetrofitClient;

import java.util.HashMap;

public class OweListPresenter extends BasePresenter2<ElectricOweContract.View2> implements ElectricOweContract.Presenter {

    @Override
    public void getOweList(String token, HashMap<String, Object> arguments, Observer<OweListData> observer) {
        // The map is passed on unchanged, so filters and paging are decided entirely by the
        // caller.
        RetrofitClient.create(ApiService.class)
                .getOweList(token, arguments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
