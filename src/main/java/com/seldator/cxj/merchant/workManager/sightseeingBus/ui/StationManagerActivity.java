/*
 * Shows one station's details above a three-tab pager for car number, earnings and battery level.
 * initViews creates the pager adapter over an empty fragment list, along with the presenter, the
 * disposables and the timeout dialog. loadData then fills that list with three fragments, labels
 * the tabs and requests the station's income for the site id passed in the starting intent. The
 * response arrives through listener, which fills the header or logs out on code -1. The
 * total-income row opens CheckListActivity for this site, and onDestroy disposes the observer and
 * the dialog.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.order.adapter.OrderPageAdapter;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.StationInformation;
import com.seldator.cxj.merchant.workManager.sightseeingBus.fragment.CarNumberFragment;
import com.seldator.cxj.merchant.workManager.sightseeingBus.fragment.EarningFragment;
import com.seldator.cxj.merchant.workManager.sightseeingBus.fragment.PowerPercentFragment;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.StationInfoPresenter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer.StationInfoObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.google.android.material.tabs.TabLayout;

import sightseeing.contract.StationIncomeContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class StationManagerActivity extends BaseActivity implements View.OnClickListener, StationIncomeContract.StationIncomeView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.viewPager_station_stationManager)
    ViewPager viewPager;
    @BindView(R.id.tab_station_stationManager)
    TabLayout tabLayout;
    @BindView(R.id.tv_station_manager_stationName)
    TextView tv_stationName;
    @BindView(R.id.tv_station_manager_stationAddress)
    TextView tv_stationAddress;
    @BindView(R.id.tv_station_manager_todayMoney)
    TextView todayMoney;
    @BindView(R.id.tv_station_managerTotalMoney)
    TextView totalMoney;
    CarNumberFragment carNumberFragment;
    EarningFragment earningFragment;
    PowerPercentFragment powerPercentFragment;
    /**
     * Shared with pagerAdapter, which is built on this list while it is still empty and told to
     * refresh once loadData has added the fragments.
     */
    List<Fragment> fragments = new ArrayList<>();
    OrderPageAdapter pagerAdapter;
    StationIncomeContract.StationIncomeLoader presenter;
    TimeoutProgressDialog timeoutHelper;
    CompositeDisposable disposables;
    /**
     * Set from the starting intent's "siteId" extra in loadData and passed on when the
     * total-income row is tapped.
     */
    String siteId = "";

    @Override
    public void onLoadStart() {}


    @Override
    public void onLoadEnd() {}

    @Override
    public void onDataEmpty() {}

    @Override
    public void onNetworkReady() {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager;
    }

    @Override
    protected void loadData() {
        tv_title.setText("站点管理");
        // Fragment order decides tab order: tabs 0, 1 and 2 are labelled for these three fragments
        // in the lines below.
        carNumberFragment = new CarNumberFragment();
        fragments.add(carNumberFragment);
        earningFragment = new EarningFragment();
        fragments.add(earningFragment);
        powerPercentFragment = new PowerPercentFragment();
        fragments.add(powerPercentFragment);
        // The tabs exist only after this refresh, because setupWithViewPager rebuilds them from
        // the adapter's new count. getTabAt(0..2) would find no tabs without it.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.getTabAt(0).setText("车牌号");
        tabLayout.getTabAt(1).setText("收益");
        tabLayout.getTabAt(2).setText("电量");
        String token=(String)SpUtils.getValue("token","");
        String stationMasterId=(String)SpUtils.getValue("cxStationmasterId","");
        // The extras must carry siteId, and the cast expects a String value.
        siteId =(String) getIntent().getExtras().get("siteId");
        // The observer is registered with disposables before the request, so onDestroy can dispose
        // it even if no response has arrived.
        StationInfoObserver observer = new StationInfoObserver();
        disposables.add(observer);
        observer.setCallback(listener);
        presenter.loadStationIncome(token,stationMasterId,siteId,observer);
        if (timeoutHelper != null) {
            timeoutHelper.show();
        }

    }

    StationInfoObserver.StationInfoCallback listener = new StationInfoObserver.StationInfoCallback() {
        @Override
        public void onSuccess(StationInformation station) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            // Code 1 fills the name, address and both sums in the header, code -1 ends the session
            // with a toast, and any other code shows the server message.
            if (station.getCode() == 1) {
                tv_stationName.setText(station.getData().getName());
                tv_stationAddress.setText(station.getData().getAddress());
                todayMoney.setText("" + station.getData().getToday_sum());
                totalMoney.setText("" + station.getData().getTotal_sum());
            } else if (station.getCode() == -1) {
               SessionUtils.logoutWithToast(StationManagerActivity.this);
            } else {
                showMessage(station.getMsg());
            }
        }


        @Override
        public void onFailure(String error) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            // The dialog is dismissed in every case, but an empty error string is not logged.
            if(error.equals("")) return;
             Log.e("error",error);
        }
    };

    @Override
    protected void initViews() {
        // Must run before loadData, which uses the pagerAdapter, disposables, presenter and
        // timeoutHelper created here.
        pagerAdapter = new OrderPageAdapter(getSupportFragmentManager(), fragments);
        disposables = new CompositeDisposable();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        presenter = new StationInfoPresenter(this);
        timeoutHelper = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);

    }

    @Override
    protected void initListeners() { }


    @Override
    public void onError(String message) {
       // An empty message is skipped rather than logged.
       if(message.equals("")) return;
        Log.e("error",message);
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时，请检查网络状况后重试");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.ll_station_manager_totalMoney, R.id.btn_station_manager_editorStation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_station_manager_totalMoney:
                // Passes flag "1" with the site id, whereas StationActivity opens the same screen
                // with flag "0" and a scenic id.
                startActivity(new Intent(this, CheckListActivity.class).putExtra("id",siteId).putExtra("flag","1"));
                break;
            case R.id.btn_station_manager_editorStation:
                // Opens the edit screen without any extras.
                startActivity(new Intent(this, EditStationActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses and drops the dialog so it does not outlive the window, then disposes the
        // station observer registered in loadData.
        super.onDestroy();
        if (timeoutHelper != null) {
            if (timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            timeoutHelper = null;
        }
        disposables.dispose();
    }
}
