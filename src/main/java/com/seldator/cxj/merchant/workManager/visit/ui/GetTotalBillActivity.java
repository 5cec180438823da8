/*
 * Shows billing totals for a day range: order count, user count, order sum, and the refund and
 * overall sums when they are present. Date pickers set the day labels, and the query button turns
 * them into full-day bounds in the tv_show labels. loadBill sends those bounds with the stored
 * token through the presenter, and billCallback fills the views and closes the loading dialog.
 * onResume repeats the last query each time the screen returns. Two links open the refund record
 * list and the order refund search screen.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.presenter.DayIncomePresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.DayIncomeObserver;

import app.contract.IncomeContract;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @description:用于获取计费汇总数据
 */

public class GetTotalBillActivity extends BaseActivity implements View.OnClickListener, IncomeContract.IncomeView, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_visit_billStartTime) TextView tv_startTime;
    @BindView(R.id.tv_visit_billEndTime) TextView tv_endTime;
    @BindView(R.id.tv_ShowStartTime) TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime) TextView tv_showEndTime;

    @BindView(R.id.tv_visit_billOrderNum) TextView tv_orderNum;

    @BindView(R.id.tv_visit_billUserNum) TextView tv_visit_billUserNum;

    @BindView(R.id.tv_visit_billOrderSum) TextView tv_orderSum;

    @BindView(R.id.tv_visit_billOrderRefundSum) TextView tv_refundSum;

    @BindView(R.id.tv_visit_billOrderTotalSum) TextView tv_totalSum;

    /**
     * Rows for the refund and overall sums; billCallback shows each row only when its value is
     * non-null.
     */
    @BindView(R.id.rl_refundSum) RelativeLayout rl_refundSum;

    @BindView(R.id.rl_totalSum) RelativeLayout rl_totalSum;

    //查看退票记录
    @BindView((R.id.tv_action)) TextView tv_action;

    @BindView(R.id.btn_jump2orderRefund) Button btn_jump2orderRefund;

    TimePickerView startTimePicker, endTimePicker;//时间选择器
    private TimeoutProgressDialog loadingDialog;//网络请求进度dialog

    /**
     * Builds a new formatter on each call; both pickers use it, while the initial labels come from
     * MyApplication.dateToString.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Handles the six bound ids. The query case sends nothing while either label shows its prompt
     * text; otherwise it turns picked days A and B into "A 00:00:00" to "B 23:59:59" and sends a
     * request. The old totals are not cleared first, so they stay on screen until billCallback
     * overwrites them.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_visit_billStartTime, R.id.tv_visit_billEndTime, R.id.btn_checkBill, R.id.tv_action, R.id.btn_jump2orderRefund})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_visit_billStartTime:
                //开始时间选择框
                startTimePicker.show(tv_startTime);
                break;
            case R.id.tv_visit_billEndTime:
                //结束时间选择框
                endTimePicker.show(tv_endTime);
                break;
            case R.id.btn_checkBill:
                //无效时间检验
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showToast("请选择起始时间");
                    return;
                }

                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }

                //将选择框的Text文字拿出拼接
                tv_showStartTime.setText(tv_startTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString() + " 23:59:59");
                loadBill(tv_showStartTime.getText().toString(), tv_showEndTime.getText().toString());
                break;
            case R.id.tv_action:
                startActivity(new Intent(this, GetRefundRecordActivity.class));
                break;
            case R.id.btn_jump2orderRefund:
                startActivity(new Intent(this, OrderRefundSearchActivity.class));
                break;
        }
    }

    /**
     * The IncomeView callbacks here are left empty; results reach the screen through billCallback,
     * not through the view interface.
     */
    @Override
    public void onEmpty() {

    }

    /**
     * Shared by every observer that loadBill creates, so whichever response arrives last decides
     * what the views show.
     */
    DayIncomeObserver.DayIncomeListener billCallback = new DayIncomeObserver.DayIncomeListener() {
        @Override
        public void onFailure(String errorMessage) {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            if (!TextUtils.isEmpty(errorMessage)){
                showToast(errorMessage);
            }
        }

        @Override
        public void onSuccess(DayIncome dayIncome) {
            try {
                // Dismisses the dialog at once, without holding the thread delivering the callback.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            } catch (Exception exception){
                exception.printStackTrace();
            }
            // There are three outcomes: code 1 with data fills the views, code -1 hands off to
            // SessionUtils.logoutWithToast, and any other code toasts the message from the
            // response.
            if (dayIncome.getCode() == 1 && dayIncome.getData() != null) {
                // Concatenating with "" turns each value into text before it is displayed.
                tv_orderNum.setText(dayIncome.getData().getNum() + "");
                tv_visit_billUserNum.setText(dayIncome.getData().getUserNum() + "");
                // A null sum clears the text; refund and total rows hide instead when null.
                if (dayIncome.getData().getSum() != null) {
                    tv_orderSum.setText(dayIncome.getData().getSum() + "");
                } else {
                    tv_orderSum.setText("");
                }
                if (dayIncome.getData().getRefundSum() != null) {
                    rl_refundSum.setVisibility(View.VISIBLE);
                    tv_refundSum.setText(dayIncome.getData().getRefundSum() + "");
                } else {
                    rl_refundSum.setVisibility(View.GONE);
                }
                if (dayIncome.getData().getSumTotal() != null) {
                    rl_totalSum.setVisibility(View.VISIBLE);
                    tv_totalSum.setText(dayIncome.getData().getSumTotal() + "");
                } else {
                    rl_totalSum.setVisibility(View.GONE);
                }
            } else if (dayIncome.getCode() == -1) {
                SessionUtils.logoutWithToast(GetTotalBillActivity.this);
            } else {
                showToast(dayIncome.getMsg());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_total_bill;
    }

    @Override
    protected void initData() {
        // The order refund search button shows only when the stored auth string contains "195"; an
        // unset value defaults to empty, which hides the button.
        String auth = (String) SpUtils.getValue("auth", "");
        if (auth.contains("195")) {
            btn_jump2orderRefund.setVisibility(View.VISIBLE);
        } else {
            btn_jump2orderRefund.setVisibility(View.GONE);
        }
        tv_title.setText("订单总额查询");
        tv_action.setText("退票明细");
        // Both pickers show only year, month and day, and write formatDate's result into the
        // TextView that was passed to show().
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null).build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null).build();

        //开始结束日期都设为当天
        String date = MyApplication.dateToString(new Date());
        // Today's date fills both pairs of labels, so the first query from onResume covers the
        // current day without any picking.
        tv_startTime.setText(date);
        tv_endTime.setText(date);
        tv_showStartTime.setText(date + " 00:00:00");
        tv_showEndTime.setText(date + " 23:59:59");
    }

    @Override
    protected void initListener() {
    }

    /**
     * Disposes every observer that loadBill added and releases the dialog; this relies on initView
     * having created disposables.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Creates the disposables, presenter and dialog that loadBill uses, so it must run before the
     * first loadBill call in onResume.
     */
    @Override
    protected void initView() {
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        disposables = new CompositeDisposable();
        billPresenter = new DayIncomePresenter();
        loadingDialog = TimeoutProgressDialog.create(this, 30000, this);
    }

    /**
     * Uses the tv_show bounds, which change only when the query button is tapped, so a range that
     * was picked but not confirmed is not the one reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //回到当前界面时更新一下计费数据展示
        loadBill(tv_showStartTime.getText().toString(), tv_showEndTime.getText().toString());
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请重试");
    }

    //=======================订单总额相关=========================
    private IncomeContract.IncomePresenter billPresenter;
    /**
     * Declared here but created in initView; both loadBill and onDestroy use them.
     */
    CompositeDisposable disposables;

    /**
     * Each call makes a new observer, registers it for disposal, attaches billCallback, and sends
     * the token and both bounds. Unlike the refund list there is no paging and no touch blocking,
     * and the dialog opens after the request is handed off.
     */
    void loadBill(String startTime, String endTime){
        final String token = (String) SpUtils.getValue("token", "");
        DayIncomeObserver observer = new DayIncomeObserver();
        disposables.add(observer);
        observer.setListener(billCallback);
        billPresenter.requestDayIncome(token, startTime, endTime, observer);
        if (loadingDialog != null) {
            loadingDialog.show();
            Log.i("dialog", "show");
        }
    }

    /**
     * Left empty; loading state is driven by loadingDialog in loadBill and billCallback instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onComplete() {

    }
}
