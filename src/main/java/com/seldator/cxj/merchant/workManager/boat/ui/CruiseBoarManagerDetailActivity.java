/*
 * Shows the details of one boat, fetched through BicycleManagePresenter, and lets the user list
 * it, unlist it or end its order. initData reads the token and a boat number from the intent, then
 * loadDetail requests the details; detailCallback fills the views and stores boatId, which the
 * status and end-order requests send later. Every request's observer is added to the disposables,
 * which onDestroy disposes. Because initPresenter creates the disposables and the presenter, it
 * must run before initData calls loadDetail.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import app.bicycle.presenter.BicycleManagePresenter;

import app.bicycle.contract.BicycleContract;

public class CruiseBoarManagerDetailActivity extends BaseActivity implements View.OnClickListener, BicycleContract.View2 , TimeoutProgressDialog.TimeoutListener {

    /**
     * These views are assigned by CruiseBoarManagerDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_manager_boat_detail_carNum)
    TextView tv_manager_boat_detail_carNum;
    @BindView(R.id.tv_boat_status_detail)
    TextView tv_boat_status_detail;
    @BindView(R.id.tv_manager_boat_useTime)
    TextView tv_manager_boat_useTime;
    @BindView(R.id.et_boat_pledge)
    TextView et_boat_pledge;
    @BindView(R.id.et_boat_initiatePrice)
    TextView et_boat_initiatePrice;
    @BindView(R.id.et_boat_exercisePrice)
    TextView et_boat_exercisePrice;
    @BindView(R.id.tv_boat_MaximumCapacity_Detail)
    TextView tv_boat_MaximumCapacity_Detail;
    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;
    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;

    /**
     * Set only from a successful detail reply. updateStatus and the end-order request send
     * whatever value it holds when the button is pressed.
     */
    String boatId = null;
    /**
     * Taken from the intent in initData. loadDetail uses it only while boatId is still null.
     */
    String carNum = null;
    /**
     * Read from SpUtils with an empty-string default and sent with every presenter call.
     */
    String token = null;
    /**
     * Built in initPresenter with a 30000 ms timeout that reports to onTimeout. Only the end-order
     * request shows it, and only endOrderCallback or onDestroy dismisses it.
     */
    private TimeoutProgressDialog loadingDialog;
    BicycleContract.Presenter presenter;

    /**
     * Collects every observer this screen creates, so onDestroy can cancel all pending requests at
     * once.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Looks the boat up by boatId when it is known, otherwise by carNum. If both are null, no
     * request is sent, although the observer has still been added to the disposables.
     */
    void loadDetail(){
        BicycleDetailObserver bicycleDetailObserver = new BicycleDetailObserver();
        disposables.add(bicycleDetailObserver);
        // The callback is attached before the request starts, so even a reply delivered at once
        // finds it set.
        bicycleDetailObserver.setCallback(detailCallback);
        if (boatId != null) {
            presenter.getBicycleDetail(token,boatId,null,"5", bicycleDetailObserver);
        } else {
            if (carNum != null) {
                presenter.getBicycleDetail(token,null,carNum,"5", bicycleDetailObserver);
            }
        }
    }

    BicycleDetailObserver.BicycleDetailCallback detailCallback = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onError(String message) {
            // Empty or null messages are dropped, so a failure with no message shows nothing.
            if (!TextUtils.isEmpty(message))
                showToast(message);
        }

        @Override
        public void onSuccess(BicycleDetailInfo bicycleDetailInfo) {
            // Only code 1 counts as success. Every other code, including -1, just shows the server
            // message here; unlike statusCallback, this does not log out on -1.
            if (bicycleDetailInfo.getCode() == 1) {
                if (bicycleDetailInfo.getData() != null) {
                    // Replaces boatId with the server's id, so later status and end-order requests
                    // have an id even when the screen was opened by carNum.
                    boatId = bicycleDetailInfo.getData().getId();
                    et_boat_pledge.setText(bicycleDetailInfo.getData().getDeposit() + "元");
                    tv_manager_boat_detail_carNum.setText("游船号:" + bicycleDetailInfo.getData().getLicense_plate());
                    tv_boat_MaximumCapacity_Detail.setText(bicycleDetailInfo.getData().getLimit_number() + "人/辆");
                    long startTime = bicycleDetailInfo.getData().getStart_time();
                    String billingType = bicycleDetailInfo.getData().getBilling_type();
                    // Billing type "2" shows the start price per start_time minutes and the unit
                    // price per unit_time minutes; for example, a start price of 10 with a start
                    // time of 30 reads "10元/30分钟". Type "3" hides the travelling-price row and
                    // shows the once price per use. Any other value, including null, hides both
                    // price rows.
                    if (billingType != null && "2".equals(billingType)) {
                        et_boat_initiatePrice.setText(bicycleDetailInfo.getData().getStart_price() + "元" + "/" + startTime + "分钟");
                        et_boat_exercisePrice.setText(bicycleDetailInfo.getData().getUnit_price() + "元" + "/" + bicycleDetailInfo.getData().getUnit_time() + "分钟");
                    } else if (billingType != null && "3".equals(billingType)) {
                        rl_travelingPrice.setVisibility(View.GONE);
                        et_boat_initiatePrice.setText(bicycleDetailInfo.getData().getOnce_price() + "元" + "/次");
                    } else {
                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }
                    // Shows the listed text (已上架) for "1" and the unlisted text (已下架) for any
                    // other value.
                    if (bicycleDetailInfo.getData().getIs_shelves().equals("1")) {
                        tv_boat_status_detail.setText("已上架");
                    } else {
                        tv_boat_status_detail.setText("已下架");
                    }
                    // The normal colour is set first, so only the in-use case below leaves the
                    // text red.
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    // Checked after the shelf state, so a boat in use shows 使用中 in red instead of
                    // its listed or unlisted text.
                    if (bicycleDetailInfo.getData().getCar_status().equals("1")) {
                        tv_boat_status_detail.setText("使用中");
                        tv_boat_status_detail.setTextColor(getResources().getColor(R.color.map_red));
                    }
                } else {
                    showToast("没有该游船");
                }
            } else {
                showToast(bicycleDetailInfo.getMsg());
            }
        }
    };

    /**
     * Called by onClick with "1" for the up button and "0" for the down button. It sends that
     * value with the current boatId through presenter.bindBicycle.
     */
    void updateStatus(String status) {
        ResultObserver observer = new ResultObserver();
        disposables.add(observer);
        observer.setCallback(statusCallback);
        presenter.bindBicycle(token, status, boatId, observer);
    }

    ResultObserver.ResultCallback statusCallback = new ResultObserver.ResultCallback() {
        @Override
        public void onError(String message) {
            if (!TextUtils.isEmpty(message))
                showToast(message);
        }

        @Override
        public void onSuccess(BaseResp baseInfo) {
            // On code 1, data "1" or "0" updates the status text and shows a toast; any other data
            // leaves the view as it is. Code -1 logs the user out through SessionUtils, and any
            // other code shows the server message.
            if (baseInfo.getCode() == 1) {
                if (baseInfo.getData().equals("1")) {
                    tv_boat_status_detail.setText("已上架");
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showToast("已上架");
                } else if (baseInfo.getData().equals("0")) {
                    tv_boat_status_detail.setText("已下架");
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showToast("已下架");
                }
            } else if (baseInfo.getCode() == -1) {
                SessionUtils.logoutWithToast(CruiseBoarManagerDetailActivity.this);
            } else {
                showToast(baseInfo.getMsg());
            }
        }
    };

    ActionResultObserver.ActionResultCallback endOrderCallback = new ActionResultObserver.ActionResultCallback() {
        @Override
        public void onError(String message) {
            // The loading dialog shown on confirm is closed here when the request fails.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Only null is skipped, so an empty message still produces a toast, unlike the other
            // callbacks.
            if (message != null) {
                showToast(message);
            }
        }

        @Override
        public void onSuccess(BaseResp baseInfo) {
            // The loading dialog is closed on a server reply here, and in onError on a network
            // error.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Code 1 shows an "order ended" dialog whose button only closes it. Code -1 logs out,
            // and any other code shows a dialog titled with the server message.
            if (baseInfo.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoarManagerDetailActivity.this);
                builder.setTitle("订单已结束");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            } else if (baseInfo.getCode() == -1) {
                SessionUtils.logoutWithToast(CruiseBoarManagerDetailActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoarManagerDetailActivity.this);
                builder.setTitle(baseInfo.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        }
    };

    @Override
    protected void initData() {
        tv_title.setText("游船管理");
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("qr_scan_result") != null) {
                String scanResult = getIntent().getExtras().getString("qr_scan_result");
                // Requires both "=" and "&", so a result such as "no=B12", which has no "&", is
                // rejected and gets the dialog below.
                if (scanResult.contains("=") && scanResult.contains("&") && scanResult.split("&")[0].split("=").length > 1) {
                    // the boat number is the value of the first "key=value" pair
                    String[] data = getIntent().getExtras().getString("qr_scan_result").split("&");
                    // For example, "no=B12&x=1" yields "B12". A first pair with no value, such as
                    // "a&b=c", gets the dialog below instead.
                    carNum = data[0].split("=")[1];
                } else {
                    // Confirm closes the whole screen. Cancel only closes the dialog and leaves
                    // the screen open with no boat number.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("游船号不合法");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }
            } else if (getIntent().getExtras().get("carNum") != null) {
                carNum = (String) getIntent().getExtras().get("carNum");
            }

        }

        // Runs in every branch, even after the invalid-number dialog. With boatId and carNum both
        // null, loadDetail sends no request.
        loadDetail();
    }

    /**
     * The four ids listed here are the views CruiseBoarManagerDetailActivity_ViewBinding attaches
     * to this method; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_manager_boat_up, R.id.btn_manager_boat_down, R.id.btn_manager_boat_endOrder})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_boat_up:
                updateStatus("1");
                break;
            case R.id.btn_manager_boat_down:
                updateStatus("0");
                break;
            case R.id.btn_manager_boat_endOrder:
                // Builds a dialog that asks for a reason before the order is ended.
                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoarManagerDetailActivity.this);
                final View returnView = LayoutInflater.from(CruiseBoarManagerDetailActivity.this).inflate(R.layout.view_return_bicycle_order, null);
                final EditText text = (EditText) returnView.findViewById(R.id.et_return_reason_dialog);
                Button cancel = (Button) returnView.findViewById(R.id.btn_cancelReturn_dialog);
                Button confirm = (Button) returnView.findViewById(R.id.btn_confirmReturn_dialog);
                AlertDialog dialog = builder.create();
                // show() comes before setContentView, so the custom layout replaces the content
                // the AlertDialog sets up when it is first shown.
                dialog.show();
                dialog.setContentView(returnView);
                // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text field.
                // Clearing the flag and forcing the keyboard visible lets the reason EditText
                // receive input.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty reason keeps the dialog open with a prompt, and no request is
                        // sent.
                        if (TextUtils.isEmpty(text.getText().toString())) {
                            showToast("请输入原因");
                        } else {
                            // The observer is registered and given endOrderCallback before the
                            // request starts, then the loading dialog is shown and the input
                            // dialog closed.
                            ActionResultObserver actionResultObserver = new ActionResultObserver();
                            disposables.add(actionResultObserver);
                            actionResultObserver.setCallback(endOrderCallback);
                            presenter.updateBicycleState(token, boatId, text.getText().toString(), actionResultObserver);
                            // The loading dialog stays up until endOrderCallback dismisses it. If
                            // no reply arrives within 30000 ms, onTimeout shows a timeout toast.
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                            dialog.dismiss();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPresenter() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new BicycleManagePresenter();
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this);
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请稍后再试");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_manager_detail;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing every observer stops pending replies from reaching callbacks that touch views
        // after the activity is gone.
        disposables.dispose();
        // A dialog still showing is dismissed before the reference is dropped.
        if(loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
