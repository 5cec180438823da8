/*
 * Shows boat billing totals for a chosen date range. Two day-only pickers fill the start and end
 * labels, the check button validates them, and loadBills sends the range to the bill presenter.
 * Results arrive through billCallback, which fills the shared list behind YachtBillAdapter and the
 * total label, or logs out on a session error. initView must have built the presenter,
 * disposables, dialog and adapter before initData issues the first request for today, and
 * onDestroy disposes every pending request.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.content.Intent;
import android.graphics.Color;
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
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOweListActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;
import com.seldator.cxj.merchant.workManager.yacht.adapter.YachtBillAdapter;

import app.bicycle.presenter.BicycleBillPresenter;
import app.bicycle.presenter.BicycleSitePresenter;
import app.bicycle.contract.BicycleBillContract;
import app.bicycle.contract.BicycleStatusPresenter;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class YachtCheckBillActivity extends BaseActivity implements View.OnClickListener, BicycleBillContract.BicycleBillView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_yacht_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_yacht_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_yacht_TotalAmount)
    TextView bicycle_totalAmount;
    @BindView(R.id.rcy_yacht_bill)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;

    YachtBillAdapter billAdapter;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    TimeoutProgressDialog timer;
    CompositeDisposable disposables;
    BicycleBillContract.Presenter dataRequester;
    BicycleStatusPresenter.Presenter billRequester;
    List<BicycleBillInfo.DataBean.SumListBean> bills = new ArrayList<>();
    private String token = null;
    /**
     * Holds the observer of the request in flight, so the next query can remove it from the
     * disposables.
     */
    private BicycleBillObserver lastBillObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yacht_checkbill;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_yacht_billStartTime, R.id.tv_yacht_billEndTime,  R.id.btn_jump2searchYacht,R.id.tv_action,R.id.btn_yachtCheckBill})
    public void onClick(View view) {
        // Dispatches on the clicked view id; the bindings wire these six ids to this method.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_jump2searchYacht:
                startActivity(new Intent(this,YachtOrderSearchActivity.class));
                break;
            case R.id.tv_yacht_billStartTime:
                // The picker writes the chosen date back into the view passed to show, so each
                // label receives its own date.
                startTimePicker.show(tv_startTime);
                break;
            case R.id.tv_yacht_billEndTime:
                endTimePicker.show(tv_endTime);
                break;
            case R.id.btn_yachtCheckBill:
                // A label that still shows its placeholder text means no date was chosen, so no
                // request is sent.
                if ("起始时间".equals(tv_startTime.getText().toString())){
                    showToast("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_endTime.getText().toString())){
                    showToast("请选择结束时间");
                    return;
                }
                // The displayed range covers whole days, while the request itself gets only the
                // bare dates.
                tv_showStartTime.setText(tv_startTime.getText()+" 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText()+" 23:59:59");
                loadBills(tv_startTime.getText().toString(),tv_endTime.getText().toString());
                break;
            case R.id.tv_action:
                // 5+"" yields the string "5", the same code that loadBills sends with the dates.
                startActivity(new Intent(this,ElectricOweListActivity.class).putExtra("orderType",5+""));
                break;
        }
    }

    /**
     * Clears the current rows before the request so results from earlier queries are not merged;
     * the adapter is notified right after clearing and again on success.
     */
    void loadBills(String startTime,String endTime){
        bills.clear();
        billAdapter.notifyDataSetChanged();
        // The token is read again on every query and falls back to an empty string.
        token = (String) SpUtils.getValue("token", "");
        // CompositeDisposable.remove also disposes the observer of the earlier query before the
        // new one is added.
        if (lastBillObserver != null)
            disposables.remove(lastBillObserver);
        BicycleBillObserver billObserver = new BicycleBillObserver();
        lastBillObserver = billObserver;
        disposables.add(billObserver);
        billObserver.setCallback(billCallback);
        // The dates go out as picked, without the time suffixes shown on screen.
        dataRequester.getBicycleBills(token,startTime,endTime, "5",billObserver);
        // The dialog, built in initView with a 30000 ms timeout, is shown after the request is
        // issued and is closed by either callback.
        if (timer != null)
            timer.show();
    }

    BicycleBillObserver.BicycleBillCallback billCallback = new BicycleBillObserver.BicycleBillCallback() {
        @Override
        public void onSuccess(BicycleBillInfo info) {
            // Each callback closes the dialog first, whatever the outcome.
            if (timer != null && timer.isShowing())
                timer.dismiss();
            // Code 1 with data appends this response's rows to the list cleared in loadBills. Code
            // -1 ends the session, and any other code shows the server message.
            if (info.getCode() == 1 && info.getData() != null) {
                bills.addAll(info.getData().getSumList());
                billAdapter.notifyDataSetChanged();
                // A null sum clears the total text.
                if (info.getData().getSum() != null)
                    bicycle_totalAmount.setText("总金额:" + info.getData().getSum() + "元");
                else
                    bicycle_totalAmount.setText("");
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(YachtCheckBillActivity.this);
            } else {
                showToast(info.getMsg());
            }
        }
        @Override
        public void onError(String msg) {
            if (timer != null && timer.isShowing())
                timer.dismiss();
            // A null message closes the dialog without showing a toast.
            if (msg != null)
                showToast(msg);
        }
    };

    @Override
    protected void initData() {
        tv_title.setText("电动船财务");
        //时间选择器
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                ((TextView) view).setText(SessionUtils.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel(
                "年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();

        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                ((TextView) view).setText(SessionUtils.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel(
                "年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();

        String today = SessionUtils.formatDate(new Date());
        // The first query covers today only, the same range as the labels set next.
        loadBills(today,today);
        tv_startTime.setText(today);
        tv_endTime.setText(today);

        tv_showStartTime.setText(today + " 00:00:00");
        tv_showEndTime.setText(today + " 23:59:59");

        String auth = (String) SpUtils.getValue("auth", "");
        // auth is a comma-separated list, and the action appears only when one entry equals "117"
        // exactly. For example, "101,117" shows it, but "1170" does not.
        if (Arrays.asList(auth.split(",")).contains("117")){
            tv_action.setText("欠费统计");
            tv_action.setTextColor(getResources().getColor(R.color.text_red));
            tv_action.setVisibility(View.VISIBLE);
        } else {
            tv_action.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        dataRequester = new BicycleBillPresenter();
        billRequester = new BicycleSitePresenter();
        // 30 * 1000L gives the dialog a 30000 ms timeout.
        timer = TimeoutProgressDialog.create(this, 30 * 1000L, this::onTimeout);
        disposables = new CompositeDisposable();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        // OR-ing in the underline flag keeps the paint's existing flags.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // The adapter shares the bills list, so loadBills and the callback refresh the rows by
        // changing that list and notifying.
        billAdapter = new YachtBillAdapter(this,bills);
        rcy_bicycle.setAdapter(billAdapter);
        rcy_bicycle.setEmptyView(iv_emptyImg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is open, then disposes every observer tracked by disposables.
        if (timer!= null){
            if (timer.isShowing()){
                timer.dismiss();
            }
            timer = null;
        }
        disposables.dispose();
    }
}
