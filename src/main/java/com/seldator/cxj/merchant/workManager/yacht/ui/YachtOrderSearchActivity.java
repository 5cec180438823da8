/*
 * Lets the user search orders by keyword within a date range and open one in
 * YachtOrderDetailActivity. Two date pickers write the chosen day into the start and end labels. A
 * search reads those labels, stretches them to the first and last second of each day, and passes
 * them with the upper-cased keyword and the stored token to the presenter. Results return through
 * callback, which appends them to orders, the list that adapter shares, and refreshes it; on other
 * codes it logs out or shows the server message. Each observer is handed to disposables, which is
 * disposed in onDestroy.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.app.AlertDialog;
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

import app.bicycle.contract.OrderSearchContract;
import app.bicycle.presenter.BicycleOrderInfoPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YachtOrderSearchActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, OrderSearchContract.OrderSearchView, BicycleSearchAdapter.OrderClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search_bicycle_order)
    SearchView searchView;
    @BindView(R.id.rcy_bicycle_search_order)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_bicycle_orderStartTime)
    TextView tv_StartTime;
    @BindView(R.id.tv_bicycle_orderEndTime)
    TextView tv_EndTime;
    @BindView(R.id.tv_orderShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_orderShowEndTime)
    TextView tv_showEndTime;

    /**
     * Updated on every text change, so the search button can start a query without the box being
     * submitted; it is null until the first edit.
     */
    private String keyword = null;

    /**
     * Each picker writes into whichever TextView is passed to show, so one callback serves its
     * label.
     */
    TimePickerView startTimePicker, endTimePicker;
    io.reactivex.disposables.CompositeDisposable disposables;
    OrderSearchContract.OrderSearchPresenter presenter;
    /**
     * Shared by reference with adapter; results must be added into this list, not put into a new
     * one, for the adapter to show them.
     */
    List<BicycleOrderInfo.DataBean> orders = new ArrayList<>();
    BicycleSearchAdapter adapter;
    TimeoutProgressDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_search_order;
    }

    @Override
    protected void initView() {
        tv_title.setText("订单查询");
        // Only the year, month and day columns are enabled, so any time of day is dropped and
        // later replaced by the fixed 00:00:00 or 23:59:59 suffixes.
        startTimePicker = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            TextView tv = (TextView) v;
            tv.setText(MyApplication.formatDate(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true).setDividerColor(0xFF444444).setContentSize(21).setDecorView(null).build();

        endTimePicker = new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            TextView tv = (TextView) v;
            tv.setText(MyApplication.formatDate(date));
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true).setDividerColor(0xFF444444).setContentSize(21).setDecorView(null).build();

        // Both bounds start at today, so a search with untouched labels covers today from 00:00:00
        // to 23:59:59.
        String now = MyApplication.formatDate(new Date());
        tv_StartTime.setText(now);
        tv_EndTime.setText(now);
        tv_showStartTime.setText(now + " 00:00:00");
        tv_showEndTime.setText(now + " 23:59:59");


    }

    @Override
    protected void initData() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new BicycleOrderInfoPresenter();
        // Created once here and reused for every search.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);

        rcy_bicycle.setLayoutManager(new LinearLayoutManager(YachtOrderSearchActivity.this));
        adapter = new BicycleSearchAdapter(this, orders);
        // The adapter reports the clicked order as a string, which onOrderClick passes to the
        // detail screen.
        adapter.setOrderClickListener(this::onOrderClick);
        rcy_bicycle.setAdapter(adapter);
        rcy_bicycle.setEmptyView(iv_emptyImg);

        tv_StartTime.getPaint().setFlags(tv_StartTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);   //下划线
        tv_EndTime.getPaint().setFlags(tv_EndTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);   //下划线

        // 移除搜索框内的放大镜图标
        ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) icon.getParent()).removeView(icon);

        searchView.setIconifiedByDefault(false);// 设置默认为true，在搜索图标的里边，false在搜索框的外边
        searchView.setQueryHint(MyApplication.phoneOrOrderHint);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                orders.clear();
                adapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(query)) {
                    // On submit the typed query itself is used, upper-cased, with the dates
                    // currently shown on the labels; an empty query only shows the hint as a
                    // toast.
                    searchOrders(query.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                } else {
                    showToast(MyApplication.phoneOrOrderHint);
                }

                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                keyword = newText;
                Log.i("newText", newText);
                return false;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * startDate and endDate are bare days: for a day d, the range sent is "d 00:00:00" to
     * "d 23:59:59".
     */
    void searchOrders(String key, String startDate, String endDate) {
        orders.clear();
        adapter.notifyDataSetChanged();
        // Falls back to an empty string when no token is stored.
        String token = (String) SpUtils.getValue("token", "");
        BicycleOrderObserver observer = new BicycleOrderObserver();
        disposables.add(observer);
        // The callback is set before the request starts, so whatever the observer delivers goes to
        // callback.
        observer.setCallback(callback);

        presenter.getBicycleOrder(token, key, "5", startDate + " 00:00:00", endDate + " 23:59:59", observer);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    BicycleOrderObserver.BicycleOrderCallback callback = new BicycleOrderObserver.BicycleOrderCallback() {
        @Override
        public void onSuccess(BicycleOrderInfo info) {
            // Dismissed only if still showing, since the dialog may already be closed by the time
            // a result arrives.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Code 1 adds the data, -1 ends the session through SessionUtils, and any other code
            // shows the server's msg in a dialog with one confirm button.
            if (info.getCode() == 1) {
                // Null data adds nothing, so the list stays as searchOrders left it after
                // clearing.
                if (info.getData() != null) {
                    orders.addAll(info.getData());
                    adapter.notifyDataSetChanged();
                }

            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(YachtOrderSearchActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtOrderSearchActivity.this);
                builder.setMessage(info.getMsg());
                builder.setPositiveButton("确认", (dialog, which) -> {
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String error) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A null error is ignored.
            if (error != null) {
                showToast(error);
            }
        }
    };

    @Override
    public void onOrderClick(String order) {
        Intent intent = new Intent(this, YachtOrderDetailActivity.class);
        // The detail screen receives the clicked value under the "orderId" extra.
        intent.putExtra("orderId", order);
        this.startActivity(intent);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // On returning to this screen, for example back from the detail view, the previous results
        // are removed from orders.
        orders.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_bicycle_orderEndTime, R.id.tv_bicycle_orderStartTime, R.id.tv_bicycle_searchOrderClick})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bicycle_orderStartTime:
                startTimePicker.show(tv_StartTime);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bicycle_orderEndTime:
                endTimePicker.show(tv_EndTime);
                break;
            case R.id.tv_bicycle_searchOrderClick:
                // A label still showing its placeholder text means no date was picked for that
                // bound.
                if ("起始时间".equals(tv_StartTime.getText().toString())) {
                    showToast("请选择起始时间");

                } else if ("结束时间".equals(tv_EndTime.getText().toString())) {
                    showToast("请选择结束时间");
                } else {
                    // The display labels are updated before the keyword check, so they show the
                    // new range even when no search runs.
                    tv_showStartTime.setText(tv_StartTime.getText().toString() + " 00:00:00");
                    tv_showEndTime.setText(tv_EndTime.getText().toString() + " 23:59:59");
                    orders.clear();
                    adapter.notifyDataSetChanged();
                    // Uses the last text seen by onQueryTextChange instead of reading the box
                    // again.
                    if (!TextUtils.isEmpty(keyword)) {
                        searchOrders(keyword.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                        searchView.clearFocus();
                    } else {
                        showToast(MyApplication.phoneOrOrderHint);
                    }
                }

                break;
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed if still showing and then dropped, so no later path can show it
        // after destruction.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {

    }


    @Override
    public void onEmpty() {

    }
}
