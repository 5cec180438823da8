/*
 * Lets a merchant look up bicycle orders by a number or phone keyword within a range of days, and
 * open one order's details. Two date pickers write a formatted day into the start and end labels.
 * Submitting the search field or pressing the search button reads those labels and the keyword,
 * and queryOrders sends them to the presenter with a BicycleOrderObserver. That observer's
 * callback, orderListener, fills orderList, the list given to the adapter. While a request is
 * pending the list ignores touches and a progress dialog shows; onSuccess lifts both.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BicycleSearchAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleOrderObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bicycle.presenter.BicycleOrderInfoPresenter;

import app.bicycle.contract.OrderSearchContract;

public class BicycleSearchOrderActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, OrderSearchContract.OrderSearchView, BicycleSearchAdapter.OrderClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search_bicycle_order)
    SearchView searchView;
    @BindView(R.id.rcy_bicycle_search_order)
    EmptyRecycleView rcy_bicycle;
    BicycleSearchAdapter adapter;
    @BindView(R.id.tv_emptyText)
    TextView tv_empty;

    /**
     * Both pickers share one setup; which label a picker fills depends on the view passed to show
     * in onClick.
     */
    TimePickerView startTimePicker, endTimePicker;  //开始、结束时间选择器
    @BindView(R.id.tv_bicycle_orderStartTime)
    TextView tv_StartTime;
    @BindView(R.id.tv_bicycle_orderEndTime)
    TextView tv_EndTime;

    @BindView(R.id.tv_orderShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_orderShowEndTime)
    TextView tv_showEndTime;

    io.reactivex.disposables.CompositeDisposable disposables;
    OrderSearchContract.OrderSearchPresenter presenter;
    TimeoutProgressDialog progressDialog;
    /**
     * Last text typed into the search field, updated on every change. The search button reads it,
     * while a submit uses the submitted string directly. It stays null until the first change.
     */
    private String searchKeyword = null;
    /**
     * Backing list for the adapter. It is cleared before each query and refilled only in
     * onSuccess.
     */
    List<BicycleOrderInfo.DataBean> orderList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_search_order;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_title.setText("订单查询");

        // The picker hands back the view given to show, so the cast gets the label passed in
        // onClick, and the chosen day replaces its text. setType shows only the year, month and
        // day columns, matching the three labels.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tempTime = (TextView) v;
                tempTime.setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(true)
                .setDividerColor(0xFF444444).setContentSize(21).setDecorView(null)
                .build();
        // Same setup as the start picker; it writes into the end label.
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tempTime = (TextView) v;
                tempTime.setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(true)
                .setDividerColor(0xFF444444).setContentSize(21).setDecorView(null)
                .build();

        // Both ends default to today, so a search works without opening a picker. The display
        // labels show the whole span, from midnight to the last second of that day.
        String todayString = MyApplication.formatDate(new Date());
        tv_StartTime.setText(todayString);
        tv_EndTime.setText(todayString);
        tv_showStartTime.setText(todayString + " 00:00:00");
        tv_showEndTime.setText(todayString + " 23:59:59");
    }

    @Override
    protected void initData() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new BicycleOrderInfoPresenter();
        // 30000 ms gives each request 30 seconds before onTimeout is called.
        progressDialog = TimeoutProgressDialog.create(this, 30000, this::onTimeout);

        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        // orderList is the list handed to the adapter, so results appended to it appear after
        // notifyDataSetChanged.
        adapter = new BicycleSearchAdapter(this, orderList);
        adapter.setOrderClickListener(this::onOrderClick);
        rcy_bicycle.setAdapter(adapter);
        // tv_empty is shown in place of the list when there are no results.
        rcy_bicycle.setEmptyView(tv_empty);

        tv_StartTime.getPaint().setFlags(tv_StartTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_EndTime.getPaint().setFlags(tv_EndTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Removes the magnifier icon from its parent. With iconified-by-default off, the field
        // stays expanded as a plain input.
        ImageView magImage = searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) magImage.getParent()).removeView(magImage);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入编号/手机号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Only records the text; no request is made while typing.
                searchKeyword = s;
                Log.i("newText", s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                orderList.clear();
                adapter.notifyDataSetChanged();
                // A submit upper-cases the text, so "ab12" becomes "AB12", and queries with the
                // dates currently in the two labels. An empty submit only shows a prompt.
                if (!TextUtils.isEmpty(s)) {
                    queryOrders(s.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                } else {
                    showMessage("请输入编号/手机号");
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_bicycle_orderStartTime, R.id.tv_bicycle_orderEndTime, R.id.tv_bicycle_searchOrderClick})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bicycle_orderStartTime:
                startTimePicker.show(tv_StartTime);
                break;
            case R.id.tv_bicycle_orderEndTime:
                endTimePicker.show(tv_EndTime);
                break;
            case R.id.tv_bicycle_searchOrderClick:
                // Guards against the placeholder text still being in a label instead of a chosen
                // day.
                if ("起始时间".equals(tv_StartTime.getText().toString())) {
                    showMessage("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_EndTime.getText().toString())) {
                    showMessage("请选择结束时间");
                    return;
                }
                // The display labels are updated before the keyword check, so they change even
                // when no query is sent. A chosen day D shows as D 00:00:00 to D 23:59:59.
                tv_showStartTime.setText(tv_StartTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_EndTime.getText().toString() + " 23:59:59");

                orderList.clear();
                adapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(searchKeyword)) {
                    // Uses the last typed text, upper-cased the same way as a submit.
                    queryOrders(searchKeyword.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();

                } else {
                    showMessage("请输入编号/手机号");
                }
                break;
        }
    }

    /**
     * Sends one order query; callers pass an already upper-cased keyword. Each call builds a new
     * observer, hands it to disposables.add, sets orderListener as its callback, and passes it to
     * the presenter.
     */
    void queryOrders(String searchKeyword, String startTime, String endTime) {
        //防止多次请求
        rcy_bicycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        orderList.clear();
        adapter.notifyDataSetChanged();

        // The stored token is read on every query rather than cached in a field.
        String token = (String) SpUtils.getValue("token", "");
        BicycleOrderObserver orderObserver = new BicycleOrderObserver();
        disposables.add(orderObserver);
        orderObserver.setCallback(orderListener);
        presenter.getBicycleOrder(token, searchKeyword, "1",
                startTime, endTime, orderObserver);
        // progressDialog is null only after onDestroy.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }


    /**
     * Handles the query result. onSuccess first re-enables list touches and closes the progress
     * dialog, then checks the code.
     */
    BicycleOrderObserver.BicycleOrderCallback orderListener = new BicycleOrderObserver.BicycleOrderCallback() {
        @Override
        public void onSuccess(BicycleOrderInfo info) {
            //防止多次请求效果结束
            rcy_bicycle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Code 1 appends the data, if any, and refreshes the list. -1 logs out with a toast.
            // Any other code shows the server message in a dialog whose confirm button only closes
            // it.
            if (info.getCode() == 1) {  //code为1正常
                if (info.getData() != null) {
                    orderList.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                }
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(BicycleSearchOrderActivity.this);
            } else {    //其他
                AlertDialog.Builder builder = new AlertDialog.Builder(BicycleSearchOrderActivity.this);
                builder.setMessage(info.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String e) {
            rcy_bicycle.setOnTouchListener(null);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A null message shows nothing.
            if (e != null) {
                showMessage(e);
            }
        }
    };


    @Override
    public void onOrderClick(String orderId) {  //查看详情
        startActivity(new Intent(this, BicycleOrderDetailActivity.class)
                .putExtra("orderId", orderId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // The dialog is dismissed so its window does not outlive the activity. It is then nulled
        // so the null checks elsewhere skip it.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back, for example from the detail screen, starts with an empty list until the
        // next search.
        orderList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {   //超时处理
        showMessage("连接超时,请稍后再试!");
    }
}
