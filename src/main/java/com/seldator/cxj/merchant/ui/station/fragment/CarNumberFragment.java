/*
 * Shows the station master's cars in a vertical list. initView creates the presenter and an
 * adapter over the cars list, and initData reads the saved token and master id and asks the
 * presenter for the cars. The presenter answers through showCarList or showError. initView must
 * have run before initData and onDestroyView, since both use the presenter it creates.
 */
package com.seldator.cxj.merchant.ui.station.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.cxj.merchant.ui.station.adapter.CarNumAdapter;
import com.seldator.cxj.merchant.ui.station.data.MasterCarInfoList;
import com.seldator.cxj.merchant.ui.station.presenter.MasterCarInfoPresenter;
import com.seldator.cxj.merchant.ui.station.presenter.contract.CarNumberContract;
import com.seldator.ble.merchant.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarNumberFragment extends BaseFragment implements CarNumberContract.CarNumberView {
    CarNumAdapter adapter;
    CarNumberContract.CarNumberPresenter presenter;
    /**
     * Backing list handed to the adapter in initView. It is only appended to and never replaced,
     * so the adapter keeps seeing the same list object as rows are added.
     */
    List<MasterCarInfoList.DataBean> cars = new ArrayList<>();
    @BindView(R.id.recyclerView_fragment_carNumber)
    RecyclerView recyclerView;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sightseeing_car;
    }

    @Override
    public void showCarList(MasterCarInfoList cars) {
        // Only a reply with code 1 and a data list is shown; any other code leaves the list
        // unchanged and shows no message. Nothing is cleared first, so a second reply with 3 cars
        // after a first one with 3 cars leaves 6 rows.
        if(cars.getCode()==1 && cars.getData()!=null)
        {
            for (int i=0;i<cars.getData().size();i++)
            {
                this.cars.add(cars.getData().get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initData() {
        // A missing preference falls back to an empty string, and that value is still sent with
        // the request.
        String token = (String) SpUtils.getValue("token","");
        String cxStationmasterId = (String) SpUtils.getValue("cxStationmasterId","");
        HashMap<String,Object> map = new HashMap<>();
        map.put("masterId",cxStationmasterId);
        presenter.fetchCarList(token,map);
    }

    @Override
    protected void initView() {
        presenter = new MasterCarInfoPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CarNumAdapter(getContext(),cars);
        recyclerView.setAdapter(adapter);
    }
}
