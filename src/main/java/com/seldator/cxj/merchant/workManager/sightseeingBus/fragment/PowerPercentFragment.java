/*
 * Lists the station master's cars for one site, like the other two list fragments, with flag "1"
 * in the request. initView creates the presenter, an adapter over masterCars and the
 * CompositeDisposable. loadData builds the request from the activity's siteId extra and the stored
 * token and master id, then hands MasterCarPresenter an observer holding masterCarInfoCallback.
 * Code 1 replies refill the list in place and refresh the adapter. onDestroyView clears the
 * composite rather than disposing it.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.sightseeingBus.adapter.CarNumAdapter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.MasterCarInfoList;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.MasterCarPresenter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer.MasterCarInfoObserver;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sightseeing.contract.MasterCarInfoContract;

public class PowerPercentFragment extends BaseFragment implements MasterCarInfoContract.MasterCarInfoView {
    /**
     * Refilled in place rather than reassigned, so the adapter built over it in initView keeps
     * showing current rows.
     */
    List<MasterCarInfoList.DataBean> masterCars = new ArrayList<>();
    @BindView(R.id.recyclerView_fragment_carNumber)
    RecyclerView recyclerView;
    CarNumAdapter carAdapter;

    MasterCarInfoContract.MasterCarInfoPresenter presenter;
    /**
     * On code 1 every row is replaced with getData() and the adapter is told to redraw. Code -1
     * logs out through SessionUtils, and other codes leave the rows untouched.
     */
    MasterCarInfoObserver.MasterCarInfoCallback masterCarInfoCallback = new MasterCarInfoObserver.MasterCarInfoCallback() {
        @Override
        public void onSuccess(MasterCarInfoList masterCarInfoList) {
            if (masterCarInfoList.getCode() == 1) {
                masterCars.clear();
                masterCars.addAll(masterCarInfoList.getData());
                carAdapter.notifyDataSetChanged();
            } else if (masterCarInfoList.getCode() == -1) {
                //token过期重新登入
                SessionUtils.logoutWithToast(getActivity());
            }
        }

        @Override
        public void onFailure(String err) {

        }
    };
    /**
     * Created in initView and cleared in onDestroyView.
     */
    CompositeDisposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sightseeing_car;
    }

    @Override
    protected void loadData() {
        // Uses disposable, presenter and carAdapter, so initView must have run before this. The
        // activity's intent must carry extras with a String under siteId.
        Intent intent = getActivity().getIntent();
        String siteId = (String) intent.getExtras().get("siteId");
        // An empty string is used when the token or master id has not been stored.
        String token = (String) SpUtils.getValue("token", "");
        String masterId = (String) SpUtils.getValue("cxStationmasterId", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        // This value is the only difference from the requests of CarNumberFragment ("0") and
        // EarningFragment ("2").
        params.put("flag", "1");
        params.put("siteId", siteId);
        MasterCarInfoObserver masterCarInfoObserver = new MasterCarInfoObserver();
        // Putting the observer in the composite lets onDestroyView release it. The callback is
        // attached before the presenter subscribes it.
        disposable.add(masterCarInfoObserver);
        masterCarInfoObserver.setCallback(masterCarInfoCallback);
        presenter.loadMasterCarInfoList(token, params, masterCarInfoObserver);
    }

    @Override
    protected void initView() {
        // The presenter holds this fragment as its view, yet the list reply reaches the fragment
        // only through the observer from loadData.
        presenter = new MasterCarPresenter(this);
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(getContext()));
        carAdapter = new CarNumAdapter(getContext(), masterCars);
        recyclerView.setAdapter(carAdapter);
        disposable = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            // clear disposes the observers added so far but leaves the composite usable. A later
            // loadData can therefore add a new observer that still receives its reply, whereas
            // after dispose that observer would be disposed on add.
            disposable.clear();
        }
        super.onDestroyView();
    }
}
