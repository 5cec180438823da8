/*
 * Lists passenger data for a date range chosen with two day-only pickers. initData builds both
 * pickers, writes today's date into the start and end labels and loads that single day. The check
 * button reads the labels back and stops if either still holds its literal prompt text; otherwise
 * it updates the hint and loads again. Each load clears the rows, registers a new observer on the
 * shared CompositeDisposable, sends the request and shows a loading dialog that either callback
 * dismisses. The success callback sets the adapter's display mode from whether the response
 * brought any rows.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.PassengerConditionAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.PassengerData;
import com.seldator.cxj.merchant.workManager.visit.presenter.PassengerPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.PassengerDataObserver;

import app.contract.PassengerContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DriverPerformanceActivity extends BaseActivity implements View.OnClickListener, PassengerContract.PassengerView, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Built in initData. onClick opens startPicker for tv_startTime and endPicker for tv_endTime.
     */
    TimePickerView startPicker;
    TimePickerView endPicker;
    @BindView(R.id.rcy_driver_performance)
    RecyclerView rcy_driver;

    @BindView(R.id.tv_driver_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_driver_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_timeHint)
    TextView tv_timeHint;
    /**
     * The adapter holds this same list object. loadBillData clears it and the success callback
     * appends to it.
     */
    List<PassengerData.DataBean> passengers = new ArrayList<>();
    PassengerConditionAdapter passengerAdapter;
    CompositeDisposable disposables;
    TimeoutProgressDialog loadingDialog;
    PassengerContract.PassengerPresenter performancePresenter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only shows a toast; the request is not sent again.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        Toast.makeText(this, "连接超时，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_performance;
    }

    @Override
    protected void initView() {
        // The presenter, disposables and dialog must exist before initData calls loadBillData,
        // which uses all three.
        performancePresenter = new PassengerPresenter();
        disposables = new CompositeDisposable();
        loadingDialog = TimeoutProgressDialog.create(this, 30_000L,this::onTimeout);
        rcy_driver.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set here because loadBillData notifies it before any data arrives.
        passengerAdapter = new PassengerConditionAdapter(this, passengers);
        rcy_driver.setAdapter(passengerAdapter);
        // The underline flag is added to the existing paint flags.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        tv_title.setText("司机业绩");
        // Picker that shows only year, month and day; the view handed to show(...) gets the chosen
        // date written into it.
        startPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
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
        // Same settings as startPicker. The label it writes to is whichever view is passed to
        // endPicker.show.
        endPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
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
        // Example: both labels get today's formatted date, and the hint covers that day from
        // 00:00:00 to 23:59:59.
        String currentDate = SessionUtils.formatDate(new Date());
        // The request takes currentDate directly, so it does not depend on the labels having been
        // set first.
        loadBillData(currentDate,currentDate);
        tv_startTime.setText(currentDate);
        tv_endTime.setText(currentDate);
        showTimeHint(tv_startTime.getText().toString(), tv_endTime.getText().toString());
    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.iv_back, R.id.btn_driverCheckBill, R.id.tv_driver_billStartTime, R.id.tv_driver_billEndTime})
    @Override
    public void onClick(View view) {
        // Each bound view id goes to its own action. The pickers write the chosen date into the
        // label passed to show.
        switch (view.getId()) {
            case R.id.tv_driver_billStartTime:
                startPicker.show(tv_startTime);
                break;
            case R.id.tv_driver_billEndTime:
                endPicker.show(tv_endTime);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_driverCheckBill:
                // Compared with the label's literal text. A match stops here with a toast, before
                // the hint changes or any request is sent.
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showToast("请选择起始时间");
                    return;

                }
                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                // The hint and the request both take the label strings exactly as shown.
                showTimeHint(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                loadBillData(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                break;
            default:
                break;
        }
    }

    void loadBillData(String startDate, String endDate) {
        // Cleared before the request so results replace the old rows; the adapter is notified at
        // once.
        passengers.clear();
        passengerAdapter.notifyDataSetChanged();
        // Read on every load, so a token stored after the activity opened is still used.
        String token = (String) SpUtils.getValue("token", "");
        PassengerDataObserver passengerDataObserver = new PassengerDataObserver();
        // Registered before the request so onDestroy can dispose it. Every load adds another
        // observer to the same container.
        disposables.add(passengerDataObserver);
        passengerDataObserver.setListener(passengerCallback);
        performancePresenter.requestPassengerData(token, startDate, endDate, passengerDataObserver);
        if (loadingDialog != null) {
            // Either callback dismisses it, or the dialog's own timeout fires onTimeout.
            loadingDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Disposes every observer added by loadBillData.
        disposables.dispose();
    }

    /**
     * With start S and end E, the hint reads from S at 00:00:00 to E at 23:59:59, so whole days
     * are covered.
     */
    void showTimeHint(String startTime, String endTime) {
        tv_timeHint.setText("查询时段:" + startTime + " 00:00:00  至" + endTime + " 23:59:59");
    }

    PassengerDataObserver.PassengerDataListener passengerCallback = new PassengerDataObserver.PassengerDataListener() {
        @Override
        public void onSuccess(PassengerData data) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Display mode 2 is for rows and 4 is for an empty result; any code other than 1
            // leaves the display mode as it was.
            if (data.getCode() == 1) {
                if (data.getData() != null && !data.getData().isEmpty()) {
                    passengerAdapter.setDisplayMode(passengerAdapter.stateHidden);
                    // Appends to the list cleared at the start of loadBillData, then one refresh
                    // shows the rows.
                    passengers.addAll(data.getData());
                    passengerAdapter.notifyDataSetChanged();
                } else {
                    // The list was already cleared and the adapter notified in loadBillData.
                    passengerAdapter.setDisplayMode(passengerAdapter.stateEmpty);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            // On failure the dialog is dismissed here.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The message is only logged, so the user sees the dialog close with no toast.
            Log.e("Error", message);
        }
    };
}
