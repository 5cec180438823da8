/*
 * Shows the detail of one sightseeing-car order record. loadData reads the token and
 * station-master ID from SpUtils and the order ID from the launching intent. It passes them with a
 * new observer to the presenter and shows a timeout progress dialog while waiting. recordListener,
 * the observer's callback, then fills each row of the screen from the returned DataBean, or hides
 * both of a row's views when its value is empty or null. loadData relies on initPresenter having
 * created the disposable container, the presenter and the dialog it uses. onDestroy dismisses the
 * dialog and disposes each observer that was added.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.RecordDetailInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.RecordDetailPresenter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer.RecordDetailObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import sightseeing.contract.RecordDetailContract;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Acts as the view side of RecordDetailContract, but most of the contract's view methods are
 * empty; progress and errors reach the user through timeoutDialog and showToast instead.
 */
public class OrderRecordDetailActivity extends BaseActivity implements View.OnClickListener, RecordDetailContract.RecordDetailView, TimeoutProgressDialog.TimeoutListener {

    /**
     * Created in initPresenter with this activity passed as its view.
     */
    RecordDetailContract.RecordDetailPresenter presenter;
    /**
     * Stays null when the launching intent carries no extras, and is handed to the presenter as it
     * is.
     */
    String orderId = null;
    /**
     * Collects each RecordDetailObserver made in loadData so that onDestroy can dispose them all
     * with one call.
     */
    CompositeDisposable disposables;

    /**
     * Each row has two bound TextViews whose resource IDs differ only in letter case, such as
     * tv_orderType and tv_OrderType. The callback writes the value into the field bound to the
     * capitalised ID and hides both views together when there is nothing to show.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_orderType)
    TextView tv_order_type;
    @BindView(R.id.tv_OrderType)
    TextView tv_orderType;
    @BindView(R.id.tv_carNum)
    TextView tv_car_num;
    @BindView(R.id.tv_CarNum)
    TextView tv_carNum;
    @BindView(R.id.tv_orderNum)
    TextView tv_order_num;
    @BindView(R.id.tv_OrderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_order_startTime)
    TextView tv_order_startTime;
    @BindView(R.id.tv_OrderStartTime)
    TextView tv_orderStartTime;
    @BindView(R.id.tv_order_endTime)
    TextView tv_order_endTime;
    @BindView(R.id.tv_OrderEndTime)
    TextView tv_orderEndTime;
    @BindView(R.id.tv_order_whenLong)
    TextView tv_order_whenLong;
    @BindView(R.id.tv_OrderWhenLong)
    TextView tv_orderWhenLong;
    @BindView(R.id.tv_get_car_station)
    TextView tv_get_carStation;
    @BindView(R.id.tv_GetCarStation)
    TextView tv_getCarStation;
    @BindView(R.id.tv_back_car_station)
    TextView tv_back_carStation;
    @BindView(R.id.tv_BackCarStation)
    TextView tv_backCarStation;
    @BindView(R.id.tv_start_price)
    TextView tv_start_price;
    @BindView(R.id.tv_StartPrice)
    TextView tv_startPrice;
    @BindView(R.id.tv_travel_price)
    TextView tv_travel_price;
    @BindView(R.id.tv_TravelPrice)
    TextView tv_travelPrice;
    @BindView(R.id.tv_lock_car_price)
    TextView tv_lock_car_price;
    @BindView(R.id.tv_LockCarPrice)
    TextView tv_lockCarPrice;
    @BindView(R.id.tv_recharge_amount)
    TextView tv_recharge_amount;
    @BindView(R.id.tv_RechargeAmount)
    TextView tv_rechargeAmount;
    @BindView(R.id.tv_arrearage_amount)
    TextView tv_arrearage_amount;
    @BindView(R.id.tv_ArrearageAmount)
    TextView tv_arrearageAmount;
    @BindView(R.id.tv_unReturn_amount)
    TextView tv_un_refund_amount;
    @BindView(R.id.tv_UnReturnAmount)
    TextView tv_unRefundMoney;
    @BindView(R.id.tv_return_amount)
    TextView tv_return_Amount;
    @BindView(R.id.tv_ReturnAmount)
    TextView tv_returnAmount;
    @BindView(R.id.tv_consume_amount)
    TextView tv_consume_amount;
    @BindView(R.id.tv_ConsumeAmount)
    TextView tv_consumeAmount;

    /**
     * Null until initPresenter runs and again after onDestroy, which is why every use checks it
     * for null first.
     */
    TimeoutProgressDialog timeoutDialog;

    //获取记录数据回调
    RecordDetailObserver.RecordDetailCallback recordListener = new RecordDetailObserver.RecordDetailCallback() {
        @Override
        public void onSuccess(RecordDetailInfo data) {
            // The dialog is closed before any row is touched, so it goes away on every successful
            // reply, even one with no DataBean.
            if (timeoutDialog != null) {
                if (timeoutDialog.isShowing()) {
                    timeoutDialog.dismiss();

                }
            }
            if (data.getDataBean() != null) {
                tv_orderType.setText("畅行共享观光车");
                // An empty plate or order number leaves that row with whatever the layout holds
                // and keeps it visible, unlike the rows below, which are hidden when empty.
                if (!data.getDataBean().getLicensePlate().equals("")) {
                    tv_carNum.setText(data.getDataBean().getLicensePlate());
                }
                if (!data.getDataBean().getOrderNumber().equals("")) {
                    tv_orderNum.setText(data.getDataBean().getOrderNumber());
                }
                // Text fields such as times and station names use "" to mean missing, while the
                // numeric fields further down use null.
                if (!data.getDataBean().getStartTime().equals("")) {
                    tv_orderStartTime.setText(data.getDataBean().getStartTime());
                } else {
                    tv_orderStartTime.setVisibility(View.GONE);
                    tv_order_startTime.setVisibility(View.GONE);
                }
                if (!data.getDataBean().getEndTime().equals("")) {
                    tv_orderEndTime.setText(data.getDataBean().getEndTime());
                } else {
                    tv_orderEndTime.setVisibility(View.GONE);
                    tv_order_endTime.setVisibility(View.GONE);
                }
                // A duration of exactly zero is shown as a plain "0" instead of a clock string.
                if (data.getDataBean().getOrderWhenLong() != null) {
                    long seconds = data.getDataBean().getOrderWhenLong();
                    if (seconds != 0) {
                        // builds "h:m:s" from the duration in seconds
                        StringBuilder sb = new StringBuilder();
                        // Worked example for 3725 seconds: with i=2 the loop gives "5" and seconds
                        // becomes 62; with i=1 it prepends "2:" to make "2:5" and seconds becomes
                        // 1; the line after the loop prepends "1:" to give "1:2:5". No part is
                        // zero-padded, and the leading hours part is never wrapped.
                        for (int i = 2; i > 0; i--) {
                            sb.insert(0, seconds % 60 + (i % 2 == 1 ? ":" : ""));
                            seconds = seconds / 60;
                        }
                        tv_orderWhenLong.setText(sb.insert(0, seconds + ":").toString());
                    } else {
                        tv_orderWhenLong.setText("0");
                    }
                } else {
                    tv_orderWhenLong.setVisibility(View.GONE);
                    tv_order_whenLong.setVisibility(View.GONE);
                }
                if (!data.getDataBean().getName().equals("")) {
                    tv_getCarStation.setText(data.getDataBean().getName());
                } else {
                    tv_getCarStation.setVisibility(View.GONE);
                    tv_get_carStation.setVisibility(View.GONE);
                }
                if (!data.getDataBean().getReturnName().equals("")) {
                    Log.i("backLocation", "" + data.getDataBean().getReturnName() + "....");
                    tv_backCarStation.setText(data.getDataBean().getReturnName());
                } else {
                    tv_backCarStation.setVisibility(View.GONE);
                    tv_back_carStation.setVisibility(View.GONE);
                }
                // Each amount is shown as "￥" followed by the value's own string form, with no
                // rounding or formatting applied.
                if (data.getDataBean().getStartingMoney() != null) {
                    tv_startPrice.setText("￥" + data.getDataBean().getStartingMoney());
                } else {
                    tv_startPrice.setVisibility(View.GONE);
                    tv_start_price.setVisibility(View.GONE);
                }
                if (data.getDataBean().getTravelMoney() != null) {
                    tv_travelPrice.setText("￥" + data.getDataBean().getTravelMoney());
                } else {
                    tv_travelPrice.setVisibility(View.GONE);
                    tv_travel_price.setVisibility(View.GONE);
                }
                if (data.getDataBean().getLockCarMoney() != null) {
                    tv_lockCarPrice.setText("￥" + data.getDataBean().getLockCarMoney());
                } else {
                    tv_lockCarPrice.setVisibility(View.GONE);
                    tv_lock_car_price.setVisibility(View.GONE);
                }
                if (data.getDataBean().getRechargeMoney() != null) {
                    tv_rechargeAmount.setText("￥" + data.getDataBean().getRechargeMoney());
                } else {
                    tv_rechargeAmount.setVisibility(View.GONE);
                    tv_recharge_amount.setVisibility(View.GONE);
                }
                // Only status "0" shows the arrearage amount, and any other status hides the row.
                // A null status skips this block and leaves the row as laid out.
                if (data.getDataBean().getArrearageStatus() != null ) {
                   if (data.getDataBean().getArrearageStatus().equals("0")) {
                            tv_arrearageAmount.setText("￥" + data.getDataBean().getArrearageMoney());
                    }else{
                        tv_arrearageAmount.setVisibility(View.GONE);
                        tv_arrearage_amount.setVisibility(View.GONE);
                   }
                }
                // An empty refund list skips this block, so both refund rows stay as the layout
                // shows them.
                if (data.getDataBean().getRefundList().size() != 0) {
                    Double returnMoney = null,  unReturnMoney = null;
                    // Status "2" feeds the unreturned amount and "1" the returned amount, and all
                    // other statuses are ignored. When several entries share a status, the last
                    // one's amount replaces the earlier ones rather than being added to them.
                    for (RecordDetailInfo.DataBean.RefundBean info : data.getDataBean().getRefundList()) {
                        if (info.getRefundStatus().equals("2")) {
                            unReturnMoney = info.getRefundMoneys().doubleValue();
                        } else if (info.getRefundStatus().equals("1")){
                            returnMoney = info.getRefundMoneys().doubleValue();
                        }
                    }
                    // A missing or non-positive amount hides its row. For example, a single status
                    // "1" refund of 5.0 shows "￥5.0" as returned and hides the unreturned row.
                    if (returnMoney == null || returnMoney <= 0){
                        tv_return_Amount.setVisibility(View.GONE);
                        tv_returnAmount.setVisibility(View.GONE);
                    }else{
                        tv_returnAmount.setText("￥" +returnMoney);
                    }
                    if (unReturnMoney == null || unReturnMoney <= 0){
                        tv_unRefundMoney.setVisibility(View.GONE);
                        tv_un_refund_amount.setVisibility(View.GONE);
                    }else{
                        tv_unRefundMoney.setText("￥" + unReturnMoney);
                    }
                }
                if (data.getDataBean().getTotalMoney() != null) {
                    tv_consumeAmount.setText("￥" + data.getDataBean().getTotalMoney());
                } else {
                    tv_consumeAmount.setVisibility(View.GONE);
                    tv_consume_amount.setVisibility(View.GONE);
                }
            } else {
                // When the DataBean is null no row is changed and only this log line is written.
                Log.i("data", "data==null");
            }
        }

        // Failure closes the progress dialog and shows the error message.
        @Override
        public void onFailure(String errorMsg) {
            if (timeoutDialog != null && timeoutDialog.isShowing()) {
                timeoutDialog.dismiss();
            }
            showToast(errorMsg);
        }
    };

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout that the bound views are looked up in.
        return R.layout.activity_station_manager_record_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before dropping the reference keeps it from
        // outliving the activity's window.
        if (timeoutDialog != null) {
            if (timeoutDialog.isShowing()) {
                timeoutDialog.dismiss();
            }
            timeoutDialog = null;
        }
        // Disposes each RecordDetailObserver that loadData added. This relies on initPresenter
        // having created disposables.
        disposables.dispose();
    }

    @Override
    protected void loadData() {
        tv_title.setText("账单详情");
        // Both values default to "" when nothing is stored, and they are passed on unchecked.
        String token = (String) SpUtils.getValue("token", "");
        String stationmasterId = (String) SpUtils.getValue("cxStationmasterId", "");
        if (getIntent().getExtras() != null)
            orderId = getIntent().getExtras().getString("orderId");
        Log.i("orderId", "" + orderId);
        // A new observer is made for each load and added to disposables before the request starts,
        // so onDestroy can dispose it even if no result ever arrives.
        RecordDetailObserver recordDetailObserver = new RecordDetailObserver();
        disposables.add(recordDetailObserver);
        recordDetailObserver.setCallback(recordListener);
        presenter.loadRecordDetail(token, stationmasterId, orderId, recordDetailObserver);
        // Shown after the request starts. recordListener dismisses the dialog on success or
        // failure, and if neither arrives in time the dialog calls onTimeout.
        if (timeoutDialog != null)
            timeoutDialog.show();
    }

    @Override
    protected void initPresenter() {
        // Creates the three objects that loadData and onDestroy depend on.
        disposables = new CompositeDisposable();
        presenter = new RecordDetailPresenter(this);
        // Timeout value 30 * 1000L = 30000, given to the dialog together with onTimeout as its
        // listener.
        timeoutDialog = TimeoutProgressDialog.create(this, 30 * 1000L, this::onTimeout);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog timeoutProgressDialog) {
        // Only shows a message; the request and its observer are left running as they are.
        showToast("连接超时,请检查网络状况后重试");
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Bound to the back icon only, so any call finishes the activity.
     */
    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        finish();
    }
}
