/*
 * Shows one rental order fetched by its id and lets the user submit a refund for it. initView
 * creates the disposable set, the timeout dialog and the presenter. initData then reads the saved
 * token and the intent's orderId and requests the detail, and the detail callback fills the text
 * views and keeps the deposit and refund figures. The refund button checks both inputs and asks
 * for confirmation, then sends a map that mixes the typed amount and reason with those kept
 * figures. Its callback shows the result and closes the screen only when the code is 1, and both
 * requests share compositeDisposable, which onDestroy disposes.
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
 * 车辆订单详情
 */
public class RentalCarOrderDetailActivity extends BaseActivity implements View.OnClickListener,
                                                                          TimeoutProgressDialog.TimeoutListener,  RefundContract.OrderDetailView{
    /**
     * Each field is assigned by RentalCarOrderDetailActivity_ViewBinding, which looks the view up
     * by the id in its annotation; the fields are null before that binding runs.
     */
    @BindView(R.id.tv_title)                       TextView tv_title;
    @BindView(R.id.tv_bicycle_detail_order_number) TextView tv_orderNum;
    @BindView(R.id.tv_bicycle_detail_merchant_number) TextView tv_merchantNum;
    @BindView(R.id.tv_bicycle_detail_bicycle_number)  TextView tv_bicycleNum;
    @BindView(R.id.tv_bicycle_detail_lease_station)   TextView tv_leaseStation;
    @BindView(R.id.tv_bicycle_detail_also_station)    TextView tv_alsoStation;
    @BindView(R.id.tv_bicycle_detail_order_status)    TextView tv_orderStatus;
    @BindView(R.id.tv_bicycle_detail_order_start_time) TextView tv_startTime;
    @BindView(R.id.tv_bicycle_detail_end_time)         TextView tv_endTime;
    @BindView(R.id.tv_bicycle_detail_order_time)       TextView tv_orderTime;
    @BindView(R.id.tv_bicycle_detail_total_amount)     TextView tv_totalAmount;
    @BindView(R.id.et_inputRefundAmount)               EditText et_input;
    @BindView(R.id.et_inputRefundReason)                EditText et_input_reason;
    @BindView(R.id.tv_bicycle_detail_user_phone)       TextView tv_userPhone;

    /**
     * Holds the observers of both the detail and the refund requests so onDestroy can dispose them
     * together. It is created in initView, which must run before initData or any click uses it.
     */
    CompositeDisposable        compositeDisposable;
    RefundContract.OrderDetailPresenter presenter;
    TimeoutProgressDialog      loadingDialog;

    /**
     * Captured when the refund button is pressed, then read later by the confirm dialog's positive
     * button when it builds the request map.
     */
    String refundAmount         = null;
    String refundReason         = null;
    /**
     * The token comes from SpUtils and orderId from the launching intent, both in initData.
     * deposit and refundMoney are set only by a successful detail response, so they are still null
     * if a refund is confirmed before that response arrives.
     */
    String token               = null;
    String deposit             = null;
    String refundMoney         = null;
    String orderId             = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_order_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added by initData and the refund confirm button, which assumes
        // initView has already set compositeDisposable.
        compositeDisposable.dispose();
        // Dismisses the dialog if it is still showing, then clears the field; every callback
        // checks for null, so any callback that runs afterwards skips the dialog.
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tv_title.setText("订单详情");
        // If no token is saved, the default empty string is used and still passed to the
        // presenter.
        token = (String) SpUtils.getValue("token","");
        // Without extras, orderId stays null and the detail request is made with a null id.
        if (getIntent().getExtras() != null) {
            orderId = (String) getIntent().getExtras().get("orderId");
        }

        //网络请求
        BicycleOrderDetailObserver observer = new BicycleOrderDetailObserver();
        // The observer joins the composite before the request starts, so onDestroy can dispose it
        // whether or not a response has arrived.
        compositeDisposable.add(observer);
        observer.setCallback(orderDetailView);
        presenter.getOrderDetail(token,orderId,observer);
        // Shown after the request is issued; both callbacks below dismiss it first thing.
        if (loadingDialog != null){
            loadingDialog.show();
        }
    }

    /**
     * Handles the detail response. A code of 1 with data fills every view, a code of 1 without
     * data changes nothing, and any other code shows the server message.
     */
    BicycleOrderDetailObserver.BicycleOrderDetailCallback orderDetailView = new BicycleOrderDetailObserver.BicycleOrderDetailCallback() {
        @Override
        public void onSuccess(BicycleOrderDetailInfo result) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

            if (result.getCode() == 1) {
                if (result.getData() != null) {
                    // Concatenating with an empty string turns each value into text, and a null
                    // value appears as the word null.
                    tv_orderNum.setText(""+result.getData().getOrder_number());
                    tv_merchantNum.setText(""+result.getData().getMerchant_number());
                    tv_bicycleNum.setText(""+result.getData().getLicense_plate());
                    tv_leaseStation.setText(""+result.getData().getSite_name());
                    tv_alsoStation.setText(""+result.getData().getReturn_site_name());
                    tv_userPhone.setText(""+result.getData().getPhone());
                    // A status of "1" selects the first label, and every other status value
                    // selects the second.
                    if (result.getData().getOrder_status().equals("1")){
                        tv_orderStatus.setText("已结算");
                    }else {
                        tv_orderStatus.setText("未结算");
                    }
                    tv_startTime.setText(""+result.getData().getStart_time());
                    tv_endTime.setText(""+result.getData().getEnd_time());
                    // The long duration is cast to int before formatting. The cast keeps only the
                    // low 32 bits, so a value above 2147483647 wraps around to a negative number.
                    tv_orderTime.setText(SessionUtils.formatDuration((int) result.getData().getOrder_when_long()));
                    tv_totalAmount.setText(result.getData().getTotal_money()+"元");
                    // Kept as strings for the refund map; String.valueOf gives the text null if a
                    // getter returns a null object.
                    deposit = String.valueOf(result.getData().getDeposit());
                    refundMoney = String.valueOf(result.getData().getRefund_money());
                }
            } else {
                showMessage(result.getMsg());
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


    /**
     * Handles the refund response. The dialog title is fixed for code 1 and is the server message
     * otherwise, and the same check inside the button decides whether confirming closes this
     * screen.
     */
    BaseRespOrErrorObserver.BaseRespOrErrorCallback refundView = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {
        @Override
        public void onSuccess(BaseResp result) {
            if (loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(RentalCarOrderDetailActivity.this);
            if (result.getCode() == 1) {
                builder.setTitle("已退款");
            } else {
                builder.setTitle(result.getMsg());
            }

            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only a successful refund finishes the activity. On failure the button just
                    // closes the dialog, so the typed amount and reason stay in place for another
                    // attempt.
                    if (result.getCode() ==1){
                        RentalCarOrderDetailActivity.this.finish();
                    }
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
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

    /**
     * The binding class routes clicks on the back icon and the refund button here.
     */
    @OnClick({R.id.iv_back,R.id.btn_bicycle_refundAmount})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_bicycle_refundAmount:
                // The amount is checked only for emptiness, so any non-empty text is sent as
                // totalMoney.
                refundAmount = et_input.getText().toString();
                if (TextUtils.isEmpty(refundAmount)){
                    showMessage("请输入退款金额");
                    return;
                }
                refundReason = et_input_reason.getText().toString();
                if (TextUtils.isEmpty(refundReason)){
                    showMessage("请输入退款原因");
                    return;
                }
                // Nothing is sent until the user confirms; cancel does nothing and leaves both
                // inputs as typed.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认退款金额:"+refundAmount+"元");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseRespOrErrorObserver observer = new BaseRespOrErrorObserver();
                        compositeDisposable.add(observer);
                        observer.setCallback(refundView);
                        // totalMoney carries the typed refund amount, while deposit and
                        // refundMoney are the strings saved from the detail response.
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("orderId",orderId);
                        map.put("totalMoney",refundAmount);
                        map.put("deposit",deposit);
                        map.put("refundMoney",refundMoney);
                        map.put("refundReason",refundReason);
                        presenter.updateOrder(token,map,observer);
                        if (loadingDialog != null){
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
    protected void initView() {
        compositeDisposable = new CompositeDisposable();
        // The timeout value passed is 30 * 1000 = 30000, with onTimeout as the listener; onTimeout
        // only shows a message.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000, this::onTimeout);
        // The contract type hides the concrete presenter, and the only calls made on it are
        // getOrderDetail and updateOrder.
        presenter = new BicycleOrderPresenter();
    }
    /**
     * This override and the other empty ones satisfy the view contracts; nothing in this class
     * calls them.
     */
    @Override
    public void onLoadingShow() {
    }

    @Override
    public void onLoadingDismiss() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请稍后再试");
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
