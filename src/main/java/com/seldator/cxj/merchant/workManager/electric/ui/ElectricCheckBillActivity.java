/*
 * Shows electric-vehicle bill totals for a chosen date range and lets the user shelve or unshelve
 * all vehicles at once. initView creates the presenters, loading dialog, disposable container and
 * list adapter. initData then sets up the two date pickers, loads today's bills and decides
 * whether to show the arrears entry. Each request gets a fresh observer registered in disposables,
 * which onDestroy disposes, and results come back through billInfoCallback or shelfCallback. The
 * bills list is shared with the adapter, so it is filled in place and the adapter is notified
 * rather than replaced.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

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
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BicycleBillAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleBillObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import app.bicycle.contract.BicycleBillContract;
import app.bicycle.contract.BicycleStatusPresenter;
import app.bicycle.presenter.BicycleBillPresenter;
import app.bicycle.presenter.BicycleSitePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ElectricCheckBillActivity extends BaseActivity implements View.OnClickListener, BicycleBillContract.BicycleBillView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_bicycle_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.tv_bicycle_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bicycle_TotalAmount)
    TextView bicycle_totalAmount;
    @BindView(R.id.rcy_bicycle_bill)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;
    BicycleBillAdapter adapter;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    TimeoutProgressDialog loadingDialog;
    CompositeDisposable disposables;
    BicycleStatusPresenter.Presenter shelfPresenter;
    BicycleBillContract.BicycleBillPresenter billPresenter;

    /**
     * Read from preferences on every loadBills call; the shelf requests reuse whatever value the
     * last load stored, and initData's first load supplies it.
     */
    private String token = null;
    /**
     * This is the same list instance handed to BicycleBillAdapter in initView; reassigning it
     * would leave the adapter showing the old list.
     */
    List<BicycleBillInfo.DataBean.SumListBean> bills = new ArrayList<>();

    /**
     * Clears the current rows, then sends a request for the range with "6" as the fourth argument
     * through a new observer, and results arrive in billInfoCallback.onSuccess. The adapter is
     * notified right after clearing and again on success.
     */
    void loadBills(String startTime, String endTime) {
        bills.clear();
        adapter.notifyDataSetChanged();
        token = (String)SpUtils.getValue("token", "");
        BicycleBillObserver observer = new BicycleBillObserver();
        // Registering the observer lets onDestroy dispose it together with any other pending
        // request.
        disposables.add(observer);
        observer.setCallback(billInfoCallback);
        billPresenter.getBicycleBill(token, startTime, endTime,"6", observer);
        // onDestroy sets loadingDialog to null, and this check skips showing it in that case.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_bicycle_billStartTime, R.id.tv_action, R.id.tv_bicycle_billEndTime,
            R.id.btn_bicycleCheckBill, R.id.btn_jump2searchBicycle,R.id.btn_all_bicycle_up,R.id.btn_all_bicycle_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bicycle_billStartTime:
                // The pickers' select listener casts the view it receives to TextView and writes
                // the formatted date there, so these date labels must stay TextViews.
                startTimePicker.show(tv_startTime);
                break;
            case R.id.tv_bicycle_billEndTime:
                endTimePicker.show(tv_endTime);
                break;
            case R.id.btn_bicycleCheckBill:
                // The labels keep their placeholder text until a date is picked, so comparing
                // against it blocks a query with no date chosen.
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showMessage("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showMessage("请选择结束时间");
                    return;
                }
                // The shown range covers whole days: picking date D for both shows D 00:00:00 to D
                // 23:59:59, while loadBills receives only the bare dates.
                tv_showStartTime.setText(tv_startTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString() + " 23:59:59");
                loadBills(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                break;
            case R.id.tv_action:
                // Passes "6" as the orderType extra, the same value that loadBills sends.
                startActivity(new Intent(ElectricCheckBillActivity.this, ElectricOweListActivity.class).putExtra("orderType","6"));
                break;
            case R.id.btn_jump2searchBicycle:
                startActivity(new Intent(ElectricCheckBillActivity.this, ElectricOrderSearchActivity.class));
                break;
            case R.id.btn_all_bicycle_up:
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认上架全部车辆");
                // The confirm action sits on the negative button and cancel on the positive one.
                // The tag "1" given to the observer is handed back in shelfCallback.onSuccess to
                // choose the success title.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        disposables.add(observer);
                        observer.setCallbackAndTag(shelfCallback, "1");
                        // The token used here is the one stored by the most recent loadBills.
                        shelfPresenter.changeSite(token, "1", null,"9", observer);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
            break;
            case R.id.btn_all_bicycle_down:
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认下架全部车辆");
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        disposables.add(observer);
                        observer.setCallbackAndTag(shelfCallback, "0");
                        // Mirrors the shelve-all branch, using "0" both as the request value and
                        // as the tag.
                        shelfPresenter.changeSite(token, "0", null,"9", observer);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error. Nulling it lets the callbacks' null checks skip the dialog.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Disposes every observer added by loadBills and by the shelf confirm handlers.
        disposables.dispose();
    }

    @Override
    protected void initData() {
        tv_title.setText("电动车财务");
        // Both pickers share the same configuration and the same kind of listener, and that
        // listener needs the view passed to it to be a TextView.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(SessionUtils.formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null).build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(SessionUtils.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null).build();
        // Today's date is formatted once and used for both the first query and the labels, so the
        // first list matches the range the labels show.
        String date = SessionUtils.formatDate(new Date());
        loadBills(date,date);
        tv_startTime.setText(date);
        tv_endTime.setText(date);
        tv_showStartTime.setText(date + " 00:00:00");
        tv_showEndTime.setText(date + " 23:59:59");

        // the arrears statistics entry is only shown to accounts holding permission "117"
        String auth = (String) SpUtils.getValue("auth", "");
        // Example: auth "101,117" splits to ["101","117"] and shows the entry, while an empty auth
        // splits to [""] and hides it. Parts are not trimmed, so "101, 117" yields " 117" and the
        // entry stays hidden.
        if (Arrays.asList(auth.split(",")).contains("117")) {
            tv_action.setText("欠费统计");
            tv_action.setTextColor(getResources().getColor(R.color.text_red));
            tv_action.setVisibility(View.VISIBLE);
        } else {
            tv_action.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_check_bill;
    }



    @Override
    protected void initView() {
        // initData uses these presenters, the dialog and disposables, so this method has to run
        // before it.
        billPresenter = new BicycleBillPresenter();
        shelfPresenter = new BicycleSitePresenter();
        // The dialog receives 30000L and onTimeout as its timeout callback; loadBills shows it and
        // billInfoCallback dismisses it.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        disposables = new CompositeDisposable();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        adapter = new BicycleBillAdapter(this, bills);
        rcy_bicycle.setAdapter(adapter);
        rcy_bicycle.setEmptyView(iv_emptyImg);
    }

    BicycleBillObserver.BicycleBillCallback billInfoCallback = new BicycleBillObserver.BicycleBillCallback() {
        @Override
        public void onError(String err) {
            if (loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (err != null) {
                showMessage(err);
            }
        }

        @Override
        public void onSuccess(BicycleBillInfo billInfo) {
            // The dialog is dismissed before the code is checked, so it closes on every delivered
            // response, including errors and session expiry.
            if (loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // Code 1 with data appends the rows, -1 logs out, and any other code shows the server
            // message. A null sum clears the total text.
            if (billInfo.getCode() == 1 && billInfo.getData() != null) {
                bills.addAll(billInfo.getData().getSumList());
                adapter.notifyDataSetChanged();
                if (billInfo.getData().getSum()!=null){
                    bicycle_totalAmount.setText("总金额:"+billInfo.getData().getSum()+"元");
                } else {
                    bicycle_totalAmount.setText("");
                }
            } else if (billInfo.getCode() == -1) {
                SessionUtils.logoutWithToast(ElectricCheckBillActivity.this);
            } else {
                showMessage(billInfo.getMsg());
            }
        }
    };

    /**
     * status is the tag set when the request was built: "1" for shelve-all and "0" for
     * unshelve-all. Any other tag leaves the dialog without a title.
     */
    TaggedRespObserver.TaggedRespCallback shelfCallback = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onError(String err) {
            // A null error shows nothing.
            if (err !=null) {
                showMessage(err);
            }
        }

        @Override
        public void onSuccess(BaseResp baseResp,String status) {
            if (baseResp.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ElectricCheckBillActivity.this);
                switch (status){
                    case "0":
                        builder.setTitle("下架成功");
                        break;
                    case "1":
                        builder.setTitle("上架成功");
                        break;
                }
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            } else {
                showMessage(baseResp.getMsg());
            }
        }
    };


    @Override
    public void onRequestStart() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Only shows a retry message; the request itself is not cancelled here.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog tpd) {
        showMessage("连接超时,请重试");
    }

    @Override
    public void onError(String err) {
        
    }

    @Override
    public void onComplete() {
        
    }

}
