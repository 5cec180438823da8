/*
 * Shows one rental order's details and lets a user with the right auth entry submit a refund for
 * it. initData reads the token and auth string from SpUtils and orderId and orderType from the
 * intent extras. It relabels the captions for order type "2" or "4", hides the refund inputs when
 * the auth check fails, then requests the detail through the presenter. detailCallback fills the
 * views and keeps deposit and refundMoney, which the refund request sends back later. The refund
 * button checks both inputs, asks for confirmation, then calls presenter.updateOrder with
 * refundCallback. Every observer goes into disposables, which onDestroy disposes, and both
 * callbacks dismiss the shared progressDialog.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import app.bicycle.presenter.BicycleOrderPresenter;

import app.bicycle.contract.RefundContract;

/**
 * Acts as its own click listener, progress-dialog timeout listener and order-detail view; the
 * results of the two requests are handled by the callback fields below.
 */
public class CruiseBoatOrderDetailActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, RefundContract.OrderDetailView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_boat_detail_order_number)
    TextView tv_orderNum;
    @BindView(R.id.tv_boat_detail_merchant_number)
    TextView tv_merchantNum;
    @BindView(R.id.tv_boat_detail_bicycle_number)
    TextView tv_bicycleNum;
    @BindView(R.id.tv_boat_detail_bicycleNum)
    TextView tv_boat_detail_bicycleNum;
    @BindView(R.id.tv_boat_detail_lease_station)
    TextView tv_leaseStation;
    @BindView(R.id.tv_boat_detail_leaseStation)
    TextView tv_boat_detail_leaseStation;
    @BindView(R.id.tv_boat_detail_also_station)
    TextView tv_alsoStation;
    @BindView(R.id.tv_boat_detail_alsoStation)
    TextView tv_boat_detail_alsoStation;
    @BindView(R.id.tv_boat_detail_order_status)
    TextView tv_orderStatus;
    @BindView(R.id.tv_boat_detail_order_start_time)
    TextView tv_startTime;
    @BindView(R.id.tv_boat_detail_end_time)
    TextView tv_endTime;
    @BindView(R.id.tv_boat_detail_order_time)
    TextView tv_orderTime;
    @BindView(R.id.tv_boat_detail_total_amount)
    TextView tv_totalAmount;
    @BindView(R.id.et_inputRefundAmount)
    EditText et_input;
    @BindView(R.id.et_inputRefundReason)
    EditText et_input_reason;
    @BindView(R.id.tv_inputRefundAmount)
    TextView tv_inputRefundAmount;
    @BindView(R.id.tv_inputRefundReason)
    TextView tv_inputRefundReason;
    @BindView(R.id.btn_boat_refundAmount)
    Button btn_boat_refundAmount;
    @BindView(R.id.tv_boat_detail_user_phone)
    TextView tv_phone;

    /**
     * orderId and orderType come from the intent extras and token from SpUtils. refundAmount and
     * refundReason are copied from the inputs on each refund tap, while deposit and refundMoney
     * stay null until a successful detail response with data sets them.
     */
    String orderId, orderType, refundAmount = null, refundReason = null, token = null, deposit = null, refundMoney = null;
    RefundContract.OrderDetailPresenter presenter;
    TimeoutProgressDialog progressDialog;
    CompositeDisposable disposables;

    @OnClick({R.id.iv_back, R.id.btn_boat_refundAmount})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_boat_refundAmount:
                // The amount is kept as the raw typed text and is not parsed, so typing "12.5"
                // sends "12.5" as totalMoney and shows it in the confirmation title.
                refundAmount = et_input.getText().toString();
                // TextUtils.isEmpty is true for both null and "", so an empty field stops here
                // with a toast and no dialog opens.
                if (TextUtils.isEmpty(refundAmount)) {
                    showToast("请输入退款金额");
                    return;
                }
                refundReason = et_input_reason.getText().toString();
                if (TextUtils.isEmpty(refundReason)) {
                    showToast("请输入退款原因");
                    return;
                }
                // The request is sent only from the positive button, so cancelling the dialog
                // leaves everything unchanged.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认退款金额:" + refundAmount + "元");//提示框标题
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置取消按钮
                    @Override
                    public void onClick( DialogInterface arg0, int arg1) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each confirmation makes a fresh observer and adds it to disposables, so
                        // onDestroy can cancel any refund still in flight.
                        BaseRespOrErrorObserver refundObserver = new BaseRespOrErrorObserver();
                        disposables.add(refundObserver);
                        refundObserver.setCallback(refundCallback);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("orderId",orderId);
                        // totalMoney carries the typed amount, while deposit and refundMoney are
                        // the strings saved from the last detail response; before that response
                        // arrives they go into the map as null.
                        params.put("totalMoney",refundAmount);
                        params.put("deposit",deposit);
                        params.put("refundMoney",refundMoney);
                        params.put("refundReason",refundReason);
                        presenter.updateOrder(token, params, refundObserver);
                        // The progress dialog is shown after the request is issued, and
                        // refundCallback dismisses it on either outcome.
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the order-detail response; the loading dialog is dismissed first, whatever the
     * result.
     */
    BicycleOrderDetailObserver.BicycleOrderDetailCallback detailCallback = new BicycleOrderDetailObserver.BicycleOrderDetailCallback() {
        @Override
        public void onSuccess(BicycleOrderDetailInfo info) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Only code 1 fills the views, and any other code shows the server's msg. A code-1
            // response with null data changes nothing and shows no message.
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    // Concatenating with "" turns each value, whatever its type, into text for
                    // setText.
                    tv_orderNum.setText(""+info.getData().getOrder_number());
                    tv_merchantNum.setText(""+info.getData().getMerchant_number());
                    tv_bicycleNum.setText(""+info.getData().getLicense_plate());
                    tv_leaseStation.setText(""+info.getData().getSite_name());
                    tv_alsoStation.setText(""+info.getData().getReturn_site_name());
                    tv_phone.setText(""+info.getData().getPhone());
                    // Only an order_status equal to "1" shows the first label, and every other
                    // value shows the second.
                    if(info.getData().getOrder_status().equals("1")){
                        tv_orderStatus.setText("已结算");
                    }else{
                        tv_orderStatus.setText("未结算");
                    }
                    tv_startTime.setText("" + info.getData().getStart_time());
                    tv_endTime.setText("" + info.getData().getEnd_time());
                    // The duration is cast to int before formatting, so a value above
                    // Integer.MAX_VALUE would wrap around.
                    tv_orderTime.setText(SessionUtils.formatDuration((int)info.getData().getOrder_when_long()));
                    tv_totalAmount.setText(info.getData().getTotal_money()+"元");
                    // String.valueOf stores these as text for the refund map, so they are sent
                    // exactly as the detail response gave them.
                    deposit = String.valueOf(info.getData().getDeposit());
                    refundMoney = String.valueOf(info.getData().getRefund_money());
                }
            } else {
                showToast(info.getMsg());
            }
        }

        @Override
        public void onError(String message) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A null message dismisses the dialog but shows no toast.
            if (message != null) {
                showToast(message);
            }
        }
    };

    /**
     * Handles the refund response by always showing a result dialog: a fixed title for code 1,
     * otherwise the server's msg.
     */
    BaseRespOrErrorObserver.BaseRespOrErrorCallback refundCallback = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatOrderDetailActivity.this);
            if(resp.getCode() ==1){
                builder.setTitle( "已退款");
            }else{
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The activity closes only after a successful refund is acknowledged, so after
                    // a failure the user stays on the page with the inputs kept.
                    if (resp.getCode() == 1){
                        finish();
                    }
                }
            });
            builder.create().show();
        }
        @Override
        public void onError(String message) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (message != null) {
                showToast(message);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_order_detial;
    }

    @Override
    protected void initView() {
        // initData uses disposables, presenter and progressDialog, so this must run before it.
        disposables = new CompositeDisposable();
        // The dialog is given 30000L and onTimeout as its listener; onTimeout only shows a toast,
        // and the request stays pending.
        progressDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        presenter = new BicycleOrderPresenter();
    }

    @Override
    protected void bindEvents() {

    }

    @Override
    protected void initData() {
        tv_title.setText("订单详情");
        // auth is needed only for the checks below, so it stays local, while token is kept in a
        // field for the later refund request.
        final String auth = (String) SpUtils.getValue("auth", "");
        token = (String) SpUtils.getValue("token", "");
        // Without extras, orderId and orderType stay null.
        if (getIntent().getExtras() != null) {
            orderId = (String) getIntent().getExtras().get("orderId");
            orderType = (String) getIntent().getExtras().get("orderType");
        }
        // Types "2" and "4" each change the item-number and station captions and check a different
        // auth entry. Any other type keeps the layout's captions and leaves the refund controls
        // visible.
        if (orderType.equals("2")) {
            tv_boat_detail_bicycleNum.setText("游船号");
            tv_boat_detail_leaseStation.setText("租船站点");
            tv_boat_detail_alsoStation.setText("还船站点");
            // contains is a substring test, so an auth value such as "5,62,9" passes; passing
            // keeps the refund controls and failing hides all five.
            if (auth.contains("62")) {

            } else {
                tv_inputRefundAmount.setVisibility(View.GONE);
                tv_inputRefundReason.setVisibility(View.GONE);
                et_input.setVisibility(View.GONE);
                et_input_reason.setVisibility(View.GONE);
                btn_boat_refundAmount.setVisibility(View.GONE);

            }
        }else if (orderType.equals("4")) {
            tv_boat_detail_bicycleNum.setText("帐篷编号");
            tv_boat_detail_leaseStation.setText("租赁站点");
            tv_boat_detail_alsoStation.setText("还租站点");
            if (auth.contains("144")) {

            } else {
                tv_inputRefundAmount.setVisibility(View.GONE);
                tv_inputRefundReason.setVisibility(View.GONE);
                et_input.setVisibility(View.GONE);
                et_input_reason.setVisibility(View.GONE);
                btn_boat_refundAmount.setVisibility(View.GONE);
            }
        }
        // Set up the same way as the refund observer, so onDestroy can cancel this request too.
        BicycleOrderDetailObserver detailObserver = new BicycleOrderDetailObserver();
        disposables.add(detailObserver);
        detailObserver.setCallback(detailCallback);
        // The progress dialog is shown after the request starts, and the detail callback's
        // onSuccess dismisses it.
        presenter.getOrderDetail(token, orderId, detailObserver);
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
    public void onRefreshComplete() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onLoginExpired() {

    }
}
