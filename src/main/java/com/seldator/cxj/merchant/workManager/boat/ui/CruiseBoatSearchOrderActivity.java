/*
 * Lets the merchant search boat or tent orders by number or phone within a date range, and open
 * one order's details. The order type from the launching intent picks the hint and goes with every
 * request. A search, from the keyboard or the search button, clears the shared orders list, sends
 * the upper-cased query and both dates through the presenter, and shows a timeout dialog. The
 * observer callback closes the dialog, then fills the list, logs out, or shows the server message.
 * The date pickers only write formatted dates into the labels that searches read back.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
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

import app.bicycle.contract.OrderSearchContract;
import io.reactivex.disposables.CompositeDisposable;
import app.bicycle.presenter.BicycleOrderInfoPresenter;

public class CruiseBoatSearchOrderActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, OrderSearchContract.OrderSearchView, BicycleSearchAdapter.OrderClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.search_bicycle_order)
    SearchView searchView;

    @BindView(R.id.rcy_bicycle_search_order)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView tv_empty;
    BicycleSearchAdapter orderAdapter;


    CompositeDisposable disposables;
    TimeoutProgressDialog loadingDialog;
    OrderSearchContract.OrderSearchPresenter searchPresenter;
    /**
     * Backing list shared with orderAdapter; every change here must be followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    List<BicycleOrderInfo.DataBean> orders = new ArrayList<>();


    @BindView(R.id.tv_bicycle_orderStartTime)
    TextView tv_StartTime;
    @BindView(R.id.tv_bicycle_orderEndTime)
    TextView tv_EndTime;
    @BindView(R.id.tv_orderShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_orderShowEndTime)
    TextView tv_showEndTime;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;

    /**
     * Mirrors the search box text as it is edited so the search button can reuse it; null until
     * the first edit.
     */
    private String queryText = null;
    /**
     * Read from the intent extras; "2" gets the boat hint and "4" the tent hint, and any other
     * value gets neither hint nor toast.
     */
    private String orderType;
    private final String boatHint = "请输入游船号或手机号";
    private final String tentHint = "请输入帐篷编号或手机号";

    @Override
    @OnClick({R.id.iv_back, R.id.tv_bicycle_orderStartTime, R.id.tv_bicycle_orderEndTime, R.id.tv_bicycle_searchOrderClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bicycle_orderStartTime:
                // The label itself is handed to the picker; the select callback casts the view it
                // receives back to a TextView and writes the date into it.
                startTimePicker.show(tv_StartTime);
                break;
            case R.id.tv_bicycle_orderEndTime:
                endTimePicker.show(tv_EndTime);
                break;
            case R.id.tv_bicycle_searchOrderClick:

                // Refuses to search while either label still shows its placeholder text, meaning
                // no date is set.
                if ("起始时间".equals(tv_StartTime.getText().toString())) {
                    showToast("请选择起始时间");
                    return;
                } else if ("结束时间".equals(tv_EndTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                // The shown range covers whole days: a picked day D is shown as D 00:00:00 to D
                // 23:59:59, while the request receives the bare date strings.
                tv_showStartTime.setText(tv_StartTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_EndTime.getText().toString() + " 23:59:59");
                // Clearing and notifying before the request keeps results of an earlier search
                // from mixing with the new ones.
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(queryText)) {
                    // The request always carries upper-case text, e.g. a typed "ab12" is sent as
                    // "AB12".
                    searchOrders(queryText.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                } else {
                    if (orderType.equals("2")) {
                        showToast(boatHint);
                    } else if (orderType.equals("4")) {
                        showToast(tentHint);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes every observer created by searches, then closes the dialog if it is still
        // showing so it does not outlive the window.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Clearing on return empties the backing list, and the adapter is notified so no stale
        // rows stay on screen.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {

        disposables = new CompositeDisposable();
        searchPresenter = new BicycleOrderInfoPresenter();
        // The dialog calls back onTimeout on this activity when its limit, given as 30000L, runs
        // out.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this);
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BicycleSearchAdapter(this, orders);
        orderAdapter.setOrderClickListener(this::onOrderClick);
        rcy_bicycle.setAdapter(orderAdapter);
        rcy_bicycle.setEmptyView(tv_empty);

        tv_StartTime.getPaint().setFlags(tv_StartTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_EndTime.getPaint().setFlags(tv_EndTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Removes the search icon view found under search_mag_icon from its parent, then keeps the
        // box expanded rather than collapsed to an icon.
        ImageView iconSearch = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) iconSearch.getParent()).removeView(iconSearch);
        searchView.setIconifiedByDefault(false);
    }

    @Override
    protected void initData() {

        tv_title.setText("订单查询");
        if (getIntent().getExtras() != null) {
            // The cast requires the orderType extra to be a String.
            orderType = (String) getIntent().getExtras().get("orderType");
        }

        if (orderType.equals("2")) {
            searchView.setQueryHint(boatHint);
        } else if (orderType.equals("4")) {
            searchView.setQueryHint(tentHint);
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Keyboard submit uses the submitted text rather than queryText, but goes through
                // the same clear, upper-case and hint-toast steps as the button.
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(query)) {
                    searchOrders(query.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                } else {
                    if (orderType.equals("2")) {
                        showToast(boatHint);
                    } else if (orderType.equals("4")) {
                        showToast(tentHint);
                    }
                }
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each edit updates queryText, the only text the search button reads; every change
                // is also logged.
                queryText = newText;
                Log.i("newText", newText);
                return false;
            }
        });

        // Both pickers show only year, month and day, from the three true flags, and write
        // MyApplication.formatDate of the choice into the tapped label.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                TextView textView = (TextView) v;
                textView.setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();

        // Same settings as the start picker, kept as its own instance for the end label.
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                TextView textView = (TextView) v;
                textView.setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();

        // Both labels start filled so a search can run without picking dates; the end label uses
        // getCurrentDate, and the shown range is built from the start date for both ends.
        String date = MyApplication.formatDate(new Date());
        tv_StartTime.setText(date);
        tv_EndTime.setText(MyApplication.getCurrentDate());
        tv_showStartTime.setText(date + " 00:00:00");
        tv_showEndTime.setText(date + " 23:59:59");
    }

    BicycleOrderObserver.BicycleOrderCallback orderCallback = new BicycleOrderObserver.BicycleOrderCallback() {
        @Override
        public void onSuccess(BicycleOrderInfo orderInfo) {
            // The dialog is closed first on every response, whatever its code.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Code 1 appends the data, -1 ends the session through SessionUtils with a toast, and
            // any other code shows the server msg in a dialog whose one button only closes it.
            if (orderInfo.getCode() == 1) {
                if (orderInfo.getData() != null) {
                    orders.addAll(orderInfo.getData());
                    orderAdapter.notifyDataSetChanged();
                }
            } else if (orderInfo.getCode() == -1) {
                SessionUtils.logoutWithToast(CruiseBoatSearchOrderActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatSearchOrderActivity.this);
                builder.setMessage(orderInfo.getMsg());
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String errorMsg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A null message closes the dialog without a toast.
            if (errorMsg != null) {
                showToast(errorMsg);
            }
        }
    };

    void searchOrders(String searchContent, String start, String end) {
        // Clears again without notifying; both callers have already cleared and notified.
        orders.clear();
        // The token is read on each search, empty when none is saved.
        String token = (String) SpUtils.getValue("token", "");

        BicycleOrderObserver orderObserver = new BicycleOrderObserver();
        // Each search adds a new observer to disposables, and onDestroy disposes them all
        // together.
        disposables.add(orderObserver);
        orderObserver.setCallback(orderCallback);

        searchPresenter.getBicycleOrderInfo(token, searchContent, orderType, start, end, orderObserver);
        // Shown after the request is issued; both callbacks above dismiss it.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_search_order;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a toast; the orders list is left as it is.
        showToast("连接超时,请稍后再试!");
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onOrderClick(String orderId) {
        // Passes the clicked order id and this screen's order type on to the detail screen.
        startActivity(new Intent(this, CruiseBoatOrderDetailActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("orderType", orderType));
    }
}
