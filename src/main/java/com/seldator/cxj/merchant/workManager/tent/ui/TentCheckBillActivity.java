/*
 * Lets the user view tent bills for a date range. initView builds the presenter, the loading
 * dialog, the disposable container and the adapter over billList. initData then sets up two date
 * pickers and at once queries today's bills, so it relies on initView having run first. Each query
 * clears billList, shows the dialog and sends the token, the dates and the order type "4".
 * billCallback later hides the dialog and appends the rows and total, or logs out on code -1.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleBillObserver;
import com.seldator.cxj.merchant.workManager.boat.ui.CruiseBoatSearchOrderActivity;
import com.seldator.cxj.merchant.workManager.tent.adapter.TentBillAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import app.bicycle.contract.BicycleBillContract;
import app.bicycle.contract.BicycleStatusPresenter;
import app.bicycle.presenter.BicycleBillPresenter;
import app.bicycle.presenter.BicycleSitePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TentCheckBillActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tent_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_tent_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_tent_TotalAmount)
    TextView bicycle_totalAmount;
    @BindView(R.id.rcy_tent_bill)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;

    TentBillAdapter billAdapter;
    /**
     * The same list instance is handed to billAdapter, so it must only be cleared or filled in
     * place, never reassigned.
     */
    List<BicycleBillInfo.DataBean.SumListBean> billList = new ArrayList<>();
    TimePickerView startTimePicker, endTimePicker;
    /**
     * Read again from SpUtils at every query, with an empty string as the default when nothing is
     * stored.
     */
    private String token = null;
    TimeoutProgressDialog loadingDialog;
    CompositeDisposable disposables;
    BicycleBillContract.Presenter billApi;//帐篷账单接口
    BicycleStatusPresenter.Presenter auxiliaryApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tent_check_bill;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tv_title.setText("帐篷订单");

        //起始时间picker
        startTimePicker = new TimePickerView.Builder(TentCheckBillActivity.this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ((TextView) v).setText(SessionUtils.formatDate(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();

        //结束时间picker
        endTimePicker = new TimePickerView.Builder(TentCheckBillActivity.this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        ((TextView) v).setText(SessionUtils.formatDate(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();

        //默认显示当前天的账单
        String timeString = SessionUtils.formatDate(new Date());
        // Queries today as both start and end, so the first load covers the current day, matching
        // the 00:00:00 to 23:59:59 labels set below.
        queryBills(timeString, timeString);
        tv_startTime.setText(timeString);
        tv_endTime.setText(timeString);
        //显示起始时间 结束时间
        tv_showStartTime.setText(timeString + " 00:00:00");
        tv_showEndTime.setText(timeString + " 23:59:59");
    }

    //账单查询回调
    BicycleBillObserver.BicycleBillCallback billCallback = new BicycleBillObserver.BicycleBillCallback() {

        @Override
        public void onSuccess(BicycleBillInfo data) {
            // The dialog is dismissed before the code is checked, so it closes for every
            // successful response.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (data.getCode() == 1) {
                if (data.getData() != null) {
                    // Appends rather than replaces. queryBills emptied the list before sending, so
                    // the rows come from this response.
                    billList.addAll(data.getData().getSumList());
                    billAdapter.notifyDataSetChanged();
                    // The total label is cleared when the response has no sum.
                    if (data.getData().getSum() != null) {
                        bicycle_totalAmount.setText("总金额:" + data.getData().getSum() + "元");
                    } else {
                        bicycle_totalAmount.setText("");
                    }
                }
            } else if (data.getCode() == -1) {
                // Code -1 ends the session through SessionUtils. Codes other than 1 and -1 leave
                // the screen as it was, apart from the closed dialog.
                SessionUtils.logoutWithToast(TentCheckBillActivity.this);
            }
        }

        @Override
        public void onError(String msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showMessage(msg);
        }
    };

    @Override
    protected void initView() {
        billApi = new BicycleBillPresenter();
        auxiliaryApi = new BicycleSitePresenter();
        loadingDialog = TimeoutProgressDialog.create(TentCheckBillActivity.this, 30000L, this::onTimeout);
        disposables = new CompositeDisposable();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        // The underline flag is added to the existing paint flags.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        billAdapter = new TentBillAdapter(this, billList);
        rcy_bicycle.setAdapter(billAdapter);
        rcy_bicycle.setEmptyView(iv_emptyImg);
    }

    //查询账单
    void queryBills(String start, String end) {
        // Emptied before every request so that the callback's addAll shows only the new range.
        billList.clear();
        billAdapter.notifyDataSetChanged();
        token = (String) SpUtils.getValue("token", "");
        BicycleBillObserver billObserver = new BicycleBillObserver();
        disposables.add(billObserver);
        billObserver.setCallback(billCallback);
        // The "4" here is the same order type that onClick gives the search screen.
        billApi.getBicycleBill(token, start, end, "4", billObserver);
        if (loadingDialog != null)
            loadingDialog.show();
    }

    @OnClick({R.id.tv_tent_billStartTime, R.id.tv_tent_billEndTime, R.id.iv_back, R.id.btn_tentCheckBill,R.id.btn_jump2searchTent})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_jump2searchTent:
                startActivity(new Intent(this, CruiseBoatSearchOrderActivity.class)
                        .putExtra("orderType", "4"));
                break;
            case R.id.tv_tent_billStartTime:
                //设置起始时间
                startTimePicker.show(tv_startTime);
                break;

            case R.id.tv_tent_billEndTime:
                //设定结束时间
                endTimePicker.show(tv_endTime);
                break;

            case R.id.btn_tentCheckBill:
                //查询起始 结束对应的账单
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showMessage("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showMessage("请选择结束时间");
                    return;
                }
                //查询账单
                tv_showStartTime.setText(tv_startTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString() + " 23:59:59");
                queryBills(tv_startTime.getText().toString(), tv_endTime.getText().toString());

                break;

            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the window goes away, which keeps Android from reporting
        // a leaked window. Nulling the field makes later checks in billCallback skip it.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Disposes everything the composite holds. A disposed CompositeDisposable cannot be
        // reused, which suits the end of the activity.
        disposables.dispose();
    }

    @Override
    public void onTimeout(TimeoutProgressDialog loadingDialog) {
        // Receives the dialog that timed out and only shows a message.
        showMessage("连接超时,请稍后再试.......");
    }
}
