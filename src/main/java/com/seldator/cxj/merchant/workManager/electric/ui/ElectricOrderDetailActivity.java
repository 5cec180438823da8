/*
 * Shows one rental order's details and lets users with the right permission issue a refund against
 * it. initView builds the disposable container, a loading dialog with a timeout callback, and the
 * presenter. initData then reads the stored token and the order id from the launching intent,
 * starts the detail request and shows the dialog. The detail callback fills the text views and
 * keeps the deposit and refund money from the response. The refund request later sends those back
 * together with the typed amount and reason. Both request observers go into one
 * CompositeDisposable that onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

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
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleOrderDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BaseRespOrErrorObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleOrderDetailObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.util.HashMap;

import app.bicycle.contract.RefundContract;
import io.reactivex.disposables.CompositeDisposable;
import app.bicycle.presenter.BicycleOrderPresenter;

/**
 * The loading dialog reports a stall through TimeoutListener. Request results arrive through the
 * two observer callback objects defined below.
 */
public class ElectricOrderDetailActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, RefundContract.OrderDetailView {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_bicycle_detail_order_number)
    TextView tv_orderNum;//订单编号
    @BindView(R.id.tv_bicycle_detail_merchant_number)
    TextView tv_merchantNum;//商户编号
    @BindView(R.id.tv_bicycle_detail_bicycle_number)
    TextView tv_bicycleNum;//单车编号
    @BindView(R.id.tv_bicycle_detail_lease_station)
    TextView tv_leaseStation;//租赁站点
    @BindView(R.id.tv_bicycle_detail_also_station)
    TextView tv_alsoStation;//归还站点
    @BindView(R.id.tv_bicycle_detail_user_phone)
    TextView tv_userPhone;//用户手机
    @BindView(R.id.tv_bicycle_detail_order_status)
    TextView tv_orderStatus;//订单状态
    @BindView(R.id.tv_bicycle_detail_order_start_time)
    TextView tv_startTime;//订单开始
    @BindView(R.id.tv_bicycle_detail_end_time)
    TextView tv_endTime;//订单结束
    @BindView(R.id.tv_bicycle_detail_order_time)
    TextView tv_orderTime;//订单时长
    @BindView(R.id.tv_bicycle_detail_total_amount)
    TextView tv_totalAmount;//订单详情总金额
    /**
     * Refund amount as free text. It is sent exactly as typed, as a String, and is never parsed as
     * a number here.
     */
    @BindView(R.id.et_inputRefundAmount)
    EditText et_input;//输入退款金额
    @BindView(R.id.et_inputRefundReason)
    EditText et_input_reason;//输入退款原因
    @BindView(R.id.btn_bicycle_refundAmount)
    Button btn_bicycle_refundAmount;//退款按钮
    @BindView(R.id.tv_inputRefundAmount)
    TextView tv_inputRefundAmount;//输入退款金额
    @BindView(R.id.tv_inputRefundReason)
    TextView tv_inputRefundReason;//输入退款原因

    /**
     * Holds every request observer so onDestroy can dispose of them together.
     */
    CompositeDisposable compositeDisposable;
    RefundContract.OrderDetailPresenter presenter;
    TimeoutProgressDialog loadingDialog;

    String refundAmount = null;//退款金额
    String refundReason = null;//退款原因
    String token = null;
    /**
     * deposit and refundMoney are set only by a successful detail response, using String.valueOf
     * on the response values. Until then they stay null. The refund request sends whatever they
     * hold at the moment the user confirms.
     */
    String deposit = null;
    String refundMoney = null;
    /**
     * Comes from the intent extra "orderId" in initData, and stays null when the activity was
     * started without extras.
     */
    String orderId = null;

    /**
     * 订单详情
     */
    BicycleOrderDetailObserver.BicycleOrderDetailCallback orderDetailCallback = new BicycleOrderDetailObserver.BicycleOrderDetailCallback() {
        // Dismisses the loading dialog first on every response, then treats code 1 as success. Any
        // other code shows the server's message as a toast. A success whose data is null leaves
        // the views as the layout defines them.
        @Override
        public void onSuccess(BicycleOrderDetailInfo data) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (data.getCode() == 1) {
                if (data.getData() != null) {
                    //订单详细信息
                    tv_orderNum.setText(data.getData().getOrder_number() + "");//订单编号
                    tv_merchantNum.setText(data.getData().getMerchant_number() + "");//商户编号
                    tv_bicycleNum.setText(data.getData().getLicense_plate() + "");//单车编号
                    tv_leaseStation.setText(data.getData().getSite_name() + "");//租赁站点
                    tv_alsoStation.setText(data.getData().getReturn_site_name() + "");//归还站点
                    tv_userPhone.setText(data.getData().getPhone() + "");//用户手机

                    // Only a status of exactly "1" shows the settled label. Every other value
                    // shows the unsettled label.
                    if (data.getData().getOrder_status().equals("1")) {
                        tv_orderStatus.setText("已结算");
                    } else {
                        tv_orderStatus.setText("未结算");
                    }

                    tv_startTime.setText(data.getData().getStart_time() + "");//订单开始
                    tv_endTime.setText(data.getData().getEnd_time() + "");//订单结束
                    // The duration arrives as a double, and the int cast truncates it toward zero
                    // before formatting; for example, 125.9 becomes 125.
                    tv_orderTime.setText(SessionUtils.formatDuration((int) data.getData().getOrder_when_long()));//订单时长
                    tv_totalAmount.setText(data.getData().getTotal_money() + "元");
                    // These are not displayed. They are kept so the refund request can send them
                    // back unchanged as the deposit and refundMoney parameters.
                    deposit = String.valueOf(data.getData().getDeposit());
                    refundMoney = String.valueOf(data.getData().getRefund_money());

                }

            } else {
                showToast(data.getMsg());
            }
        }

        @Override
        public void onError(String message) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (message != null) {
                showToast(message);
            }

        }
    };

    /**
     * 退款
     */
    BaseRespOrErrorObserver.BaseRespOrErrorCallback refundCallback = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {
        @Override
        public void onSuccess(BaseResp data) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricOrderDetailActivity.this);
            if (data.getCode() == 1) {
                builder.setTitle("已退款");
            } else {
                builder.setTitle(data.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reads data captured from onSuccess. The parameter is never reassigned, so
                    // the inner class can use it.
                    if (data.getCode() == 1) {
                        finish();
                    }
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();


        }

        @Override
        public void onError(String message) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (message != null) {
                showToast(message);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_order_detail;
    }

    @Override
    protected void initView() {
        compositeDisposable = new CompositeDisposable();
        // Passes 30000L as the timeout value and this::onTimeout as the callback the dialog calls
        // when that limit passes.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        // initData and the refund flow both depend on compositeDisposable, loadingDialog and
        // presenter. All three are created here, so this must run before them.
        presenter = new BicycleOrderPresenter();
    }

    @Override
    protected void initData() {

        // The refund controls stay visible only when the stored auth list holds the code "97";
        // with the default "" they are all hidden.
        String auth = (String) SpUtils.getValue("auth", "");
        if (!java.util.Arrays.asList(auth.split(",")).contains("97")) {
            tv_inputRefundAmount.setVisibility(View.GONE);
            tv_inputRefundReason.setVisibility(View.GONE);
            et_input.setVisibility(View.GONE);
            et_input_reason.setVisibility(View.GONE);
            btn_bicycle_refundAmount.setVisibility(View.GONE);
        }

        tv_title.setText("订单详情");
        token = (String) SpUtils.getValue("token", "");

        // When extras are absent, orderId stays null and is passed to the detail request as it is.
        if (getIntent().getExtras() != null) {
            orderId = (String) getIntent().getExtras().get("orderId");
        }
        BicycleOrderDetailObserver orderDetailObserver = new BicycleOrderDetailObserver();

        // The observer is registered for disposal before the request starts, so destroying the
        // activity during the call still disposes it.
        compositeDisposable.add(orderDetailObserver);
        orderDetailObserver.setCallback(orderDetailCallback);
        presenter.getOrderDetail(token, orderId, orderDetailObserver);

        // Shown after the request is issued. A response or an error dismisses it in this
        // class; a timeout ends in onTimeout.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.btn_bicycle_refundAmount})
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;


            case R.id.btn_bicycle_refundAmount://退款按钮
                // Only emptiness is checked. The amount is checked first and returns early, so
                // when both fields are blank only the amount toast appears.
                refundAmount = et_input.getText().toString();
                if (TextUtils.isEmpty(refundAmount)) {
                    showToast("请输入退款金额");
                    return;
                }

                refundReason = et_input_reason.getText().toString();
                if (TextUtils.isEmpty(refundReason)) {
                    showToast("请输入退款原因");
                    return;
                }

                // The refund request is sent only from the positive button. Cancel does nothing
                // and keeps the entered values.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认退款金额:" + refundAmount + "元");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Each confirm creates a new observer and adds it to the shared container,
                        // so onDestroy disposes it even if the response has not arrived.
                        BaseRespOrErrorObserver refundObserver = new BaseRespOrErrorObserver();
                        compositeDisposable.add(refundObserver);
                        refundObserver.setCallback(refundCallback);
                        // Request body. totalMoney carries the typed refund amount, while deposit
                        // and refundMoney repeat the values stored from the detail response.
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("orderId", orderId);
                        parameters.put("totalMoney", refundAmount);
                        parameters.put("deposit", deposit);
                        parameters.put("refundMoney", refundMoney);
                        parameters.put("refundReason", refundReason);
                        presenter.refundOrder(token, parameters, refundObserver);

                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }

                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the container stops observer callbacks from reaching the views of a destroyed
        // activity. The dialog is then dismissed if showing and dropped.
        compositeDisposable.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onRefreshData() {

    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Called by the loading dialog when its limit passes. It only shows a toast; nothing is
     * disposed and the dialog is not dismissed here.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试");
    }
}
