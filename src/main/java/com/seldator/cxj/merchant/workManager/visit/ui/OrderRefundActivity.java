/*
 * Lets a merchant refund a visit order. It shows the order passed in the launching intent, takes a
 * refund amount and reason, asks for confirmation, and sends the refund through the presenter.
 * initView fills the labels and stores the order id and session token; initData creates the
 * loading dialog, the disposable container and the presenter that the confirm path later uses.
 * Each request is added to the container so that onDestroy can dispose it. The shared callback
 * closes the loading dialog, then finishes the screen, logs the session out or shows the server's
 * message.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitOrderInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.VisitOrderPresenter;

import app.contract.RefundOrderContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class OrderRefundActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {


    @BindView(R.id.tv_visit_detail_order_number)
    TextView tv_visit_detail_order_number;
    @BindView(R.id.tv_visit_detail_merchant_number)
    TextView tv_visit_detail_merchant_number;
    @BindView(R.id.tv_visit_userNum)
    TextView tv_visit_userNum;
    @BindView(R.id.tv_visit_buyTime)
    TextView tv_visit_buyTime;
    @BindView(R.id.tv_visit_order_totalAmount)
    TextView tv_visit_order_totalAmount;
    @BindView(R.id.tv_visit_order_refundAmount)
    TextView tv_visit_order_refundAmount;
    @BindView(R.id.tv_visit_verifyTime)
    TextView tv_visit_verifyTime;
    @BindView(R.id.tv_visit_verifyLeftTime)
    TextView tv_visit_verifyLeftTime;
    @BindView(R.id.tv_visit_lineName)
    TextView tv_visit_lineName;
    @BindView(R.id.et_inputRefundAmount)
    EditText et_inputRefundAmount;
    @BindView(R.id.et_inputRefundReason)
    EditText et_inputRefundReason;
    @BindView(R.id.tv_visit_ticketName)
    TextView tv_visit_ticketName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Progress dialog shown while a refund request is pending. onDestroy sets it to null, so every
     * use checks for null first.
     */
    TimeoutProgressDialog loadingDialog;
    /**
     * Holds every ApiRequest started on this screen, so that onDestroy can dispose all of them at
     * once.
     */
    CompositeDisposable disposables;
    /**
     * The amount and reason are stored when they are checked, so the confirm button's listener
     * sends exactly the values named in the dialog title.
     */
    String refundMoney = null;
    String refundReason = null;
    /**
     * Id of the order passed in; it stays null until initView reads it from the extras.
     */
    Long orderId = null;
    RefundOrderContract.RefundOrderPresenter presenter;
    /**
     * Session token that initView reads once, with an empty default; it is sent with every refund
     * request.
     */
    String token;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visit_order_refund;
    }

    @Override
    protected void initView() {
        tv_title.setText("订单退款");
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            // The order arrives as a Serializable under the key orderInfo, and every label below
            // is filled from it.
            VisitOrderInfo.Data.ListInfo listInfo = (VisitOrderInfo.Data.ListInfo) getIntent().getExtras().getSerializable("orderInfo");
            orderId = listInfo.getId();
            tv_visit_detail_order_number.setText(listInfo.getOrderNum());//订单编号
            tv_visit_detail_merchant_number.setText(listInfo.getMerchantNumber());//商户编号
            tv_visit_order_totalAmount.setText(listInfo.getTotalMoney().toString());//总额
            tv_visit_lineName.setText(listInfo.getLineName());//线路名称
            tv_visit_ticketName.setText(listInfo.getTicketName());//票名称
            // Appending "" turns the number into text. Passed to setText as an int, it would be
            // taken as a string resource id.
            tv_visit_userNum.setText(listInfo.getUserNum() + "");//使用人数
            tv_visit_buyTime.setText(listInfo.getBuyDate());//购票时间
            tv_visit_order_refundAmount.setText(listInfo.getRefundMoney().toString());//已退款
            // A value of -1 shows the fixed unlimited label; any other value is shown with a times
            // suffix, so 3 becomes 3次.
            if (listInfo.getVerifyTime() == -1) {
                tv_visit_verifyTime.setText("无限次");//可核销次数
            } else {
                tv_visit_verifyTime.setText(listInfo.getVerifyTime() + "次");//可核销次数
            }
            if (listInfo.getVerifyLeft() == -1) {
                tv_visit_verifyLeftTime.setText("无限次");//剩余可核销次数
            } else {
                tv_visit_verifyLeftTime.setText(listInfo.getVerifyLeft() + "次");//剩余可核销次数
            }
        }

    }

    @Override
    protected void initData() {
        // The activity itself is the timeout listener, so onTimeout runs when the dialog reports
        // its time limit.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this);
        disposables = new CompositeDisposable();
        this.presenter = new VisitOrderPresenter();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every request that onClick added to the container.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }


    @OnClick({R.id.iv_back, R.id.btn_visit_refundAmount})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_visit_refundAmount:
                // Only emptiness is checked here; the amount is sent as the typed string.
                refundMoney = et_inputRefundAmount.getText().toString();
                if (TextUtils.isEmpty(refundMoney)) {
                    showMessage("请输入退款金额");
                    return;
                }
                refundReason = et_inputRefundReason.getText().toString();
                if (TextUtils.isEmpty(refundReason)) {
                    showMessage("请输入退款原因");
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认退款金额:" + refundMoney + "元");
                // Cancel does nothing beyond the dialog's own dismissal, so no request is made.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each confirmation creates a fresh request. Adding it to disposables
                        // before sending lets onDestroy dispose it even while it is still pending.
                        ApiRequest apiRequest = new ApiRequest();
                        disposables.add(apiRequest);
                        apiRequest.setCallback(requestCallback);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("orderId", orderId);//订单id;
                        params.put("refundMoney", refundMoney);//退款金额;
                        params.put("refundReason", refundReason);//退款原因;
                        // The loading dialog is shown right after the call, and both callback
                        // methods dismiss it.
                        presenter.refundOrder(token, params, apiRequest);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                builder.create().show();

                break;

        }
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only reports the timeout; the request itself stays in disposables.
        showMessage("连接超时，请重试");
    }


    /**
     * Shared by every refund request, and each branch closes the loading dialog first. Code 1
     * closes the screen and reports success, -1 ends the session through SessionUtils, and any
     * other code shows the server's message.
     */
    ApiRequest.ResponseCallback requestCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onResponse(BaseResp resp) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (resp.getCode() == 1) {
                finish();
                showMessage("操作成功");
            } else if (resp.getCode() == -1) {
                SessionUtils.logoutWithToast(OrderRefundActivity.this);
            } else {
                showMessage(resp.getMsg());
            }

        }

        @Override
        public void onError(String message) {
            // Failures arrive here as text, which is shown unchanged after the dialog closes.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showMessage(message);
        }
    };
}
