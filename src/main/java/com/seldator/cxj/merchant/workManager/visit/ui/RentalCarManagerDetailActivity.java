/*
 * Shows one rental car's details and lets the user put it on or off the shelf or end its current
 * order. The car comes from intent extras: an id, a car number, or a number taken from a scanned
 * code. Every request goes to the presenter with a new observer that is added to
 * compositeDisposable and wired to one of the three callback fields, and those callbacks update
 * the views or show toasts and dialogs. carId is shared state: it is read from the extras or
 * filled in by the detail response, and the shelf and end-order requests then use it.
 * loadCarDetail needs the presenter and disposable created in initPresenter, and onDestroy
 * disposes every observer at once.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleManagePresenter;

import app.bicycle.contract.BicycleContract;

public class RentalCarManagerDetailActivity extends BaseActivity implements View.OnClickListener, BicycleContract.View2, TimeoutProgressDialog.TimeoutListener {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_manager_rental_car_detail_carNum)
    TextView tv_manager_rental_car_detail_carNum;
    @BindView(R.id.tv_rental_car_status_detail)
    TextView tv_rental_car_status_detail;
    @BindView(R.id.tv_manager_rental_car_useTime)
    TextView tv_manager_rental_car_useTime;
    @BindView(R.id.tv_manager_rental_car_pre_money)
    TextView tv_manager_rental_car_pre_money;
    @BindView(R.id.et_rental_car_pledge)
    TextView et_rental_car_pledge;//押金
    @BindView(R.id.et_rental_car_initiatePrice)
    TextView et_rental_car_initiatePrice;//起始价
    @BindView(R.id.et_rental_car_exercisePrice)
    TextView et_rental_car_exercisePrice;//行驶价
    @BindView(R.id.tv_rental_car_MaximumCapacity_Detail)
    TextView tv_rental_car_MaximumCapacity_Detail;//最大容载
    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;
    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;

    /**
     * Created in initPresenter; every observer made on this screen is added here so onDestroy can
     * dispose of them together.
     */
    CompositeDisposable compositeDisposable;
    BicycleContract.Presenter presenter;
    private TimeoutProgressDialog loadingDialog;

    /**
     * At most one of these is set from the extras; carId is replaced by the id in the detail
     * response, so later actions use the server's id even when the screen was opened by number.
     */
    String carId = null, carNum = null;
    String token = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rental_car_manager_activity;
    }

    @Override
    protected void initData() {
        tv_title.setText("游览车租赁管理");
        // Read once with an empty-string default and passed unchanged to every presenter call.
        token = (String) SpUtils.getValue("token", "");
        // Extras are checked in a fixed order (carId, then qr_scan_result, then carNum), and only
        // the first key that is present is used.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("carId") != null) {
                carId = (String) getIntent().getExtras().get("carId");
            } else if (getIntent().getExtras().getString("qr_scan_result") != null) {
                String code = getIntent().getExtras().getString("qr_scan_result");
                String role = (String) SpUtils.getValue("auth", "");
                // Example: a code "no=A123&x=1" is cut at the first "&" to "no=A123", and
                // splitting that on "=" gives ["no", "A123"], so carNum becomes "A123". The split
                // runs before the checks, so a code without "&" is split as a whole.
                String[] parts = code.split("&")[0].split("=");
                // All four conditions must hold, including that the "auth" preference contains
                // "122".
                if (code.contains("=") && code.contains("&") && role.contains("122") && parts.length > 1) {
                    // A code whose part before the first "&" holds no "=" or nothing after it
                    // falls through to the invalid-code dialog below.
                    carNum = parts[1];
                } else {
                    // Both buttons close the screen. initData still reaches loadCarDetail with
                    // neither carId nor carNum set, so no detail request is sent.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RentalCarManagerDetailActivity.this);
                    builder.setTitle("车辆编号不合法");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.create().show();
                }
            } else if (getIntent().getExtras().get("carNum") != null) {
                carNum = (String) getIntent().getExtras().get("carNum");
            }
        }
        loadCarDetail();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        compositeDisposable = new CompositeDisposable();
        presenter = new BicycleManagePresenter();
        // The dialog gets a 30,000 ms timeout and reports it to this activity's onTimeout; only
        // the end-order action shows it.
        loadingDialog = TimeoutProgressDialog.create(
                this, 30 * 1000, this);
    }


    @Override
    @OnClick({R.id.iv_back,
            R.id.btn_manager_rental_car_up,
            R.id.btn_manager_rental_car_down,
            R.id.btn_manager_rental_car_endOrder})
    public void onClick(View v) {
        // Every action except back is confirmed in a dialog first; the cancel buttons have empty
        // handlers, so they only close the dialog.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_rental_car_up:
                AlertDialog.Builder builder = new AlertDialog.Builder(RentalCarManagerDetailActivity.this);
                builder.setTitle("确认上架");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The strings "1" and "0" sent here are the same values carStatusCallback
                        // compares the response data against.
                        setShelfStatus("1");
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_manager_rental_car_down:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(RentalCarManagerDetailActivity.this);
                builder1.setTitle("确认下架");
                builder1.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setShelfStatus("0");
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder1.create().show();
                break;
            case R.id.btn_manager_rental_car_endOrder:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(RentalCarManagerDetailActivity.this);
                builder2.setTitle("确认结束订单");
                builder2.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActionResultObserver endOrderObserver = new ActionResultObserver();
                        compositeDisposable.add(endOrderObserver);
                        endOrderObserver.setCallback(endOrderCallback);
                        // The third argument is passed as null. The loading dialog is shown after
                        // the request starts, and endOrderCallback dismisses it on both success
                        // and error.
                        presenter.updateBicycleState(token, carId, null, endOrderObserver);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder2.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * 设置车状态
     */
    void setShelfStatus(String status) {
        // Uses carId. When the screen was opened by number, carId is only known once the detail
        // response has arrived.
        ResultObserver shelfObserver = new ResultObserver();
        compositeDisposable.add(shelfObserver);
        shelfObserver.setCallback(carStatusCallback);
        presenter.bindBicycle(token, status, carId, shelfObserver);
    }

    /**
     * 查询车辆详情
     */
    void loadCarDetail() {
        // The observer is registered even when neither identifier is set and no request follows.
        BicycleDetailObserver detailObserver = new BicycleDetailObserver();
        compositeDisposable.add(detailObserver);
        detailObserver.setCallback(bicycleDetailCallback);
        // carId wins over carNum when both are set; the same fixed "10" argument is sent either
        // way.
        if (carId != null) {
            presenter.getBicycleDetail(token, carId, null, "10", detailObserver);
        } else if (carNum != null) {
            presenter.getBicycleDetail(token, null, carNum, "10", detailObserver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added above. The loading dialog is then dismissed and dropped so
        // it does not outlive the window.
        compositeDisposable.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    /**
     * Code 1 with data fills in the views and stores the returned id in carId. Code 1 without data
     * shows "no such car", and any other code shows the server message.
     */
    BicycleDetailObserver.BicycleDetailCallback bicycleDetailCallback = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onSuccess(BicycleDetailInfo info) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    carId = info.getData().getId();
                    et_rental_car_pledge.setText(info.getData().getDeposit() + "元");
                    tv_manager_rental_car_detail_carNum.setText("车辆编号:" + info.getData().getLicense_plate());
                    tv_rental_car_MaximumCapacity_Detail.setText(info.getData().getLimit_number() + "人/辆");
                    long start_time = info.getData().getStart_time();//起始时间(分钟)

                    String billing_type = info.getData().getBilling_type();
                    // Billing type "2" fills both price rows. Type "3" shows a single per-use
                    // price in the start-price row and hides the travel row. Anything else,
                    // including null, hides both rows.
                    if (billing_type != null && "2".equals(billing_type)) {
                        et_rental_car_initiatePrice.setText(info.getData().getStart_price() + "元/" + start_time + "分钟");
                        et_rental_car_exercisePrice.setText(info.getData().getUnit_price() + "元/" + info.getData().getUnit_time() + "分钟");
                    } else if (billing_type != null && "3".equals(billing_type)) {
                        rl_travelingPrice.setVisibility(View.GONE);
                        et_rental_car_initiatePrice.setText(info.getData().getOnce_price() + "元/次");
                    } else {
                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }
                    // The shelf status and its colour are set first and the time and cost views
                    // are hidden. An in-use car then overrides the label with "使用中" and may reveal
                    // those views again.
                    if (info.getData().getIs_shelves().equals("1")) {
                        tv_rental_car_status_detail.setText("已上架");
                    } else {
                        tv_rental_car_status_detail.setText("已下架");
                    }
                    tv_rental_car_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    tv_manager_rental_car_useTime.setVisibility(View.GONE);
                    tv_manager_rental_car_pre_money.setVisibility(View.GONE);

                    if (info.getData().getCar_status().equals("1")) {//使用中
                        tv_rental_car_status_detail.setText("使用中");
                        tv_rental_car_status_detail.setTextColor(getResources().getColor(R.color.map_red));
                        long orderWhenLong = info.getData().getOrderWhenLong();//已使用时长
                        // A zero duration leaves the time and cost views hidden, even though the
                        // car shows as in use.
                        if (orderWhenLong != 0) {
                            StringBuilder sb = new StringBuilder();
                            int i = 2;//循环两次除60取余，拼成时:分:秒
                            // Example: 3725 gives 5 (remainder "5", leaving 62), then 2 followed
                            // by ":" (leaving 1), so sb is "2:5". The leftover 1 is prefixed to
                            // give "1:2:5"; fields are not zero-padded.
                            while (i > 0) {
                                sb.insert(0, orderWhenLong % 60 + (i % 2 == 1 ? ":" : ""));
                                orderWhenLong /= 60;
                                i--;
                            }
                            tv_manager_rental_car_useTime.setText(sb.insert(0, orderWhenLong + ":").toString());
                            tv_manager_rental_car_useTime.setTextColor(getResources().getColor(R.color.map_red));
                            tv_manager_rental_car_useTime.setVisibility(View.VISIBLE);
                            tv_manager_rental_car_pre_money.setText("预计费用:" + info.getData().getTotalMoney() + "元");
                            tv_manager_rental_car_pre_money.setTextColor(getResources().getColor(R.color.map_red));
                            tv_manager_rental_car_pre_money.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showToast("没有该车辆");
                }
            } else {
                showToast(info.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }
    };

    /**
     * Code 1 updates the label only when the data is "1" or "0", and any other data changes
     * nothing. Code -1 logs the session out, and any other code shows the server message.
     */
    ResultObserver.ResultCallback carStatusCallback = new ResultObserver.ResultCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (resp.getCode() == 1) {
                if (resp.getData().equals("1")) {
                    tv_rental_car_status_detail.setText("已上架");
                    tv_rental_car_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showToast("已上架");
                } else if (resp.getData().equals("0")) {
                    tv_rental_car_status_detail.setText("已下架");
                    tv_rental_car_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showToast("已下架");
                }
            } else if (resp.getCode() == -1) {
                SessionUtils.logoutWithToast(RentalCarManagerDetailActivity.this);
            } else {
                showToast(resp.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }
    };

    /**
     * The loading dialog is dismissed before the code is checked. Success and ordinary failure
     * both show a dialog whose only button closes the screen, while code -1 logs out instead.
     */
    ActionResultObserver.ActionResultCallback endOrderCallback = new ActionResultObserver.ActionResultCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (resp.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RentalCarManagerDetailActivity.this);
                builder.setTitle("订单已结束");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            } else if (resp.getCode() == -1) {
                SessionUtils.logoutWithToast(RentalCarManagerDetailActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(RentalCarManagerDetailActivity.this);
                builder.setTitle(resp.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String msg) {
            // Unlike the other callbacks, an empty message still produces a toast here; the
            // loading dialog is dismissed as in onSuccess.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (msg != null) {
                showToast(msg);
            }
        }
    };

    /**
     * The four View2 methods are left empty; loading on this screen is shown through loadingDialog
     * directly.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a toast here. It neither dismisses the dialog nor touches the pending
        // request.
        showToast("连接超时，请稍后再试");
    }


    @Override
    public void onRetry() {

    }

}
