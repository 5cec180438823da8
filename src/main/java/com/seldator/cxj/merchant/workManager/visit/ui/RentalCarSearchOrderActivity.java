/*
 * Searches rental orders by plate or phone number within a chosen date range and opens the detail
 * screen for a tapped order. initView sets up the list, adapter, loading dialog and search box,
 * and initData builds the two date pickers and sets both dates to today. A search runs when the
 * query is submitted or when the search text is pressed. Both paths clear the list, upper-case the
 * keyword and call searchOrders, whose callback appends results to the shared orders list behind
 * the adapter. Tapping a row starts RentalCarOrderDetailActivity with that order's id, and
 * returning to this screen clears the list.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BicycleSearchAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleOrderObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bicycle.presenter.BicycleOrderInfoPresenter;

import app.bicycle.contract.OrderSearchContract;

/**
 * 车辆订单查询
 */
public class RentalCarSearchOrderActivity extends BaseActivity implements View.OnClickListener,
                                                                          TimeoutProgressDialog.TimeoutListener, OrderSearchContract.OrderSearchView, BicycleSearchAdapter.OrderClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bicycle_orderStartTime)
    TextView tv_StartTime;
    @BindView(R.id.tv_bicycle_orderEndTime)
    TextView tv_EndTime;
    @BindView(R.id.tv_orderShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_orderShowEndTime)
    TextView tv_showEndTime;
    @BindView(R.id.rcy_bicycle_search_order)
    RecyclerView    rcy_bicycle;
    @BindView(R.id.search_bicycle_order)
    SearchView searchView;
    TimePickerView startTimePicker;//开始时间
    TimePickerView endTimePicker;//结束时间
    BicycleSearchAdapter orderAdapter;
    CompositeDisposable compositeDisposable;
    TimeoutProgressDialog     loadingDialog;
    OrderSearchContract.OrderSearchPresenter presenter;
    /**
     * Last text typed in the search box, updated on every change; the search-text click searches
     * with this value.
     */
    private String searchKeyword = null;

    /**
     * The adapter receives this same list instance in initView, so the list view updates by
     * clearing or adding here and then calling notifyDataSetChanged. Replacing the list would
     * leave the adapter showing the old one.
     */
    List<BicycleOrderInfo.DataBean> orders = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_search_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added by searchOrders. The dialog is then dismissed and dropped,
        // and the callbacks skip it once it is null.
        compositeDisposable.dispose();
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clearing on return drops stale results and refreshes the adapter.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tv_title.setText("订单查询");

        // The select callback casts the view given to show into a TextView and writes the
        // formatted date there, so show must receive a TextView. The type array enables only year,
        // month and day.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
          .setLabel("年", "月", "日", "", "", "")
          .isCenterLabel(true)
          .setDividerColor(Color.DKGRAY)
          .setContentSize(21)
          .setDecorView(null)
          .build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
          .setLabel("年", "月", "日", "", "", "")
          .isCenterLabel(true)
          .setDividerColor(Color.DKGRAY)
          .setContentSize(21)
          .setDecorView(null)
          .build();

        // Both dates default to today. The shown bounds cover the whole day, for example D
        // 00:00:00 to D 23:59:59.
        String currentTime = MyApplication.formatDate(new Date());
        tv_StartTime.setText(currentTime);
        tv_EndTime.setText(currentTime);
        tv_showStartTime.setText(currentTime+" 00:00:00");
        tv_showEndTime.setText(currentTime+" 23:59:59");

    }

    @Override
    protected void initView() {
        compositeDisposable = new CompositeDisposable();
        presenter = new BicycleOrderInfoPresenter();
        // Same timeout value as the detail screen, 30 * 1000 = 30000, with onTimeout as the
        // listener.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000, this::onTimeout);
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new BicycleSearchAdapter(this, orders);
        // Row taps arrive in onOrderClick with the order id.
        orderAdapter.setOnOrderClickListener(this::onOrderClick);
        rcy_bicycle.setAdapter(orderAdapter);
        tv_StartTime.getPaint().setFlags(tv_StartTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tv_EndTime.getPaint().setFlags(tv_EndTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ViewGroup ll = null;
        // Looks up the magnifier icon by the SearchView's own id and detaches it from its parent.
        // This needs that id to be present, because a null icon would fail at getParent.
        ImageView icon = searchView.findViewById(R.id.search_mag_icon);
        ll = (ViewGroup) icon.getParent();
        ll.removeView(icon);//移除搜索框中的放大镜图标

        // Keeps the query field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入车牌号或手机号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The list is emptied even for a blank query, so a blank submit clears old results
                // and only shows the hint. Upper-casing means that typing ab12 searches for AB12.
                orders.clear();
                orderAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(query)) {
                    searchOrders(query.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                }else {
                    showMessage("请输入车牌号或手机号");
                }
                // Returning false leaves the submit to SearchView's default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored for the search-text click and logged on every keystroke.
                searchKeyword = newText;
                Log.i("newText", newText);
                return false;
            }
        });
    }

    /**
     * Results are appended to orders, which is why every search path clears the list first. Code
     * -1 logs the user out through SessionUtils, and any other non-1 code shows the message in an
     * alert whose button only closes it.
     */
    BicycleOrderObserver.BicycleOrderCallback orderCallback = new BicycleOrderObserver.BicycleOrderCallback() {


        @Override
        public void onSuccess(BicycleOrderInfo result) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (result.getCode() == 1) {
                if (result.getData() != null) {
                    orders.addAll(result.getData());
                    orderAdapter.notifyDataSetChanged();
                }
            } else if (result.getCode() == -1) {
                SessionUtils.logoutWithToast(RentalCarSearchOrderActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(RentalCarSearchOrderActivity.this);
                builder.setMessage(result.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String error) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (error != null) {
                showMessage(error);
            }
        }
    };

    void searchOrders(String key, String start, String end){
        // Clears the list for every caller, but the adapter is not notified here; it refreshes
        // when results arrive.
        orders.clear();
        // The token is read on each search, and an empty string is used if none is saved.
        String  token      = (String) SpUtils.getValue("token", "");
        BicycleOrderObserver observer = new BicycleOrderObserver();
        compositeDisposable.add(observer);
        observer.setCallback(orderCallback);
        // start and end are the picked dates without a time part; the displayed 00:00:00 and
        // 23:59:59 bounds are not sent.
        presenter.getBicycleOrderInfo(token, key,"7", start, end,observer);
        if (loadingDialog != null){
            loadingDialog.show();
        }
    }

    @Override
    public void onOrderClick(String orderId) {
        // Passes the id under the orderId extra, which is the key RentalCarOrderDetailActivity
        // reads in initData.
        startActivity(new Intent(RentalCarSearchOrderActivity.this,RentalCarOrderDetailActivity.class).putExtra("orderId",orderId));
    }
    @OnClick({R.id.iv_back, R.id.tv_bicycle_orderStartTime, R.id.tv_bicycle_orderEndTime, R.id.tv_bicycle_searchOrderClick})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_bicycle_orderStartTime:
                startTimePicker.show(tv_StartTime);
                break;
            case R.id.tv_bicycle_orderEndTime:
                endTimePicker.show(tv_EndTime);
                break;
            case R.id.tv_bicycle_searchOrderClick:
                // Compares against the placeholder text to detect a date that was never picked.
                if ("起始时间".equals(tv_StartTime.getText().toString())) {
                    showMessage("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_EndTime.getText().toString())) {
                    showMessage("请选择结束时间");
                    return;
                }

                // The display bounds are refreshed even when the search is then refused for a
                // missing keyword.
                tv_showStartTime.setText(tv_StartTime.getText().toString()+" 00:00:00");
                tv_showEndTime.setText(tv_EndTime.getText().toString()+" 23:59:59");

                orders.clear();
                orderAdapter.notifyDataSetChanged();
                // Unlike a submit, this path reads the stored searchKeyword, which stays null
                // until the user types.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    searchOrders(searchKeyword.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                }else {
                    showMessage("请输入车牌号或手机号");
                }
                break;
        }
    }

    /**
     * This override and the other empty ones satisfy the view contract; nothing in this class
     * calls them.
     */
    @Override
    public void onLoadingShow() {

    }

    @Override
    public void onLoadingDismiss() {

    }

    /**
     * Only shows a message and does not dismiss the loading dialog itself.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时，请重试");
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRefreshDone() {

    }
}
