/*
 * Lets a merchant search orders by a typed keyword within a chosen date range and open one order's
 * details. The start and end labels are filled from two date-only pickers and default to today;
 * the search button, or submitting in the SearchView, checks both labels and then calls
 * queryOrders. queryOrders clears the shared orderList, sends the request through the presenter
 * with an observer kept in disposables, and shows a progress dialog. The observer's callback fills
 * the list and refreshes the adapter, logs out on code -1, and otherwise shows the server message.
 * initData must run before any query, because it creates the disposables, presenter, dialog and
 * adapter that queryOrders and the lifecycle methods use.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.app.AlertDialog;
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

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.bicycle.contract.OrderSearchContract;
import app.bicycle.presenter.BicycleOrderInfoPresenter;

public class ElectricOrderSearchActivity extends BaseActivity implements View.OnClickListener,
        TimeoutProgressDialog.TimeoutListener, OrderSearchContract.OrderSearchView,
        BicycleSearchAdapter.OrderClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search_bicycle_order)
    SearchView searchView;
    @BindView(R.id.rcy_bicycle_search_order)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;
    @BindView(R.id.tv_orderShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_orderShowEndTime)
    TextView tv_showEndTime;
    @BindView(R.id.tv_bicycle_orderStartTime)
    TextView tv_StartTime;
    @BindView(R.id.tv_bicycle_orderEndTime)
    TextView tv_EndTime;
    /**
     * Created in initData with a 30000 ms timeout; shown when a query starts, dismissed on
     * success, and released in onDestroy.
     */
    TimeoutProgressDialog progressDialog;
    /**
     * Holds every query's observer so that onDestroy can dispose of requests that are still in
     * flight.
     */
    CompositeDisposable disposables;
    OrderSearchContract.OrderSearchPresenter presenter;
    BicycleSearchAdapter adapter;
    TimePickerView startTimePicker, endTimePicker;
    /**
     * Null until the user first edits the search text; onResume skips the query while it is null
     * or empty.
     */
    private String searchKeyword = null;

    @Override
    @OnClick({R.id.iv_back, R.id.tv_bicycle_searchOrderClick, R.id.tv_bicycle_orderStartTime, R.id.tv_bicycle_orderEndTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bicycle_searchOrderClick:
                // The search is refused while either label still holds its literal label text,
                // before any query is sent.
                if ("起始时间".equals(tv_StartTime.getText().toString())) {
                    showToast("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_EndTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                // The displayed range spans whole days: a start label D becomes "D 00:00:00" and
                // an end label E becomes "E 23:59:59".
                tv_showStartTime.setText(tv_StartTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_EndTime.getText().toString() + " 23:59:59");
                orderList.clear();
                adapter.notifyDataSetChanged();
                // The keyword is upper-cased before it is sent, so "ab12" is queried as "AB12"; an
                // empty keyword only shows the hint.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    queryOrders(searchKeyword.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                } else
                    showToast(MyApplication.searchHint);
                break;
            case R.id.tv_bicycle_orderStartTime:
                // The picker is shown with the label it must write to; onTimeSelect receives that
                // label as v and sets the formatted date on it.
                startTimePicker.show(tv_StartTime);
                break;
            case R.id.tv_bicycle_orderEndTime:
                endTimePicker.show(tv_EndTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Called by progressDialog when its timeout passes; it only tells the user, and any late
     * result is still handled by the callback.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请重试");
    }

    @Override
    public void onRefreshStarted() {

    }

    @Override
    public void onRefreshFinished() {
    }

    @Override
    public void onKeywordChanged(String keyword) {

    }

    @Override
    protected void onInitComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending queries, so their callbacks can no longer touch views or show
        // dialogs after the activity is gone.
        disposables.dispose();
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
        // Clears rows left from before the activity went to the background; onResume, which runs
        // next, then queries again if a keyword exists.
        orderList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queries with the upper-cased keyword and the labels' current dates, so returning from the
        // detail screen refreshes the list.
        if (!TextUtils.isEmpty(searchKeyword))
            queryOrders(searchKeyword.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
    }

    /**
     * Shared with the adapter by reference, so it is only ever mutated in place and then followed
     * by notifyDataSetChanged.
     */
    List<BicycleOrderInfo.DataBean> orderList = new ArrayList<>();

    @Override
    protected void initView() {
        tv_title.setText("订单查询");
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        // Both ends default to today, so a search with no date change covers just the current day.
        String currTime = MyApplication.formatDate(new Date());
        tv_StartTime.setText(currTime);
        tv_EndTime.setText(currTime);
        tv_showStartTime.setText(currTime + " 00:00:00");
        tv_showEndTime.setText(currTime + " 23:59:59");
    }

    @Override
    protected void initData() {
        disposables = new CompositeDisposable();
        presenter = new BicycleOrderInfoPresenter();
        // The 30000 is the timeout in milliseconds after which onTimeout is called.
        progressDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BicycleSearchAdapter(this, orderList);
        adapter.setOnOrderClickListener(this::onOrderClick);
        rcy_bicycle.setAdapter(adapter);
        // tv_emptyText is handed to the list as its empty view for when orderList has no rows.
        rcy_bicycle.setEmptyView(tv_emptyText);

        // The underline flag is added to the paint's existing flags.
        tv_StartTime.getPaint().setFlags(tv_StartTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_EndTime.getPaint().setFlags(tv_EndTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Remove the magnifier icon from the search field
        ImageView icon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        ((ViewGroup) icon.getParent()).removeView(icon);

        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(MyApplication.searchHint);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                orderList.clear();
                if (!TextUtils.isEmpty(query)) {
                    queryOrders(query.toUpperCase(), tv_StartTime.getText().toString(), tv_EndTime.getText().toString());
                    searchView.clearFocus();
                } else
                    showToast(MyApplication.searchHint);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The keyword is tracked on every keystroke, so the search button and onResume use
                // the current text even if it was never submitted.
                searchKeyword = newText;
                Log.i("newText", newText);
                return false;
            }
        });
    }

    /**
     * keyword is the search text; startTime and endTime are the label dates without the time
     * suffixes shown to the user.
     */
    void queryOrders(String keyword, String startTime, String endTime) {
        orderList.clear();
        adapter.notifyDataSetChanged();
        String token = (String) SpUtils.getValue("token", "");
        BicycleOrderObserver orderObserver = new BicycleOrderObserver();
        // Registered before the request is sent, so onDestroy can dispose of it even if no reply
        // ever arrives.
        disposables.add(orderObserver);
        BicycleOrderObserver.BicycleOrderCallback callBack = new BicycleOrderObserver.BicycleOrderCallback() {
            @Override
            public void onSuccess(BicycleOrderInfo info) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Code 1 appends the returned rows (a null data list adds nothing), code -1 ends
                // the session, and any other code shows the server's message in a dialog.
                if (info.getCode() == 1) {
                    if (info.getData() != null) {
                        orderList.addAll(info.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else if (info.getCode() == -1) {
                    SessionUtils.logoutWithToast(ElectricOrderSearchActivity.this);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(ElectricOrderSearchActivity.this);
                    builder.setMessage(info.getMsg());
                    builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors dismiss the progress dialog and show a toast only when a message exists.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (msg != null) {
                    showToast(msg);
                }
            }
        };
        orderObserver.setCallback(callBack);
        // The observer carries the callback above, so the result reaches orderList through
        // onSuccess.
        presenter.getBicycleOrder(token, keyword, "6", startTime, endTime, orderObserver);
        if (progressDialog != null) {
            // The dialog is shown after the request is sent; a reply that arrives first is
            // dismissed by onSuccess only if the dialog is already showing.
            progressDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_search_order;
    }

    @Override
    public void onOrderClick(String orderNumber) {
        // The tapped order number is passed to the detail screen under the "orderId" extra.
        startActivity(new Intent(this, ElectricOrderDetailActivity.class).putExtra("orderId", orderNumber));
    }
}
