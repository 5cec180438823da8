/*
 * Shows a station master's overview, with income totals in a header and the list of stations
 * below. loadData reads the stored token and master id and asks the presenter for the income and
 * the station list in two separate requests under a single timeout dialog. The presenter answers
 * through showScenicIncome and showScenicStations, and whichever answer arrives first dismisses
 * the dialog. Tapping the total-income row opens CheckListActivity for the scenic id taken from
 * the income response, and the exit button asks for confirmation before logging out.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.sightseeingBus.adapter.StationListAdapter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicIncomeInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ScenicStationListInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.ScenicInfoPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import sightseeing.contract.ScenicOverviewContract;

import java.util.ArrayList;
import java.util.List;

public class StationActivity extends BaseActivity implements View.OnClickListener, ScenicOverviewContract.ScenicOverviewView , TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.rcy_station_list)
    RecyclerView rcy_station_list;
    @BindView(R.id.tv_manager_stationName)
    TextView tv_stationName;
    @BindView(R.id.tv_manager_stationAddress)
    TextView tv_stationAddress;
    @BindView(R.id.tv_stationTotalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.tv_station_todayMoney)
    TextView tv_todayMoney;
    ScenicOverviewContract.ScenicOverviewPresenter presenter;
    StationListAdapter stationAdapter;
    /**
     * Backing list shared with stationAdapter. It is refilled in place so that the adapter keeps
     * the same reference.
     */
    List<ScenicStationListInfo.DataBean> stationList = new ArrayList<>();
    String token = null;
    String stationMasterId = null;
    TimeoutProgressDialog timeoutHelper;
    /**
     * Filled by an income response with code 1. Until then it stays empty, and that empty value is
     * what the total-income row passes on.
     */
    private  String scenicId="";

    @Override
    public void onLoadStart() {}

    @Override
    public void onLoadEnd() {}

    @Override
    public void onDataEmpty() {}

    @Override
    public void onError(String message) {
       if(message==null) return;
        Log.e("error",message);
    }

    @Override
    public void showError(String message) {
        if (timeoutHelper != null && timeoutHelper.isShowing()){
            timeoutHelper.dismiss();
        }
    }

    @Override
    public void onNetworkReady() {}

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请检查网络状况后重试");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.station_activity;
    }


    @Override
    protected void loadData() {
        token = (String) SpUtils.getValue("token", "");
        stationMasterId = (String) SpUtils.getValue("cxStationmasterId", "");
        // Both requests use the values just read, which are empty strings when nothing was stored.
        // The presenter must already exist, so initViews has to have run before this.
        presenter.loadScenicIncome(token, stationMasterId);
        presenter.loadScenicStations(token, stationMasterId);
        // One dialog covers both requests, so the first response to arrive closes it even while
        // the other is still pending.
        if (timeoutHelper != null){
            timeoutHelper.show();
        }
    }

    @Override
    protected void initViews() {
        rcy_station_list.setLayoutManager(new MyContentLinearLayoutManager(this));
        stationAdapter = new StationListAdapter(StationActivity.this, stationList);
        rcy_station_list.setAdapter(stationAdapter);
        presenter = new ScenicInfoPresenter(this);
        timeoutHelper = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
    }

    @Override
    protected void initListeners() {}

    @Override
    public void showScenicStations(ScenicStationListInfo datas) {
       Log.i("getStationSuccess","success");
        if (timeoutHelper != null && timeoutHelper.isShowing()){
            timeoutHelper.dismiss();
        }
        // Code 1 replaces the whole list, code -1 ends the session with a toast, and any other
        // code shows the server message.
        if (datas.getCode()==1) {
            stationList.clear();
            stationList.addAll(datas.getData());
            stationAdapter.notifyDataSetChanged();
        }else if(datas.getCode()==-1){
            SessionUtils.logoutWithToast(StationActivity.this);
        }else{
          Toast.makeText(StationActivity.this,datas.getMsg(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showScenicIncome(ScenicIncomeInfo info) {
        if (timeoutHelper != null && timeoutHelper.isShowing()){
            timeoutHelper.dismiss();
        }
        // Unlike the station response, a code of -1 gets no special handling here and simply shows
        // the message as a toast.
        if (info.getCode()==1){

            tv_stationName.setText(info.getData().getName());
            // Concatenating with an empty string turns the sums into text for display.
            tv_totalMoney.setText(""+info.getData().getTotal_sum());
            tv_todayMoney.setText(""+info.getData().getToday_sum());
            scenicId=info.getData().getScenicId();
        }else{
            Toast.makeText(StationActivity.this,info.getMsg(),Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    @OnClick({R.id.ll_station_totalMoney, R.id.btn_station_exitLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_station_totalMoney:
                // Passes the scenic id under "id" with flag "0"; StationManagerActivity opens the
                // same screen with a site id and flag "1".
                startActivity(new Intent(StationActivity.this, CheckListActivity.class).putExtra("id",scenicId).putExtra("flag","0"));
                break;
            case R.id.btn_station_exitLogin:
                // Logout happens only through the confirm button; the cancel button just closes
                // the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(StationActivity.this);
                dialog.setTitle("退出账户")
                        .setMessage("确认退出账户")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SessionUtils.logoutAndRedirect(StationActivity.this);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                           dialog.cancel();

                            }
                        }).create().show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter, then dismisses and drops the dialog so it does not
        // outlive the window.
        presenter.detachView();
        if (timeoutHelper != null){
            if(timeoutHelper.isShowing()){
                timeoutHelper.dismiss();
            }
            timeoutHelper = null;
        }
    }

}
