/*
 * Shows the arrears orders of one order type for a date range picked with two date pickers. Every
 * search goes through loadOwes, whether it comes from the check button, onResume or onReload.
 * loadOwes empties the list, drops any earlier request from the shared CompositeDisposable and
 * asks the presenter for data with a new OweListObserver. Results come back through oweCallback,
 * which fills oweList and refreshes the adapter. Tapping a row opens the detail screen with that
 * row. initData must run before any load, because loadOwes uses the presenter, disposables and
 * adapter that it creates.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.OweListObserver;
import com.seldator.cxj.merchant.workManager.electric.adapter.OweListAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import app.bicycle.presenter.OweListPresenter;
import app.bicycle.contract.ElectricOweContract;

public class ElectricOweListActivity extends BaseActivity implements View.OnClickListener, ElectricOweContract.View2, TimeoutProgressDialog.TimeoutListener, OweListAdapter.OweClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_electric_oweStartTime)
    TextView tv_start;
    @BindView(R.id.tv_electric_oweEndTime)
    TextView tv_end;
    @BindView(R.id.rcy_electric_owe)
    EmptyRecycleView rcy_owe;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;
    ElectricOweContract.Presenter presenter;
    CompositeDisposable disposables;
    TimeoutProgressDialog timeoutTimer;
    String orderType;
    String token;
    OweListAdapter oweAdapter;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    /**
     * Handed to the adapter in initData and changed in place, never replaced; onOweClick indexes
     * into it with the adapter position.
     */
    List<OweListData.Data> oweList = new ArrayList<>();
    /**
     * Receives the outcome of each list request; both paths first close the progress dialog that
     * loadOwes opened.
     */
    OweListObserver.OweListCallback oweCallback = new OweListObserver.OweListCallback() {

        @Override
        public void onError(String message) {
            if (timeoutTimer != null && timeoutTimer.isShowing()) {
                timeoutTimer.dismiss();
            }
            showToast(message);
        }

        @Override
        public void onSuccess(OweListData data) {
            if (timeoutTimer != null && timeoutTimer.isShowing()) {
                timeoutTimer.dismiss();
            }
            // Code 1 is success, -1 ends the session through SessionUtils, and any other code
            // shows the server message. A successful reply with a null or empty list leaves the
            // list empty and shows a toast.
            if (data.getCode() == 1) {
                if (data.getData() != null && data.getData().size() > 0) {
                    // Appended, not replaced: loadOwes has already cleared the list, so each
                    // search shows only its own rows.
                    oweList.addAll(data.getData());
                    oweAdapter.notifyDataSetChanged();
                } else {
                    showToast("没有订单");
                }
            } else if (data.getCode() == -1) {
                SessionUtils.logoutWithToast(ElectricOweListActivity.this);
            } else {
                showToast(data.getMsg());
            }

        }
    };

    /**
     * arrearageStatus is always sent as -1 next to the order type and the two dates. The dates go
     * out as picked, without the time suffixes shown on screen.
     */
    void loadOwes(String orderType, String begin, String endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderType", orderType);
        map.put("startDate", begin);
        map.put("arrearageStatus", "-1");
        map.put("endDate", endTime);
        oweList.clear();
        oweAdapter.notifyDataSetChanged();
        // The token is read again from preferences on every load, with an empty string as the
        // default when none is stored.
        token = (String) SpUtils.getValue("token", "");
        // Disposes any earlier observer before the new one is added, so only the newest request
        // stays in the composite.
        disposables.clear();
        OweListObserver oweObserver = new OweListObserver();
        disposables.add(oweObserver);
        oweObserver.setCallback(oweCallback);
        presenter.getOweList(token, map, oweObserver);
        // timeoutTimer is null after onDestroy, so the dialog is shown only while the activity is
        // alive.
        if (timeoutTimer != null) {
            timeoutTimer.show();
        }
    }

    @Override
    public void onOweClick(int position) {
        OweListData.Data data = oweList.get(position);
        // The row object is put in the intent under the key oweData, so its type must be one that
        // putExtra accepts.
        startActivity(new Intent(ElectricOweListActivity.this, ElectricOweOrderDetailActivity.class).putExtra("oweData", data));
    }

    @OnClick({R.id.iv_back, R.id.btn_check_electric_owe, R.id.tv_electric_oweStartTime, R.id.tv_electric_oweEndTime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_electric_owe:
                // Each date field is compared with its fixed label text. If a field still shows
                // that text, the search is refused with a prompt and no request is made.
                if ("起始时间".equals(tv_start.getText().toString())) {
                    showToast("请选择起始时间");
                    return;
                } else if ("结束时间".equals(tv_end.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                // The display fields get whole-day bounds: a start and end picked on the same day
                // show that day from 00:00:00 to 23:59:59, while loadOwes receives only the bare
                // dates.
                tv_showStartTime.setText(tv_start.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_end.getText().toString() + " 23:59:59");
                loadOwes(orderType, tv_start.getText().toString(), tv_end.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_electric_oweStartTime:
                // The clicked text view is passed to show, and the picker's callback writes the
                // formatted date back into that same view.
                startTimePicker.show(tv_start);
                break;
            case R.id.tv_electric_oweEndTime:
                endTimePicker.show(tv_end);
                break;

        }
    }

    /**
     * The contract's status callbacks are left empty; the request's progress is shown through
     * timeoutTimer instead.
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void onRequestStarted() {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_owe;
    }

    @Override
    protected void initView() {
        tv_title.setText("欠费统计");
        // Both pickers turn on only the first three columns (year, month, day). Each casts the
        // view passed to show back to TextView to display the picked date.
        startTimePicker = new TimePickerView.Builder(this, (date, v) -> {
            ((TextView) v).setText(MyApplication.formatDate(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        endTimePicker = new TimePickerView.Builder(this, (date, v) -> {
            ((TextView) v).setText(MyApplication.formatDate(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        // orderType stays null when the activity starts without extras, and that null is then sent
        // as the orderType parameter.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderType = (String) getIntent().getExtras().get("orderType");
        }
    }

    @Override
    protected void initData() {
        presenter = new OweListPresenter();
        disposables = new CompositeDisposable();
        // The dialog gets 30000L as its timeout length and reports expiry through onTimeout, which
        // only shows a toast.
        timeoutTimer = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        rcy_owe.setLayoutManager(new LinearLayoutManager(this));
        oweAdapter = new OweListAdapter(this, oweList);
        rcy_owe.setAdapter(oweAdapter);
        // Row taps come back to onOweClick with the tapped position.
        oweAdapter.setOweClickListener(this::onOweClick);
        rcy_owe.setEmptyView(tv_emptyText);
        // The underline flag is added to the flags already set on these paints.
        tv_start.getPaint().setFlags(tv_start.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_end.getPaint().setFlags(tv_end.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onReload() {
        // A reload queries today only and leaves the date fields as they are.
        loadOwes(orderType, MyApplication.formatDate(new Date()), MyApplication.formatDate(new Date()));
    }

    @Override
    protected void onDestroy() {
        // timeoutTimer is set to null so that later loads and callbacks skip it. After dispose,
        // the composite also disposes any observer added to it later.
        super.onDestroy();
        if (timeoutTimer != null) {
            if (timeoutTimer.isShowing()) {
                timeoutTimer.dismiss();
            }
            timeoutTimer = null;
        }
        disposables.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume resets both date fields and both display fields to today and reloads. A
        // range chosen earlier is therefore lost on returning from the detail screen.
        tv_start.setText(MyApplication.formatDate(new Date()));
        tv_end.setText(MyApplication.formatDate(new Date()));
        tv_showStartTime.setText(MyApplication.formatDate(new Date()) + " 00:00:00");
        tv_showEndTime.setText(MyApplication.formatDate(new Date()) + " 23:59:59");
        loadOwes(orderType, MyApplication.formatDate(new Date()), MyApplication.formatDate(new Date()));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only tells the user the connection timed out; the request is neither cancelled nor retried
     * here.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog alert) {
        showToast("连接超时,请重试");
    }
}
