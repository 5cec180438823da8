/*
 * Shows one bicycle rental order and lets a user with refund rights submit a refund for it.
 * initObjects creates the disposable container, the timeout progress dialog and the presenter.
 * initData then reads the token and the order id, hides the refund inputs unless the stored auth
 * string contains "50", and requests the order detail. orderDetailCallback fills the text views
 * and keeps deposit and refundMoney, which the refund request sends back later. Tapping the refund
 * button checks both inputs and asks for confirmation before calling updateOrder, and
 * refundCallback shows the result and closes the screen when the refund succeeds.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleOrderDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BaseRespOrErrorObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleOrderPresenter;

import app.bicycle.contract.RefundContract;

public class BicycleOrderDetailActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener,RefundContract.OrderDetailView {
    /**
     * Both request observers are added here, so disposing it in onDestroy disposes every request
     * this screen started.
     */
    CompositeDisposable compositeDisposable;
    TimeoutProgressDialog progressDialog;
    RefundContract.OrderDetailPresenter presenter;

    @BindView(R.id.et_inputRefundAmount)
    EditText et_input;
    @BindView(R.id.et_inputRefundReason)
    EditText et_input_reason;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bicycle_detail_order_number)
    TextView tv_orderNum;//订单编号
    @BindView(R.id.tv_bicycle_detail_merchant_number)
    TextView tv_merchantNum;//商家编号
    @BindView(R.id.tv_bicycle_detail_bicycle_number)
    TextView tv_bicycleNum;//车牌号
    @BindView(R.id.tv_bicycle_detail_lease_station)
    TextView tv_leaseStation;//租借站点
    @BindView(R.id.tv_bicycle_detail_also_station)
    TextView tv_alsoStation;//归还站点
    @BindView(R.id.tv_bicycle_detail_order_status)
    TextView tv_orderStatus;//订单状态
    @BindView(R.id.tv_bicycle_detail_order_start_time)
    TextView tv_startTime;//开始时间
    @BindView(R.id.tv_bicycle_detail_end_time)
    TextView tv_endTime;//结束时间
    @BindView(R.id.tv_bicycle_detail_order_time)
    TextView tv_orderTime;//总时间
    @BindView(R.id.tv_bicycle_detail_total_amount)
    TextView tv_totalAmount;//总金额
    @BindView(R.id.tv_bicycle_detail_user_phone)
    TextView tv_userPhone;//用户账号
    @BindView(R.id.tv_inputRefundAmount)
    TextView tv_inputRefundAmount;
    @BindView(R.id.tv_inputRefundReason)
    TextView tv_inputRefundReason;

    @BindView(R.id.btn_bicycle_refundAmount)
    Button btn_bicycle_refundAmount;//退款
    /**
     * Set from the edit texts when the refund button is tapped. The confirm listener reads these
     * fields, so the amount it sends is the one shown in the confirmation title.
     */
    String refundAmount = null;
    String refundReason = null;
    /**
     * Read from the stored "token" value, with an empty string as the default, and passed to both
     * requests.
     */
    String token = null;
    /**
     * deposit and refundMoney stay null until a detail response with code 1 and non-null data
     * arrives. They are then sent back unchanged in the refund request.
     */
    String deposit = null;
    String refundMoney = null;
    /**
     * Taken from the "orderId" intent extra. It stays null when the intent has no extras and is
     * passed on as is to both requests.
     */
    String orderId = null;

    /**
     * Handles the back icon and the refund button, told apart by view id. The amount is checked
     * before the reason, so an empty amount shows only the amount prompt. When both are filled, a
     * confirmation dialog shows the amount; for example, input 12.5 gives the title
     * "确认退款金额:12.5元".
     */
    @OnClick({R.id.iv_back, R.id.btn_bicycle_refundAmount})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bicycle_refundAmount:
                refundAmount = et_input.getText().toString();
                if (TextUtils.isEmpty(refundAmount)) {
                    showToast("请输入退款金额");
                } else {
                    refundReason = et_input_reason.getText().toString();
                    if (TextUtils.isEmpty(refundReason)) {
                        showToast("请输入退款原因");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(BicycleOrderDetailActivity.this);
                        builder.setTitle("确认退款金额:" + refundAmount + "元");
                        // The negative button does nothing beyond the dialog's own dismissal.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //重新结算
                                BaseRespOrErrorObserver observer = new BaseRespOrErrorObserver();
                                // The observer is added before the request is sent, so onDestroy
                                // can dispose it while the call is still running.
                                compositeDisposable.add(observer);
                                observer.setCallback(refundCallback);
                                HashMap<String, Object> params = new HashMap<>();
                                // The typed amount goes under "totalMoney". deposit and
                                // refundMoney are echoed from the loaded detail and are null if
                                // that detail never loaded.
                                params.put("orderId", orderId);
                                params.put("totalMoney", refundAmount);
                                params.put("deposit", deposit);
                                params.put("refundMoney", refundMoney);
                                params.put("refundReason", refundReason);
                                presenter.updateOrder(token, params, observer);
                                // refundCallback dismisses this dialog on both success and error,
                                // and onTimeout shows a toast when the dialog reports a timeout.
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            }
                        });
                        builder.create().show();
                    }
                }
                break;
        }
    }
    /**
     * Disposes pending requests and dismisses a dialog that is still showing, so it is not left
     * attached to a destroyed activity. Nulling the field makes the null checks in the callbacks
     * skip it afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_order_detail;
    }

    /**
     * Uses the compositeDisposable, progressDialog and presenter from initObjects, so initObjects
     * must run first. The refund controls are hidden by a substring test on the stored auth value,
     * so an empty value hides them. The detail request is sent even when the token is empty.
     */
    @Override
    protected void initData() {
        tv_title.setText("订单详情");
        String auth = (String) SpUtils.getValue("auth", "");
        if (!auth.contains("50")) {
            tv_inputRefundAmount.setVisibility(View.GONE);
            tv_inputRefundReason.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);
            et_input_reason.setVisibility(View.GONE);
            btn_bicycle_refundAmount.setVisibility(View.GONE);
        }
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            orderId = (String) getIntent().getExtras().get("orderId");
        }
        BicycleOrderDetailObserver observer = new BicycleOrderDetailObserver();
        compositeDisposable.add(observer);
        observer.setCallback(orderDetailCallback);
        presenter.getOrderDetail(token, orderId, observer);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试");
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    protected void initObjects() {
        compositeDisposable = new CompositeDisposable();
        // Registers this activity as the dialog's timeout listener, so a timeout reaches
        // onTimeout.
        progressDialog = TimeoutProgressDialog.create(this, 30000, this);
        presenter = new BicycleOrderPresenter();
    }

    /**
     * Dismisses a showing dialog first. It fills the views only for code 1 with non-null data and
     * otherwise shows the server message in a toast. Appending "" turns a null object into the
     * text "null" before it reaches setText.
     */
    BicycleOrderDetailObserver.BicycleOrderDetailCallback orderDetailCallback = new BicycleOrderDetailObserver.BicycleOrderDetailCallback() {
        @Override
        public void onSuccess(BicycleOrderDetailInfo info) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    tv_orderNum.setText(info.getData().getOrder_number() + "");
                    tv_merchantNum.setText(info.getData().getMerchant_number() + "");
                    tv_bicycleNum.setText(info.getData().getLicense_plate() + "");
                    tv_leaseStation.setText(info.getData().getSite_name() + "");
                    tv_alsoStation.setText(info.getData().getReturn_site_name() + "");
                    tv_userPhone.setText(info.getData().getPhone() + "");
                    // An order_status of "1" shows as settled. Any other value, including an empty
                    // string, shows as unsettled.
                    if (info.getData().getOrder_status().equals("1")) {
                        tv_orderStatus.setText("已结算");
                    } else {
                        tv_orderStatus.setText("未结算");
                    }
                    tv_startTime.setText(info.getData().getStart_time() + "");
                    tv_endTime.setText(info.getData().getEnd_time() + "");
                    // The duration is narrowed to int before SessionUtils.formatDuration formats
                    // it.
                    tv_orderTime.setText(SessionUtils.formatDuration((int) info.getData().getOrder_when_long()));
                    tv_totalAmount.setText(info.getData().getTotal_money() + "元");
                    deposit = String.valueOf(info.getData().getDeposit());
                    refundMoney = String.valueOf(info.getData().getRefund_money());

                }
            } else {
                showToast(info.getMsg());
            }
        }

        @Override
        public void onError(String s) {
            // Errors with a null message are dropped silently.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (s != null) {
                showToast(s);
            }
        }
    };
    /**
     * Shows the update result in a dialog. Code 1 gives the title "已退款", and its confirm button
     * finishes the activity. Any other code shows the server message and keeps the screen open so
     * the user can try again.
     */
    BaseRespOrErrorObserver.BaseRespOrErrorCallback refundCallback = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {

        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(BicycleOrderDetailActivity.this);
            if (resp.getCode() == 1) {
                builder.setTitle("已退款");
            } else {
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The code is checked again here because the same confirm button serves both
                    // outcomes.
                    if (resp.getCode() == 1) {
                        finish();
                    }
                }
            });
            builder.create().show();

        }

        @Override
        public void onError(String s) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (s != null) {
                showToast(s);
            }
        }
    };
    @Override
    public void onRequestComplete() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initListeners() {

    }
}
