/*
 * Shows a bicycle billing summary for a chosen date range and offers confirmed bulk actions that
 * put all bicycles on or take them off the shelf. Date pickers write formatted dates into
 * tv_startTime and tv_endTime. The query button checks them, shows them as a full-day range and
 * calls loadBills, which asks billPresenter for the bills and sends the result through
 * billCallback into the shared bills list that the adapter renders. The bulk buttons call
 * bicyclePresenter.changeSite with a tag that statusObserver reads to pick its success title.
 * Every observer goes into disposables, which onDestroy disposes after dismissing the loading
 * dialog.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BicycleBillAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleBillObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricOweListActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.bicycle.contract.BicycleBillContract;
import app.bicycle.contract.BicycleStatusPresenter;
import io.reactivex.disposables.CompositeDisposable;
import app.bicycle.presenter.BicycleBillPresenter;
import app.bicycle.presenter.BicycleSitePresenter;

/**
 * Implements the bill contract's view interface, but its view callbacks are empty; results arrive
 * through the observer callbacks below instead.
 */
public class BicycleCheckBillActivity extends BaseActivity implements View.OnClickListener, BicycleBillContract.BicycleBillView, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bicycle_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_bicycle_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_bicycle_TotalAmount)
    TextView bicycle_totalAmount;
    @BindView(R.id.rcy_bicycle_bill)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;

    BicycleBillAdapter billAdapter;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    TimeoutProgressDialog loadingDialog;

    /**
     * The adapter holds this same list object, so loadBills clears it and billCallback appends to
     * it in place; assigning a new list here would leave the adapter showing the old one.
     */
    List<BicycleBillInfo.DataBean.SumListBean> bills = new ArrayList<>();
    /**
     * Collects every observer created by loadBills and the bulk actions so that onDestroy can
     * dispose all of them at once.
     */
    CompositeDisposable disposables;

    BicycleBillContract.Presenter billPresenter;
    BicycleStatusPresenter.Presenter bicyclePresenter;
    /**
     * Read from SpUtils only in loadBills and reused unchanged by the bulk shelf requests; it
     * stays null until loadBills has run.
     */
    private String token = null;
    private BicycleBillObserver billObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_check_bill;
    }

    @Override
    protected void initViews() {
        tv_title.setText("自行车财务");
        // The listener casts the View it receives to TextView and writes the formatted date into
        // it, so whatever view the picker is given must be a TextView; the end picker below is
        // configured identically.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel( "年", "月", "日","","","" )
                .isCenterLabel( true )
                .setDividerColor( 0xFF444444 )
                .setContentSize( 21 )
                .setDecorView( null ).build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel( "年", "月", "日","","","" )
                .isCenterLabel( true )
                .setDividerColor( 0xFF444444 )
                .setContentSize( 21 )
                .setDecorView( null ).build();

        // The first query uses today for both ends, so for a date D the screen shows D 00:00:00 to
        // D 23:59:59.
        String date = MyApplication.formatDate(new Date());
        loadBills(date, date);
        tv_startTime.setText(date);
        tv_endTime.setText(date);
        tv_showStartTime.setText(date+" 00:00:00");
        tv_showEndTime.setText(date+" 23:59:59");
        // the arrears statistics entry is only shown with permission "117"
        String auth = (String) SpUtils.getValue("auth", "");
        // auth is a comma-separated list matched by whole elements: "101,117" becomes
        // ["101","117"] and shows the entry, "1170" does not match, and an empty value gives [""],
        // which hides it.
        List<String> auths = Arrays.asList(auth.split(","));
        if (auths.contains("117")) {
            tv_action.setText("欠费统计");
            tv_action.setTextColor(getResources().getColor(R.color.text_red));
            tv_action.setVisibility(View.VISIBLE);
        } else {
            tv_action.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initObjects() {
        billPresenter = new BicycleBillPresenter();
        bicyclePresenter = new BicycleSitePresenter();
        // The timeout listener is onTimeout, which only shows a toast; the request itself keeps
        // running.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        disposables = new CompositeDisposable();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        // The underline flag is added to the paint's existing flags.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        billAdapter = new BicycleBillAdapter(this, bills);
        rcy_bicycle.setAdapter(billAdapter);
        // The empty view is shown while the shared bills list has no rows.
        rcy_bicycle.setEmptyView(iv_emptyImg);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Loading, error, completion and message callbacks from the contract do nothing; loadingDialog
     * and the observer callbacks handle these states.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试.......");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Clears the old rows, rereads the token, and attaches billCallback to a new observer before
     * starting the request so the result has a receiver. It passes "1" as the fourth argument on
     * every query.
     */
    void loadBills(String startTime, String endTime) {
        bills.clear();
        billAdapter.notifyDataSetChanged();
        token = (String) SpUtils.getValue("token", "");
        if (billObserver != null) {
            disposables.remove(billObserver);
        }
        BicycleBillObserver disposableObserver = new BicycleBillObserver();
        billObserver = disposableObserver;
        disposables.add(disposableObserver);
        disposableObserver.setCallback(billCallback);
        billPresenter.getBicycleBill(token, startTime, endTime, "1", disposableObserver);
        // loadingDialog is null before initObjects creates it and after onDestroy.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    BicycleBillObserver.BicycleBillCallback billCallback = new BicycleBillObserver.BicycleBillCallback() {
        @Override
        public void onError(String msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (msg != null) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BicycleBillInfo msg) {
            // Any success response closes the loading dialog, whatever its code.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Rows are appended only for code 1 with non-null data; the total text changes only
            // when sum is non-null, otherwise the previous total stays on screen.
            if (msg.getCode() == 1 && msg.getData() != null) {
                bills.addAll(msg.getData().getSumList());
                billAdapter.notifyDataSetChanged();
                if (msg.getData().getSum() != null) {
                    bicycle_totalAmount.setText("总金额:" + msg.getData().getSum() + "元");
                } else {
                    bicycle_totalAmount.setText("");
                }
            }
        }
    };

    /**
     * ButterKnife routes clicks on these eight views here; the generated binding class attaches a
     * listener to each one.
     */
    @OnClick({R.id.tv_bicycle_billStartTime, R.id.tv_bicycle_billEndTime, R.id.btn_bicycleCheckBill, R.id.tv_action,
            R.id.btn_jump2searchBicycle, R.id.iv_back, R.id.btn_all_bicycle_up, R.id.btn_all_bicycle_down})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bicycle_billStartTime:
                startTimePicker.show(tv_startTime);
                break;
            case R.id.tv_bicycle_billEndTime:
                endTimePicker.show(tv_endTime);
                break;
            case R.id.btn_bicycleCheckBill:
                // Only an exact match with the placeholder text blocks the query; any other text
                // in the view is sent as the date.
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showToast("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                // The display gains full-day times, but loadBills receives the bare date strings.
                tv_showStartTime.setText(tv_startTime.getText().toString()+" 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString()+" 23:59:59");
                loadBills(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                break;
            case R.id.btn_jump2searchBicycle:
                startActivity(new Intent(this, BicycleSearchOrderActivity.class));
                break;
            case R.id.tv_action:
                // Opens the arrears list with orderType "1".
                startActivity(new Intent(this, ElectricOweListActivity.class).putExtra("orderType", "1"));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_all_bicycle_up:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认上架全部车辆");
                // Confirmation is on the negative button; the positive button only closes the
                // dialog without sending a request.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver disposableObserver = new TaggedRespObserver();
                        disposables.add(disposableObserver);
                        // The tag equals the second changeSite argument, so statusObserver can
                        // title its result dialog by the action that was sent.
                        disposableObserver.setCallbackAndTag(statusObserver, "1");
                        // Uses the token cached by the last loadBills call.
                        bicyclePresenter.changeSite(token, "1", null,"3", disposableObserver);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                break;
            case R.id.btn_all_bicycle_down:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("确认下架全部车辆");
                builder2.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Mirrors the put-on-shelf flow with "0" as both the tag and the second
                        // argument.
                        TaggedRespObserver disposableObserver = new TaggedRespObserver();
                        disposables.add(disposableObserver);
                        disposableObserver.setCallbackAndTag(statusObserver, "0");
                        bicyclePresenter.changeSite(token, "0", null,"3", disposableObserver);
                    }
                });
                builder2.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder2.create().show();
                break;
            default:
                break;
        }
    }

    // tag "1" marks putting all bicycles on the shelf, "0" taking them off
    TaggedRespObserver.TaggedRespCallback statusObserver = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onSuccess(BaseResp msg, String tag) {
            // On code 1 a dialog is titled by tag, and any tag other than "1" or "0" gives a
            // dialog with no title; any other code shows the server's message as a toast.
            if (msg.getCode() == 1) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(BicycleCheckBillActivity.this);
                switch (tag) {
                    case "1":
                        builder1.setTitle("上架成功");
                        break;
                    case "0":
                        builder1.setTitle("下架成功");
                        break;
                }
                builder1.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder1.create().show();
            } else {
                showToast(msg.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            // A null error message produces no toast.
            if (msg != null) {
                showToast(msg);
            }
        }
    };

    /**
     * Dismissing before nulling keeps a showing dialog from outliving its window, and disposing
     * the observers stops callbacks from touching views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        disposables.dispose();
    }
}
