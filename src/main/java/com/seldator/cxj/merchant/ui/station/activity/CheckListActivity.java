/*
 * Shows a car's billing list. initView creates the presenter and the adapter over yearAmounts.
 * initData then reads carId from the intent, combines it with the stored station master id, and
 * asks the presenter for year amounts using the stored token. Each reply arrives in
 * onYearAmountLoaded, which appends it to the list on success or logs the message otherwise.
 */
package com.seldator.cxj.merchant.ui.station.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.station.adapter.CheckRecyclerViewAdapter;
import com.seldator.cxj.merchant.ui.station.data.YearAmountBean;
import com.seldator.cxj.merchant.ui.station.presenter.contract.CheckContract;
import com.seldator.cxj.merchant.ui.station.presenter.contract.CheckPresenter;
import com.seldator.ble.merchant.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckListActivity extends BaseActivity implements CheckContract.View2, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView_check)
    RecyclerView recyclerView;
    CheckContract.Presenter presenter;
    CheckRecyclerViewAdapter adapter;
    String carId = null;
    List<YearAmountBean> yearAmounts = new ArrayList<>();

    @Override
    public void onLoadComplete() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        title.setText("账单详情");
        // Without extras carId stays null and is still put in the request map, since HashMap
        // accepts null values.
        if (getIntent().getExtras() != null) {
            carId = getIntent().getExtras().getString("carId");
        }
        // Both values fall back to an empty string when nothing is stored.
        String token = (String) SpUtils.getValue("token", "");
        String stationMasterId = (String) SpUtils.getValue("cxStationmasterId", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("masterId", stationMasterId);
        map.put("carId", carId);
        presenter.loadYearAmounts(token, map);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager_check;
    }

    @Override
    protected void initView() {
        presenter = new CheckPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckRecyclerViewAdapter(this, yearAmounts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onYearAmountLoaded(YearAmountBean bean) {
        // Code 1 marks success; each successful bean is appended rather than replacing earlier
        // ones, so repeated loads add rows, while failed replies leave the list unchanged.
        if (bean.getCode() == 1) {
            yearAmounts.add(bean);
            adapter.notifyDataSetChanged();
        } else {
            Log.i("Msg:", bean.getMsg());
        }
    }
}
