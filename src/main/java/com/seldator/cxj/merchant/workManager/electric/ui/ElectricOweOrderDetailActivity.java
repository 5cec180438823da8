/*
 * Shows one arrearage order, read from the launching Intent's "oweData" extra, and lets the
 * merchant cancel the arrears, change the owed amount, refund, or dial the user. bindOrderData
 * fills the views and hides action buttons by arrearage status. onClick opens dialogs whose
 * confirm buttons call changeMoney or refundOrder. Both read the saved token, register a new
 * ApiRequest in disposables, attach a callback, pass it to the presenter and show timeoutWatcher.
 * Either callback dismisses that dialog and finishes on code 1. initComponents must run before any
 * request, because it creates orderModel, disposables and timeoutWatcher.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OweListData;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import app.bicycle.contract.WalletContract;
import io.reactivex.disposables.CompositeDisposable;
import app.bicycle.presenter.BicyclePaymentPresenter;

import java.math.BigDecimal;
import java.util.HashMap;

public class ElectricOweOrderDetailActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_owe_order_carNum)
    TextView tv_carNum;
    @BindView(R.id.tv_owe_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_owe_order_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_owe_order_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_owe_order_useTime)
    TextView tv_useTime;
    @BindView(R.id.tv_owe_order_startStation)
    TextView tv_startStation;
    @BindView(R.id.tv_owe_order_endStation)
    TextView tv_endStation;
    @BindView(R.id.tv_owe_order_totalMoney)
    TextView tv_totalMoney;
    @BindView(R.id.tv_owe_order_payMoney)
    TextView tv_payMoney;
    @BindView(R.id.tv_owe_order_oweMoney)
    TextView tv_owe_OweMoney;
    @BindView(R.id.tv_owe_order_refund_money)
    TextView tv_owe_order_refund_money;
    @BindView(R.id.tv_owe_order_refundMoney)
    TextView tv_owe_order_refundMoney;
    @BindView(R.id.tv_owe_order_userPhone)
    TextView tv_userPhone;
    @BindView(R.id.btn_cancel_owe_order)
    Button btn_cancel_order;
    @BindView(R.id.btn_change_owe_order_money)
    Button btn_change_money;
    @BindView(R.id.btn_recharge_owe_order_money)
    Button btn_recharge_owe_order_money;
    @BindView(R.id.btn_call_owe_user)
    Button btn_call_owe_user;
    @BindView(R.id.rl_userPhone)
    RelativeLayout rl_userPhone;
    /**
     * Null until bindOrderData reads the extras. It is sent as the order id when changing or
     * cancelling, and as arrearageId when refunding.
     */
    String orderId;
    /**
     * Raw status string from the order; only the values "0" to "3" change which buttons are
     * visible.
     */
    String arrearageStatus;
    WalletContract.WalletPresenter orderModel;
    CompositeDisposable disposables;
    /**
     * Shown after each request is dispatched. onDestroy dismisses it and sets it to null, which is
     * why every use checks for null first.
     */
    TimeoutProgressDialog timeoutWatcher;

    /**
     * On code 1 it shows a completion message and finishes the activity. Any other code shows the
     * server's message and keeps the screen and any open dialog up, so the user can try again.
     */
    ApiRequest.ResponseCallback refundCallback = new ApiRequest.ResponseCallback() {
        // Errors dismiss the progress dialog and show the error message.
        @Override
        public void onError(String e) {
            if (timeoutWatcher != null && timeoutWatcher.isShowing()) {
                timeoutWatcher.dismiss();
            }
            showMessage(e);
        }

        @Override
        public void onSuccess(BaseResp response) {
            if (timeoutWatcher != null && timeoutWatcher.isShowing()) {
                timeoutWatcher.dismiss();
            }
            if (response.getCode() == 1) {
                showMessage("操作已完成");
                finish();
            } else {
                showMessage(response.getMsg());
            }
        }
    };

    /**
     * Handles responses exactly as refundCallback does, both for a changed amount and for a
     * cancellation sent as a null amount.
     */
    ApiRequest.ResponseCallback changeMoneyCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onError(String e) {
            if (timeoutWatcher != null && timeoutWatcher.isShowing()) {
                timeoutWatcher.dismiss();
            }
            showMessage(e);
        }

        @Override
        public void onSuccess(BaseResp response) {
            if (timeoutWatcher != null && timeoutWatcher.isShowing()) {
                timeoutWatcher.dismiss();
            }
            if (response.getCode() == 1) {
                showMessage("操作已完成");
                finish();
            } else {
                showMessage(response.getMsg());
            }
        }
    };

    /**
     * A null money is how the cancel confirmation asks for the arrears to be cancelled, through
     * the same presenter call as a change. The request joins disposables before dispatch, so
     * onDestroy can dispose it while it is still pending.
     */
    void changeMoney(BigDecimal money) {
        // Falls back to an empty token when none was saved; the request is sent either way.
        String token = (String) SpUtils.getValue("token", "");
        ApiRequest api = new ApiRequest();
        disposables.add(api);
        api.setCallback(changeMoneyCallback);
        orderModel.changeOweMoney(token, orderId, money, api);
        if (timeoutWatcher != null) {
            timeoutWatcher.show();
        }
    }

    /**
     * Builds the refund body keyed arrearageId, refundMoney and refundReason. The amount goes in
     * as a BigDecimal, not as text.
     */
    void refundOrder(BigDecimal moneyNum, String reason) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("arrearageId", orderId);
        map.put("refundMoney", moneyNum);
        map.put("refundReason", reason);
        String token = (String) SpUtils.getValue("token", "");
        ApiRequest api = new ApiRequest();
        disposables.add(api);
        api.setCallback(refundCallback);
        orderModel.refundOweMoney(token, map, api);
        if (timeoutWatcher != null) {
            timeoutWatcher.show();
        }
    }

    /**
     * Every bound id arrives here through the view binding's debounced listeners and is dispatched
     * by view id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.btn_cancel_owe_order, R.id.btn_change_owe_order_money, R.id.btn_recharge_owe_order_money, R.id.btn_call_owe_user})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel_owe_order:
                // Cancelling only asks for confirmation. Confirming calls changeMoney(null), and
                // the negative button merely closes the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setMessage("取消订单欠费");
                alertDialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeMoney(null);
                    }
                });

                alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

// 创建对话框
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                break;
            case R.id.btn_change_owe_order_money:
                AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.view_cancel_owe_order, null);
                final EditText moneyInput = dialogView.findViewById(R.id.et_owe_change_money_dialog);
                Button btn_cancelReturn = dialogView.findViewById(R.id.btn_owe_cancelReturn_dialog);
                Button btn_ConfirmReturn = dialogView.findViewById(R.id.btn_owe_confirmReturn_dialog);

                // show() comes before setContentView because an AlertDialog installs its own
                // content when first shown, which would replace a view set earlier.
                final AlertDialog dialog = alertDialogBuilder2.create();
                dialog.show();
                dialog.setContentView(dialogView);
                // AlertDialog keeps FLAG_ALT_FOCUSABLE_IM when its own content has no input field.
                // Clearing it lets the EditText in the custom view take the soft keyboard, and the
                // input mode asks for the keyboard to open at once.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                btn_cancelReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Confirming does not dismiss this dialog. It stays open while the request runs,
                // and on success the activity finishes.
                btn_ConfirmReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For example, "12.50" becomes BigDecimal 12.50 and is sent with its scale
                        // kept. Empty input stops here with a prompt, and no request is sent.
                        if (TextUtils.isEmpty(moneyInput.getText().toString())) {
                            showMessage("请输入金额");
                            return;
                        }
                        // new BigDecimal throws NumberFormatException on text that is not a
                        // number, such as "." or "-"; such text is rejected like empty input.
                        BigDecimal money;
                        try {
                            money = new BigDecimal(moneyInput.getText().toString());
                        } catch (NumberFormatException ex) {
                            showMessage("请输入金额");
                            return;
                        }
                        changeMoney(money);
                    }
                });
                break;

            // The refund dialog uses the same show-then-setContentView and keyboard setup as the
            // change dialog, but needs both an amount and a reason.
            case R.id.btn_recharge_owe_order_money:
                AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(this);
                View dialogView2 = LayoutInflater.from(this).inflate(R.layout.view_refund_owe_order, null);
                final EditText moneyInput2 = dialogView2.findViewById(R.id.et_owe_refund_money_dialog);
                final EditText reason = dialogView2.findViewById(R.id.et_owe_refund_reason_dialog);
                Button btn_cancelReturn2 = dialogView2.findViewById(R.id.btn_owe_refund_cancelReturn_dialog);
                Button btn_ConfirmReturn2 = dialogView2.findViewById(R.id.btn_owe_refund_confirmReturn_dialog);

                final AlertDialog dialog2 = alertDialogBuilder3.create();
                dialog2.show();
                dialog2.setContentView(dialogView2);
                dialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                btn_cancelReturn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                    }
                });
                btn_ConfirmReturn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(moneyInput2.getText().toString())) {
                            showMessage("请输入金额");
                            return;
                        }
                        // The reason is only checked for zero length, so a reason made only of
                        // spaces passes.
                        if (TextUtils.isEmpty(reason.getText().toString())) {
                            showMessage("请输入原因");
                            return;
                        }
                        // The amount is parsed before the reason is used, so malformed amount text
                        // is rejected here even when a reason was given.
                        BigDecimal refundMoney;
                        try {
                            refundMoney = new BigDecimal(moneyInput2.getText().toString());
                        } catch (NumberFormatException ex) {
                            showMessage("请输入金额");
                            return;
                        }
                        refundOrder(refundMoney, reason.getText().toString());
                    }
                });
                break;
            case R.id.btn_call_owe_user:
                // Dials the number currently shown in tv_userPhone. ACTION_DIAL only opens the
                // dialer with the number filled in, and the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_userPhone.getText().toString()));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every ApiRequest registered by changeMoney or refundOrder. This relies on
        // initComponents having created disposables.
        disposables.dispose();
        if (timeoutWatcher != null) {
            if (timeoutWatcher.isShowing()) {
                timeoutWatcher.dismiss();
            }
            // With the field set to null, the null checks in the callbacks skip the dialog.
            timeoutWatcher = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_owe_order_detail;
    }

    @Override
    protected void afterViews() {

    }

    /**
     * Fills the views from the "oweData" extra. With no extras nothing is filled and orderId stays
     * null.
     */
    @Override
    protected void bindOrderData() {
        tv_title.setText("欠费详情");
        if (getIntent().getExtras() != null) {
            OweListData.Data data = (OweListData.Data) getIntent().getExtras().get("oweData");
            orderId = data.getId();
            // "0" hides only the refund button. "1" leaves only the refund button and hides the
            // phone row. "2" hides cancel, change, the phone row and the call button, and leaves
            // refund as the layout sets it. "3" and a null status hide every action button and the
            // phone row. Any other value keeps the layout defaults.
            if (data.getArrearageStatus() != null) {
                arrearageStatus = data.getArrearageStatus();
                if (arrearageStatus.equals("0")) {
                    btn_recharge_owe_order_money.setVisibility(View.GONE);
                } else if (arrearageStatus.equals("1")) {
                    btn_cancel_order.setVisibility(View.GONE);
                    btn_change_money.setVisibility(View.GONE);
                    btn_call_owe_user.setVisibility(View.GONE);
                    rl_userPhone.setVisibility(View.GONE);
                    btn_recharge_owe_order_money.setVisibility(View.VISIBLE);
                } else if (arrearageStatus.equals("2")) {
                    btn_cancel_order.setVisibility(View.GONE);
                    btn_change_money.setVisibility(View.GONE);
                    rl_userPhone.setVisibility(View.GONE);
                    btn_call_owe_user.setVisibility(View.GONE);
                } else if (arrearageStatus.equals("3")) {
                    btn_cancel_order.setVisibility(View.GONE);
                    btn_change_money.setVisibility(View.GONE);
                    btn_recharge_owe_order_money.setVisibility(View.GONE);
                    rl_userPhone.setVisibility(View.GONE);
                    btn_call_owe_user.setVisibility(View.GONE);
                }
            } else {
                btn_cancel_order.setVisibility(View.GONE);
                btn_change_money.setVisibility(View.GONE);
                btn_recharge_owe_order_money.setVisibility(View.GONE);
                rl_userPhone.setVisibility(View.GONE);
                btn_call_owe_user.setVisibility(View.GONE);
            }
            // With no refund amount, both the refund label and its value are hidden, so no empty
            // row is shown.
            if (data.getRefundMoney() == null) {
                tv_owe_order_refundMoney.setVisibility(View.GONE);
                tv_owe_order_refund_money.setVisibility(View.GONE);
            } else {
                tv_owe_order_refundMoney.setText("￥" + data.getRefundMoney());
            }
            tv_carNum.setText(data.getLicensePlate());
            tv_orderNum.setText(data.getOrderNumber());
            tv_startTime.setText(data.getStartTime());
            tv_endTime.setText(data.getEndTime());
            // Order duration in seconds. Zero leaves tv_useTime with its layout text.
            Long seconds = data.getOrderWhenLong();
            if (seconds != 0) {
                // 拼成 时:分:秒
                Long s;
                StringBuilder builder = new StringBuilder();
                // Worked example: 3725 seconds gives 5, then 2 in two passes, leaving seconds=1, so the
                // text reads "1:2:5". Fields are not zero-padded.
                for (int i = 2; i > 0; i--) {
                    s = seconds % 60;
                    builder.insert(0, s + (i % 2 == 1 ? ":" : ""));
                    seconds = seconds / 60;
                }
                builder.insert(0, seconds + ":");
                tv_useTime.setText(builder.toString());
            }

            // The station fields are cleared, not filled from the order.
            tv_startStation.setText("");
            tv_endStation.setText("");

            // Each value is appended after the ￥ sign exactly as its getter returns it, with no
            // number formatting.
            tv_totalMoney.setText("￥" + data.getTotalMoney());
            tv_payMoney.setText("￥" + data.getDeposit());
            tv_owe_OweMoney.setText("￥" + data.getMoney());
            tv_userPhone.setText(data.getPhone());
        }
    }

    @Override
    protected void initComponents() {
        // Creates the presenter, the disposable container and the progress dialog that every
        // request uses. They must exist before any click handler sends a request.
        orderModel = new BicyclePaymentPresenter();
        disposables = new CompositeDisposable();
        // Passes the activity's own onTimeout as the listener.
        timeoutWatcher = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
    }

    @Override
    public void onTimeout(TimeoutProgressDialog progressDialog) {
        // Only tells the user to retry; it does not dispose the pending request itself.
        showMessage("连接超时,请重试");
    }
}
