/*
 * Shows one order's details and, for accounts whose stored "auth" value contains "102", lets the
 * user request a refund. initPresenter creates the disposable container, the loading dialog and
 * the presenter. initData then uses them to load the order from the stored token and the "orderId"
 * intent extra, and orderDetailCallback fills the text views and keeps the deposit and refund
 * money. A refund click checks both inputs, asks for confirmation and sends one request;
 * refundCallback shows the result in a dialog and finishes the activity on success. All observers
 * are gathered in compositeDisposable, which onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BaseRespOrErrorObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleOrderDetailObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import app.bicycle.contract.RefundContract;
import app.bicycle.presenter.BicycleOrderPresenter;

public class YachtOrderDetailActivity extends BaseActivity implements
        RefundContract.OrderDetailView, TimeoutProgressDialog.TimeoutListener,
        View.OnClickListener {

    /**
     * Created in initPresenter and used for both the detail request and the refund request.
     */
    RefundContract.OrderDetailPresenter presenter;
    /**
     * Read from shared preferences in initData and passed with every request.
     */
    String token = null;
    String orderId = null;
    /**
     * Both are set from the input fields on each refund click, then read again when the
     * confirmation is accepted.
     */
    String refundAmount = null;
    String refundReason = null;
    /**
     * Filled as strings by orderDetailCallback. They stay null until a response with code 1 and
     * data arrives, and they are sent with the refund as they stand.
     */
    String deposit, refundMoney;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bicycle_detail_order_number)
    TextView tv_orderNum;
    @BindView(R.id.tv_bicycle_detail_order_status)
    TextView tv_orderStatus;
    @BindView(R.id.tv_bicycle_detail_merchant_number)
    TextView tv_merchantNum;
    @BindView(R.id.tv_bicycle_detail_user_phone)
    TextView tv_userPhone;
    @BindView(R.id.tv_bicycle_detail_bicycle_number)
    TextView tv_bicycleNum;
    @BindView(R.id.tv_bicycle_detail_lease_station)
    TextView tv_leaseStation;
    @BindView(R.id.tv_bicycle_detail_also_station)
    TextView tv_alsoStation;
    @BindView(R.id.tv_bicycle_detail_order_start_time)
    TextView tv_startTime;
    @BindView(R.id.tv_bicycle_detail_end_time)
    TextView tv_endTime;
    @BindView(R.id.tv_bicycle_detail_order_time)
    TextView tv_orderTime;
    @BindView(R.id.tv_bicycle_detail_total_amount)
    TextView tv_totalAmount;

    @BindView(R.id.tv_inputRefundAmount)
    TextView tv_inputRefundAmount;

    @BindView(R.id.tv_inputRefundReason)
    TextView tv_inputRefundReason;

    @BindView(R.id.et_inputRefundAmount)
    EditText et_input;

    @BindView(R.id.et_inputRefundReason)
    EditText et_input_reason;

    @BindView(R.id.btn_bicycle_refundAmount)
    Button btn_bicycle_refundAmount;

    /**
     * Shared by both requests: shown when each one is sent, and dismissed by either success or
     * error callback.
     */
    TimeoutProgressDialog loadingDialog;
    /**
     * Holds every observer created here so onDestroy can dispose the ones still waiting for a
     * response.
     */
    CompositeDisposable compositeDisposable;

    /**
     * The view contract's loading callbacks are left empty; this screen drives loadingDialog
     * itself.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void onDataEmpty() {

    }

    /**
     * Called by loadingDialog when its limit passes; shows "Connection timed out, please try again
     * later".
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请稍后再试");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the detail and refund observers. The dialog is then dismissed if it is showing,
        // and the reference is dropped.
        compositeDisposable.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_order_detail;
    }

    /**
     * Needs initPresenter to have run first, because compositeDisposable, presenter and
     * loadingDialog are created there.
     */
    @Override
    protected void initData() {
        tv_title.setText("订单详情");
        // Only accounts with permission "102" may issue refunds
        if (!java.util.Arrays.asList(((String) SpUtils.getValue("auth", "")).split(",")).contains("102")) {
            // The auth value is matched as a substring, so "101,102" passes. When it fails, all
            // five refund controls are hidden and the refund branch of onClick cannot be reached.
            tv_inputRefundAmount.setVisibility(View.GONE);
            tv_inputRefundReason.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);
            et_input_reason.setVisibility(View.GONE);
            btn_bicycle_refundAmount.setVisibility(View.GONE);
        }
        token = (String) SpUtils.getValue("token", "");
        // Without extras, orderId stays null and goes to getOrderDetail as null.
        if (getIntent().getExtras() != null) {
            orderId = (String) getIntent().getExtras().get("orderId");
        }
        // The observer is tracked for disposal and given its callback before the request is made,
        // so no result arrives without a receiver.
        BicycleOrderDetailObserver orderDetailObserver = new BicycleOrderDetailObserver();
        compositeDisposable.add(orderDetailObserver);
        orderDetailObserver.setCallback(orderDetailCallback);
        presenter.getOrderDetail(token, orderId, orderDetailObserver);
        // The dialog is shown after the request starts. A success or error callback dismisses it;
        // otherwise its limit triggers onTimeout.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * A response with code 1 and data fills the views; code 1 without data leaves them unchanged;
     * any other code shows the server's message.
     */
    BicycleOrderDetailObserver.BicycleOrderDetailCallback orderDetailCallback = new BicycleOrderDetailObserver.BicycleOrderDetailCallback() {
        @Override
        public void onSuccess(BicycleOrderDetailInfo info) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    // "" + value turns each field into text, so a null field is displayed as
                    // "null".
                    tv_orderNum.setText("" + info.getData().getOrder_number());
                    tv_merchantNum.setText("" + info.getData().getMerchant_number());
                    tv_bicycleNum.setText("" + info.getData().getLicense_plate());
                    tv_leaseStation.setText("" + info.getData().getSite_name());
                    tv_alsoStation.setText("" + info.getData().getReturn_site_name());
                    tv_userPhone.setText("" + info.getData().getPhone());
                    // Status "1" is shown as "settled"; any other value is shown as "unsettled".
                    if (info.getData().getOrder_status().equals("1")) {
                        tv_orderStatus.setText("已结算");
                    } else {
                        tv_orderStatus.setText("未结算");
                    }
                    tv_startTime.setText("" + info.getData().getStart_time());
                    tv_endTime.setText("" + info.getData().getEnd_time());
                    // The duration is truncated to int before formatting, e.g. 125.9 becomes 125.
                    tv_orderTime.setText(SessionUtils.formatDuration(Integer.valueOf((int) info.getData().getOrder_when_long())));
                    tv_totalAmount.setText(info.getData().getTotal_money() + "元");

                    // Stored as text so they can go unchanged into the refund request map.
                    deposit =String.valueOf(info.getData().getDeposit());
                    refundMoney=String.valueOf(info.getData().getRefund_money());
                }
            } else {
                showMessage(info.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Shows the error text only when one is given.
            if (error != null) {
                showMessage(error);
            }
        }
    };

    /**
     * Shows the refund result in a dialog: titled "Refunded" for code 1, otherwise titled with the
     * server's message.
     */
    BaseRespOrErrorObserver.BaseRespOrErrorCallback refundCallback = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(YachtOrderDetailActivity.this);
            if (resp.getCode() == 1) {
                builder.setTitle("已退款");
            } else {
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // "Confirm" closes the screen only after a successful refund; after a failure
                    // the user stays on the screen and can change the inputs and retry.
                    if (resp.getCode() == 1) {
                        finish();
                    }
                }
            });
            builder.create().show();

        }

        @Override
        public void onError(String error) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (error != null) {
                showMessage(error);
            }
        }
    };

    /**
     * Must run before initData, which uses all three objects created here.
     */
    @Override
    protected void initPresenter() {
        compositeDisposable = new CompositeDisposable();
        // The dialog gets the limit 30000L and this::onTimeout, so a request that gets no reply
        // leads to the timeout message.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        presenter = new BicycleOrderPresenter();
    }

    /**
     * ButterKnife binds both ids to this method, and the switch tells them apart; any other id
     * does nothing.
     */
    @OnClick({R.id.iv_back, R.id.btn_bicycle_refundAmount})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bicycle_refundAmount:
                // Both inputs are read fresh on each click and checked only for emptiness. An
                // empty one shows a prompt and stops before any dialog opens.
                refundAmount = et_input.getText().toString();
                if (TextUtils.isEmpty(refundAmount)) {
                    showMessage("请输入退款金额");
                    return;
                }
                refundReason = et_input_reason.getText().toString();
                if (TextUtils.isEmpty(refundReason)) {
                    showMessage("请输入退款原因");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtOrderDetailActivity.this);
                // The title repeats the entered text, e.g. an input of 12.5 gives "Confirm refund
                // amount: 12.5 yuan".
                builder.setTitle("确认退款金额:" + refundAmount + "元");
                // Cancel only closes the dialog; nothing is sent.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Each confirmation makes a new observer, tracked like the detail
                        // observer, and sends exactly one request.
                        BaseRespOrErrorObserver observer = new BaseRespOrErrorObserver();
                        compositeDisposable.add(observer);
                        observer.setCallback(refundCallback);
                        // The typed amount goes as totalMoney, alongside deposit and refundMoney
                        // from the last detail response, so the request depends on that response
                        // having arrived.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("orderId", orderId);
                        params.put("totalMoney", refundAmount);
                        params.put("deposit", deposit);
                        params.put("refundMoney", refundMoney);
                        params.put("refundReason", refundReason);
                        presenter.refundOrder(token, params, observer);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                builder.create().show();
                break;
            case R.id.iv_back:
                // Back only finishes the activity.
                finish();
                break;
        }
    }
}
