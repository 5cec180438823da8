/*
 * Shows the station master's cars for one site in a list, requesting them with flag "0". initView
 * creates the presenter, gives the RecyclerView its layout manager and an adapter over masterCars,
 * and creates the CompositeDisposable. loadData then reads siteId from the host activity's intent
 * and the stored token and master id. It asks MasterCarPresenter for the list through a
 * MasterCarInfoObserver wired to masterCarInfoCallback. A reply with code 1 refills masterCars in
 * place and refreshes the adapter, and onDestroyView disposes the composite together with the
 * observer it holds.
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

public class CarNumberFragment extends BaseFragment implements MasterCarInfoContract.MasterCarInfoView {
    /**
     * Holds the rows the adapter shows. This list object is never reassigned, only cleared and
     * refilled, so the list handed to CarNumAdapter in initView stays the one that changes.
     */
    List<MasterCarInfoList.DataBean> masterCars = new ArrayList<>();
    @BindView(R.id.recyclerView_fragment_carNumber)
    RecyclerView recyclerView;
    CarNumAdapter carAdapter;

    MasterCarInfoContract.MasterCarInfoPresenter presenter;
    /**
     * Handles the reply by its code: 1 replaces every row with getData() and redraws, and -1 ends
     * the session through SessionUtils. Any other code leaves the rows as they were.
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
     * Created in initView. loadData adds each request's observer to it, so it must exist before
     * loadData runs.
     */
    CompositeDisposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sightseeing_car;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void loadData() {
        // Relies on initView having run first, because disposable, presenter and carAdapter are
        // all created there. The host activity's intent must carry an extras bundle with a String
        // under siteId.
        Intent intent = getActivity().getIntent();
        String siteId = (String) intent.getExtras().get("siteId");
        // Both stored values fall back to an empty string when nothing is saved, and they are sent
        // as they are.
        String token = (String) SpUtils.getValue("token", "");
        String masterId = (String) SpUtils.getValue("cxStationmasterId", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("masterId", masterId);
        // The three list fragments differ only in this value: "0" here, "1" in
        // PowerPercentFragment and "2" in EarningFragment.
        params.put("flag", "0");
        params.put("siteId", siteId);
        MasterCarInfoObserver masterCarInfoObserver = new MasterCarInfoObserver();
        // Adding the observer to the composite lets onDestroyView dispose it along with the
        // composite. For this add to compile, MasterCarInfoObserver must be a Disposable.
        disposable.add(masterCarInfoObserver);
        // The callback is attached before the presenter subscribes the observer, so it is in place
        // when the reply arrives.
        masterCarInfoObserver.setCallback(masterCarInfoCallback);
        presenter.loadMasterCarInfoList(token, params, masterCarInfoObserver);
    }

    @Override
    protected void initView() {
        // The presenter gets this fragment as its view, but loadMasterCarInfoList reports through
        // the observer passed to it, not through that view.
        presenter = new MasterCarPresenter(this);
        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(getContext()));

        // The adapter is built over masterCars itself, which is why the success callback only
        // mutates that list.
        carAdapter = new CarNumAdapter(getContext(), masterCars);
        recyclerView.setAdapter(carAdapter);
        disposable = new CompositeDisposable();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // dispose, unlike clear, makes the composite dispose any observer added to it later at
        // once. A loadData after this point would therefore get no reply.
        disposable.dispose();
    }
}
