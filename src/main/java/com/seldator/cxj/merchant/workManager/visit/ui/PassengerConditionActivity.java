/*
 * Shows today's passenger records in a list and opens the scanner and performance screens. Each
 * onResume empties the passengers list and calls loadPassengerData. That method requests data from
 * today to today with the stored token and shows a timeout dialog. dataCallback dismisses the
 * dialog. On code 1 it appends the records to the list the adapter shares, or it switches the
 * adapter to an empty mode when none arrive. The view-contract callbacks are empty, and the dialog
 * alone shows progress.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.PassengerConditionAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;
import com.seldator.cxj.merchant.workManager.visit.presenter.PassengerPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.PassengerDataObserver;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import app.contract.PassengerContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//乘客实况
public class PassengerConditionActivity extends BaseActivity implements View.OnClickListener, PassengerContract.PassengerView, TimeoutProgressDialog.TimeoutListener{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.rcy_ticketList)
    RecyclerView rcy_ticketList;
    TimeoutProgressDialog loadingDialog;
    CompositeDisposable disposables;
    PassengerContract.PassengerPresenter presenter;
    PassengerConditionAdapter adapter;
    /**
     * Shared with the adapter and refilled on each resume.
     */
    List<PassengerData.DataBean> passengers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_condition;
    }
    @OnClick({R.id.btn_driver_scan, R.id.iv_back, R.id.tv_action})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // The scan button opens CaptureActivity, back closes this screen, and the action text
            // opens DriverPerformanceActivity.
            case R.id.btn_driver_scan:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                startActivity(new Intent(this, DriverPerformanceActivity.class));
                break;

        }
    }

    @Override
    protected void initData() {
        tv_title.setText("司乘实况");
        tv_action.setText("我的业绩");
        tv_action.setTextColor(getResources().getColor(R.color.text_red));
        rcy_ticketList.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        // The method reference passes onTimeout as the timeout callback; the dialog closes after
        // 30000 milliseconds.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000, this::onTimeout);
        disposables = new CompositeDisposable();
        presenter = new PassengerPresenter();
        rcy_ticketList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the passengers list here and attached to the RecyclerView in
        // initData.
        adapter = new PassengerConditionAdapter(this, passengers);


    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        Toast.makeText(this, "连接超时,请重试", Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before reloading, so returning from the scanner or performance
        // screen replaces the rows instead of adding the same records again.
        passengers.clear();
        adapter.notifyDataSetChanged();
        loadPassengerData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onStartRequest() {

    }

    @Override
    public void onFinishRequest() {

    }

    void loadPassengerData() {
        String token = (String) SpUtils.getValue("token", "");
        // The same formatted date is sent as both start and end, which limits the request to
        // today.
        String today = SessionUtils.formatDate(new Date());
        PassengerDataObserver observer = new PassengerDataObserver();
        // The observer is added to disposables before the request so onDestroy can dispose it.
        disposables.add(observer);
        observer.setListener(dataCallback);
        presenter.requestPassengerData(token, today, today, observer);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    PassengerDataObserver.PassengerDataListener dataCallback = new PassengerDataObserver.PassengerDataListener() {
        @Override
        public void onSuccess(PassengerData bean) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Only code 1 is handled; any other code leaves the list as it is and shows nothing.
            if (bean.getCode() == 1) {
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    adapter.setDisplayMode(adapter.stateHidden);
                    passengers.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Code 1 with null or empty data selects display mode 4 and leaves the list
                    // empty.
                    adapter.setDisplayMode(adapter.stateEmpty);
                }


            }
        }

        @Override
        public void onFailure(String message) {
            // A failure closes the dialog and is logged.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Log.e("Error", message);
        }
    };
}
