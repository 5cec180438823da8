/*
 * Shows one managed car's details and runs the staff actions on it: listing and delisting, power
 * commands, locating, calling the rider, refunds, moving the car to another site, a device
 * command, and handing off to a Bluetooth screen. Each action builds a fresh observer, adds it to
 * the shared disposables, gives it one of the callback fields, and passes it to a presenter call
 * together with the stored token and car id. carInfoListener fills the ids, order id, prices,
 * phone and Bluetooth fields from the car detail, and later actions read them. initData must
 * create the presenters and disposables before any request is sent.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BaseRespOrErrorObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleLocationObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.OperationResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.OrderObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.SiteDataObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.StatusResultObserver;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.ExamineBiCycleGPSActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleManagePresenter;
import app.bicycle.presenter.BicycleOrderPresenter;

import app.bicycle.contract.BicycleContract;
import app.bicycle.contract.RefundContract;

import observer.RespObserver;

public class ElectricManagerDetailActivity extends BaseActivity implements View.OnClickListener, BicycleContract.View2,
        RefundContract.OrderDetailView, TimeoutProgressDialog.TimeoutListener {
    /**
     * Presenter for car requests, built in initData. It serves detail, listing, power, location,
     * site list, site transfer and order lookup.
     */
    BicycleContract.Presenter bicycleService;
    /**
     * Presenter that sends the refund request in refund().
     */
    RefundContract.OrderDetailPresenter electricService;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_manager_electric_car_down)
    Button btn_car_down;
    @BindView(R.id.btn_manager_electric_car_up)
    Button btn_car_up;
    @BindView(R.id.btn_manager_electric_car_open)
    Button btn_open_car;
    @BindView(R.id.btn_manager_electric_car_close)
    Button btn_close_car;
    /**
     * Holds every observer this screen creates, so onDestroy can dispose all of them at once.
     */
    CompositeDisposable disposables;
    /**
     * Set by carInfoListener when the car is in use, and overwritten by orderListener from the
     * order. The refund dialog compares entered amounts against it.
     */
    private BigDecimal deposit;
    /**
     * Running charge for the order. The order response takes precedence over the car detail, and
     * it falls back to zero when neither gave one.
     */
    private BigDecimal totalMoney;
    /**
     * The car detail request uses carId in preference to carNum. carInfoListener replaces carId
     * with the id the server returns, so a lookup by plate resolves to an id for later actions.
     */
    String carId = null;
    String carNum = null;
    /**
     * Read once from SpUtils in initView and passed as the first argument of every presenter
     * request.
     */
    String token = null;
    /**
     * Created in initData with a 30 000 ms timeout that reports to onTimeout. It is shown after
     * location and refund requests and dismissed by their listeners.
     */
    private TimeoutProgressDialog progressDialog;
    @BindView(R.id.tv_manager_electric_detail_carNum)
    TextView tv_carNum;
    @BindView(R.id.tv_manager_electric_detail_online)
    TextView tv_car_onLine;
    @BindView(R.id.tv_manager_electric_detail_power)
    TextView car_soc;
    @BindView(R.id.tv_electric_car_status_detail)
    TextView tv_carStatus;
    @BindView(R.id.tv_manager_electric_car_useTime)
    TextView tv_carUseTime;
    @BindView(R.id.tv_manager_electric_car_preMoney)
    TextView car_preMoney;
    @BindView(R.id.btn_electric_call_user)
    Button btn_call_user;
    @BindView(R.id.tv_electric_MaximumCapacity_Detail)
    TextView tv_bicycle_MaximumCapacity_Detail;
    @BindView(R.id.et_electric_pledge)
    TextView et_bicycle_pledge;
    @BindView(R.id.et_electric_exercisePrice)
    TextView et_bicycle_exercisePrice;
    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;
    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;
    @BindView(R.id.et_electric_initiatePrice)
    TextView et_bicycle_initiatePrice;
    @BindView(R.id.btn_electric_update_site)
    Button btn_electric_update_site;
    /**
     * Keeps its previous value when a later detail has an empty order id. While it is null, both
     * order buttons show a toast instead of sending a request.
     */
    private String orderId = null;
    /**
     * This field and the three below it are filled from the car detail. The Bluetooth button
     * forwards them, and it refuses to open while the key, password or address is empty.
     */
    String version;
    String blueAes = null;
    String bluePassword = null;
    String imei;
    /**
     * Starts empty and is set only for a car whose status is not "0" and whose detail has a phone
     * number, so the call button toasts until then.
     */
    String phone = "";

    /**
     * 车辆详情
     */
    BicycleDetailObserver.BicycleDetailCallback carInfoListener = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onError(String err) {
            if (!TextUtils.isEmpty(err))
                showToast(err);
        }

        // Only code 1 with data present updates the screen. Code 1 with null data toasts and
        // closes the screen, and any other code shows the server message. The billing type picks
        // the price rows: "2" or "4" shows the start and unit prices, "3" hides the travel row and
        // shows a per-ride price, and anything else hides both rows.
        @Override
        public void onSuccess(@NonNull BicycleDetailInfo info) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    carId = info.getData().getId();

                    et_bicycle_pledge.setText(info.getData().getDeposit() + "元");
                    tv_carNum.setText("车牌号:" + info.getData().getLicense_plate());
                    carNum = info.getData().getLicense_plate();
                    tv_bicycle_MaximumCapacity_Detail.setText(info.getData().getLimit_number() + "人/辆");
                    if (info.getData().getOnline() != null && info.getData().getOnline() == 1) {
                        tv_car_onLine.setText("设备:在线");
                        tv_car_onLine.setTextColor(getResources().getColor(R.color.text_333));
                    } else {
                        tv_car_onLine.setText("设备:离线");
                        tv_car_onLine.setTextColor(getResources().getColor(R.color.red));
                    }
                    if (info.getData().getSoc_percentage() != null) {
                        car_soc.setText("电量:" + info.getData().getSoc_percentage() + "%");
                    } else {
                        car_soc.setVisibility(View.INVISIBLE);
                    }
                    long startTime = info.getData().getStart_time();
                    String billingType = info.getData().getBilling_type();
                    if (billingType != null && ("2".equals(billingType) || "4".equals(billingType))) {
                        et_bicycle_initiatePrice.setText(info.getData().getStart_price() + "元/" + startTime + "分钟");
                        et_bicycle_exercisePrice.setText(info.getData().getUnit_price() + "元/" + info.getData().getUnit_time() + "分钟");
                    } else if (billingType != null && "3".equals(billingType)) {
                        rl_travelingPrice.setVisibility(View.GONE);
                        et_bicycle_initiatePrice.setText(info.getData().getOnce_price() + "元/次");
                    } else {
                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }
                    if (info.getData().getIs_shelves().equals("1")) {
                        tv_carStatus.setText("已上架");
                    } else {
                        tv_carStatus.setText("已下架");
                    }
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));

                    // These three views are hidden first on each refresh and are shown again below
                    // only for a car whose status is not "0". This keeps a reload from leaving
                    // stale order data visible.
                    tv_carUseTime.setVisibility(View.GONE);
                    car_preMoney.setVisibility(View.GONE);
                    btn_call_user.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(info.getData().getOrder_id())) {
                        orderId = info.getData().getOrder_id();
                    }
                    if (!info.getData().getCar_status().equals("0")) {
                        // A nonzero order duration marks the car as in use and shows the time and
                        // expected cost. Zero marks it as awaiting a refund.
                        long seconds = info.getData().getOrderWhenLong();
                        if (seconds != 0) {
                            // 秒数格式化为 时:分:秒
                            StringBuilder result = new StringBuilder();
                            // The loop runs twice and peels off seconds, then minutes. Whatever is
                            // left is prepended as hours, and no zero padding is added. For
                            // example, 3725 gives "5", then "2:5" with 62 left over, then "1" is
                            // prepended to give "1:2:5".
                            for (int i = 2; i > 0; i--) {
                                result.insert(0, (seconds % 60) + (i % 2 == 1 ? ":" : ""));
                                seconds /= 60;
                            }
                            String useTime = result.insert(0, seconds + ":").toString();
                            tv_carUseTime.setText(useTime);
                            tv_carUseTime.setTextColor(getResources().getColor(R.color.map_red));
                            tv_carUseTime.setVisibility(View.VISIBLE);
                            car_preMoney.setText("预计费用:" + info.getData().getTotalMoney() + "元");
                            car_preMoney.setTextColor(getResources().getColor(R.color.map_red));
                            car_preMoney.setVisibility(View.VISIBLE);
                            // deposit and totalMoney come from the detail only in this in-use
                            // branch. Otherwise they keep their previous values until
                            // orderListener sets them.
                            deposit = info.getData().getDeposit();
                            totalMoney = info.getData().getTotalMoney();
                            tv_carStatus.setText("使用中");
                        } else {
                            tv_carStatus.setText("待退款");
                        }
                        tv_carStatus.setTextColor(getResources().getColor(R.color.map_red));
                        btn_call_user.setVisibility(View.VISIBLE);
                        if (info.getData().getPhone() != null)
                            phone = info.getData().getPhone();
                    }

                    version = info.getData().getVersion();
                    bluePassword = info.getData().getBlue_password();
                    blueAes = info.getData().getBlue_aes();
                    imei = info.getData().getImei();
                    if (!TextUtils.isEmpty(imei)) {
                        // 每两位插入冒号，转为蓝牙地址格式
                        imei = imei.replaceAll("(.{2})", "$1:");
                        // The regex adds a colon after every two characters, and this line drops
                        // the trailing one. For example, "AABBCC" becomes "AA:BB:CC:" and then
                        // "AA:BB:CC".
                        imei = imei.substring(0, imei.length() - 1);

                    }
                } else {
                    showToast("没有该车辆");
                    finish();
                }
            } else {
                showToast(info.getMsg());
            }
        }
    };

    /**
     * 车辆上下架
     */
    ResultObserver.ResultCallback shelfListener = new ResultObserver.ResultCallback() {
        @Override
        public void onError(String err) {
            if (!TextUtils.isEmpty(err))
                showToast(err);
        }

        // The server echoes the new state in data: "1" means listed and "0" means delisted, and
        // any other data on code 1 changes nothing. Code -1 logs the user out through
        // SessionUtils. Any other code shows the server message.
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                if (baseResp.getData().equals("1")) {
                    tv_carStatus.setText("已上架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));
                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);
                    showToast("已上架");
                } else if (baseResp.getData().equals("0")) {
                    tv_carStatus.setText("已下架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_999));
                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);
                    showToast("已下架");
                }
            } else if (baseResp.getCode() == -1) {
                SessionUtils.logoutWithToast(ElectricManagerDetailActivity.this);
            } else {
                showToast(baseResp.getMsg());
            }

        }
    };

    /**
     * 车辆开关电
     */
    StatusResultObserver.StatusResultCallback operateListener = new StatusResultObserver.StatusResultCallback() {
        @Override
        public void onError(String err) {
            if (!TextUtils.isEmpty(err))
                showToast(err);
        }

        // Handles the result of showPowerDialog's request. Code -1 logs the user out, and any
        // other non-1 code shows the server message.
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (baseResp.getCode() == 1) {
                showToast("操作成功");
            } else if (baseResp.getCode() == -1) {
                SessionUtils.logoutWithToast(ElectricManagerDetailActivity.this);
            } else {
                showToast(baseResp.getMsg());
            }
        }
    };

    /**
     * 车辆位置
     */
    BicycleLocationObserver.BicycleLocationCallback locationListener = new BicycleLocationObserver.BicycleLocationCallback() {
        @Override
        public void onError(String err) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!TextUtils.isEmpty(err))
                showToast(err);
        }

        // Opens the map screen only when code is 1 and both coordinates are present. It passes the
        // last report time, the type string "9" and the plate. The progress dialog is dismissed
        // first in both outcomes, and also in onError, so it never stays up after a reply.
        @Override
        public void onSuccess(BicycleLocationInfo locationInfo) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (locationInfo.getCode() == 1 && locationInfo.getData() != null && locationInfo.getData().getLat() != null && locationInfo.getData().getLon() != null) {
                startActivity(new Intent(ElectricManagerDetailActivity.this, ExamineBiCycleGPSActivity.class)
                        .putExtra("latitude", locationInfo.getData().getLat())
                        .putExtra("longitude", locationInfo.getData().getLon())
                        .putExtra("lastTime", locationInfo.getData().getLastTime())
                        .putExtra("carType", "9")
                        .putExtra("carNum", carNum)
                );
            } else {
                showToast("暂时没有获取到定位,请稍后再试");
            }
        }
    };

    /**
     * 设备重启
     */
    ApiRequest.ResponseCallback restartListener = new ApiRequest.ResponseCallback() {
        // Reports the result of the request sent from the reboot confirmation dialog.
        @Override
        public void onSuccess(@NonNull BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                showToast("已重启");
            } else {
                showToast(baseResp.getMsg());
            }
        }

        @Override
        public void onError(String err) {
            showToast(err);
        }
    };

    /**
     * 订单信息回调
     */
    OrderObserver.OrderCallback orderListener = new OrderObserver.OrderCallback() {
        @Override
        public void onError(String err) {
        }

        // Both order buttons land here and open the same refund dialog. The estimate is deposit
        // minus total. For example, with deposit 100 and total 40 it shows 60 to refund. With
        // total 130 it shows 30 owed, and the amount field is made non-editable, so only the
        // empty-amount path stays open.
        @Override
        public void onSuccess(OrderInfo data) {
            if (data.getCode() == 1) {
                if (data.getData() != null) {
                    String order_status = data.getData().getOrder_status();
                    deposit = data.getData().getDeposit();
                    // A null total from the order keeps the value taken from the car detail, or
                    // zero when the car detail gave none.
                    if (data.getData().getTotal_money() != null) {
                        totalMoney = data.getData().getTotal_money();
                    } else if (totalMoney == null) {
                        totalMoney = BigDecimal.ZERO;
                    }
                    BigDecimal shouldReturn = deposit.subtract(totalMoney);
                    AlertDialog.Builder confirmReturnMsg = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
                    View confirmReturnView = LayoutInflater.from(ElectricManagerDetailActivity.this).inflate(R.layout.view_return_electric_order, null);
                    TextView tv_shouldReturn = confirmReturnView.findViewById(R.id.tv_should_return_money_dialog);
                    EditText returnMsg = confirmReturnView.findViewById(R.id.et_electric_return_reason_dialog);
                    EditText returnMoney = confirmReturnView.findViewById(R.id.et_electric_return_money_dialog);
                    // Both values are non-null here: deposit comes from the order, and totalMoney
                    // was defaulted just above.
                    if (totalMoney.compareTo(deposit) > 0) {
                        tv_shouldReturn.setText("预估欠款金额:" + shouldReturn.abs() + "元");
                        returnMoney.setKeyListener(null);
                    } else {
                        tv_shouldReturn.setText("预估应退金额:" + shouldReturn + "元");
                    }
                    Button cancel_return = confirmReturnView.findViewById(R.id.btn_electric_cancelReturn_dialog);
                    Button confirm_return = confirmReturnView.findViewById(R.id.btn_electric_confirmReturn_dialog);
                    AlertDialog confirmDialog = confirmReturnMsg.create();
                    confirmDialog.show();
                    // The custom view is set after show(). The next two lines clear the flag that
                    // blocks the input method and ask for the keyboard, so the reason and amount
                    // fields can be typed into.
                    confirmDialog.setContentView(confirmReturnView);
                    confirmDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    confirmDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    cancel_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    // The rules depend on order status. For status "0" a reason is always
                    // required. For status "4" the reason is needed only with an amount, and an
                    // empty amount sends no reason. An entered amount must parse as a decimal and
                    // must not exceed the deposit. Any other status only shows a toast, and the
                    // dialog is dismissed only after refund() has been called.
                    confirm_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (order_status.equals("0")) {
                                if (TextUtils.isEmpty(returnMsg.getText().toString())) {
                                    showToast("请输入原因");
                                    return;
                                } else {
                                    if (TextUtils.isEmpty(returnMoney.getText())) {
                                        refund(null, returnMsg.getText().toString());
                                    } else {
                                        BigDecimal refundMoney;
                                        try {
                                            refundMoney = new BigDecimal(returnMoney.getText().toString());
                                        } catch (NumberFormatException e) {
                                            showToast("请输入正确的金额");
                                            return;
                                        }
                                        if (refundMoney.compareTo(deposit) > 0) {
                                            showToast("退款金额不能超过押金");
                                            return;
                                        }
                                        refund(refundMoney, returnMsg.getText().toString());
                                    }
                                }
                            } else if (order_status.equals("4")) {
                                if (TextUtils.isEmpty(returnMoney.getText())) {
                                    refund(null, null);
                                } else {
                                    if (TextUtils.isEmpty(returnMsg.getText().toString())) {
                                        showToast("请输入原因");
                                        return;
                                    }
                                    BigDecimal refundMoney;
                                    try {
                                        refundMoney = new BigDecimal(returnMoney.getText().toString());
                                    } catch (NumberFormatException e) {
                                        showToast("请输入正确的金额");
                                        return;
                                    }
                                    if (refundMoney.compareTo(deposit) > 0) {
                                        showToast("退款金额不能超过押金");
                                        return;
                                    }
                                    refund(refundMoney, returnMsg.getText().toString());
                                }
                            } else {
                                showToast("订单不可更改");
                                return;
                            }
                            confirmDialog.dismiss();

                        }
                    });
                }

            }
        }
    };

    /**
     * 订单退款
     */
    RespObserver.ResultCallback refundListener = new RespObserver.ResultCallback() {
        // Dismisses the progress dialog, then shows the result as a dialog title. Only on code 1
        // does its confirm button close this screen, so after a failure the user stays here and
        // can retry.
        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
            if (resp.getCode() == 1) {
                builder.setTitle("已退款");

            } else {
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (resp.getCode() == 1) {
                        ElectricManagerDetailActivity.this.finish();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

        @Override
        public void onFailure(String err) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (err != null) {
                showToast(err);
            }
        }
    };
    /**
     * 订单退款
     */
    BaseRespOrErrorObserver.BaseRespOrErrorCallback electricRefundListener = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
            if (resp.getCode() == 1) {
                builder.setTitle("已退款");

            } else {
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (resp.getCode() == 1) {
                        ElectricManagerDetailActivity.this.finish();
                    }
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }

        @Override
        public void onError(String err) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (err != null) {
                showToast(err);
            }
        }
    };

    /**
     * 结束订单
     */
    ActionResultObserver.ActionResultCallback orderEndListener = new ActionResultObserver.ActionResultCallback() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (baseResp.getCode() == 1) {
                AlertDialog.Builder endOrderMsg = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
                endOrderMsg.setTitle("订单已结束");
                endOrderMsg.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = endOrderMsg.create();
                alertDialog.show();
            } else if (baseResp.getCode() == -1) {
                SessionUtils.logoutWithToast(ElectricManagerDetailActivity.this);
            } else {
                AlertDialog.Builder endOrderMsg = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
                endOrderMsg.setTitle(baseResp.getMsg());
                endOrderMsg.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = endOrderMsg.create();
                alertDialog.show();
            }
        }

        @Override
        public void onError(String err) {
            if (err != null) {
                showToast(err);
            }
        }
    };

    /**
     * 获取所属点位
     */
    SiteDataObserver.SiteDataCallback siteListener = new SiteDataObserver.SiteDataCallback() {
        @Override
        public void onError(String err) {
            showToast(err);
        }

        // Builds a picker dialog from the returned sites, keeping names and entries at the same
        // index. Picking an entry writes "迁移到:" plus its name into the label, and confirm maps
        // that label back to a site id. The transfer request sends "id" = carId, adds "siteId"
        // when a site matched, and reports to transferListener.
        @Override
        public void onSuccess(GetSiteDataBean getSiteDataBean) {
            if (getSiteDataBean.getCode() == 1) {
                AlertDialog.Builder selectSiteBuilder = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
                View view = LayoutInflater.from(ElectricManagerDetailActivity.this).inflate(R.layout.view_select_site, null);
                Spinner spinner_selectSite = view.findViewById(R.id.spinner_selectSite);
                TextView tv_select_site = view.findViewById(R.id.tv_select_site);
                Button site_cancel = view.findViewById(R.id.btn_select_site_cancel);
                Button site_confirm = view.findViewById(R.id.btn_select_site_confirm);
                AlertDialog selectSiteDialog = selectSiteBuilder.create();
                selectSiteDialog.show();
                selectSiteDialog.setContentView(view);
                List<GetSiteDataBean.Data> sites = new ArrayList<>();
                sites.addAll(getSiteDataBean.getData());
                String[] siteNames = new String[sites.size()];
                for (int i = 0; i < sites.size(); i++) {
                    siteNames[i] = sites.get(i).getName();
                }
                ArrayAdapter arrayAdapter = new ArrayAdapter(ElectricManagerDetailActivity.this, R.layout.item_spiner, siteNames);
                spinner_selectSite.setAdapter(arrayAdapter);
                spinner_selectSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Restyles the selected row's own TextView as theme-coloured, 12-size and
                        // centred, then updates the destination label.
                        TextView tv = ((TextView) view);
                        tv.setTextColor(getResources().getColor(R.color.theme));    //设置颜色
                        tv.setTextSize(12);    //设置大小
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);   //设置居中
                        tv_select_site.setText("迁移到:" + sites.get(position).getName());

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                site_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSiteDialog.cancel();
                        selectSiteDialog.dismiss();
                    }
                });
                site_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> map = new HashMap<>();
                        for (GetSiteDataBean.Data site : sites
                        ) {
                            // A site is matched when the label equals "迁移到:"+name. If more
                            // than one name matches, the later one in the
                            // list overwrites siteId. If nothing was selected, siteId is not put
                            // at all.
                            if (tv_select_site.getText().toString().equals("迁移到:" + site.getName())) {
                                map.put("siteId", site.getId());
                            }
                        }
                        map.put("id", carId);
                        OperationResultObserver transferObserver = new OperationResultObserver();
                        disposables.add(transferObserver);
                        transferObserver.setCallback(transferListener);
                        bicycleService.submitBicycleInfo(token, map, transferObserver);
                        selectSiteDialog.dismiss();
                    }
                });
            } else {
                showToast(getSiteDataBean.getMsg());
            }
        }
    };

    /**
     * 车辆迁移
     */
    OperationResultObserver.OperationResultCallback transferListener = new OperationResultObserver.OperationResultCallback() {
        @Override
        public void onError(String err) {
            showToast(err);
        }

        // Reports the outcome of the transfer request sent from the site picker's confirm button.
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                showToast("车辆已迁移");
            } else {
                showToast(baseResp.getMsg());
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.btn_manager_electric_car_down, R.id.btn_manager_electric_car_up, R.id.btn_manager_electric_car_open,
            R.id.btn_manager_electric_car_endOrder, R.id.btn_manager_electric_car_close, R.id.btn_manager_electric_confirm_return,
            R.id.btn_manager_electric_detail_location, R.id.btn_electric_call_user, R.id.btn_electric_update_site, R.id.btn_electric_reboot,
            R.id.btn_electric_jump2ble, 2131297298})
    @Override
    public void onClick(View view) {
        // Routes the bound clicks. The listing buttons pass "0" or "1" to showShelfDialog, and the
        // power buttons pass "2000" or "1000" to showPowerDialog. The two order buttons both fetch
        // the order into orderListener. The call, site and reboot buttons are guarded by
        // SessionUtils.isClickAllowed.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_electric_car_down:
                showShelfDialog("0");
                break;
            case R.id.btn_manager_electric_car_up:
                showShelfDialog("1");
                break;
            case R.id.btn_manager_electric_car_open:
                showPowerDialog("2000");
                break;
            case R.id.btn_manager_electric_car_close:
                showPowerDialog("1000");
                break;
            case R.id.btn_electric_update_site:
                // SessionUtils.isClickAllowed debounces repeated taps so the site list is not requested twice.
                if (SessionUtils.isClickAllowed()) {
                    SiteDataObserver siteDataObserver = new SiteDataObserver();
                    disposables.add(siteDataObserver);
                    siteDataObserver.setCallback(siteListener);
                    bicycleService.getSiteData(token, "9", siteDataObserver);
                } else {
                    showToast("请勿重复操作");
                }
                break;
            case R.id.btn_manager_electric_car_endOrder:
                if (orderId != null) {
                    OrderObserver orderEndObserver = new OrderObserver();
                    disposables.add(orderEndObserver);
                    orderEndObserver.setCallback(orderListener);
                    bicycleService.getOrderInfo(token, orderId, orderEndObserver);
                } else {
                    showToast("车辆暂无未结束订单");
                }
                break;
            case R.id.btn_manager_electric_confirm_return:
                if (orderId != null) {
                    OrderObserver refundObserver = new OrderObserver();
                    disposables.add(refundObserver);
                    refundObserver.setCallback(this.orderListener);
                    bicycleService.getOrderInfo(token, orderId, refundObserver);
                } else {
                    showToast("车辆暂无未结算订单");
                }
                break;
            case R.id.btn_manager_electric_detail_location:
                BicycleLocationObserver locationObserver = new BicycleLocationObserver();
                disposables.add(locationObserver);
                locationObserver.setCallback(locationListener);
                // The request is sent before the progress dialog appears. locationListener
                // dismisses the dialog on both success and error, and the dialog's own timeout
                // calls onTimeout.
                bicycleService.getBicycleLocation(token, carId, locationObserver);
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
            case R.id.btn_electric_call_user:
                if (SessionUtils.isClickAllowed()) {
                    if (TextUtils.isEmpty(phone)) {
                        showToast("暂未获取到游客联系方式");
                    } else {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                } else {
                    showToast("请勿重复操作");
                }
                break;
            case R.id.btn_electric_reboot:
                if (SessionUtils.isClickAllowed()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setTitle("进行设备重启");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ApiRequest observer = new ApiRequest();
                            disposables.add(observer);
                            observer.setCallback(restartListener);
                            // Sends the car id to the presenter with restartListener as the
                            // callback.
                            bicycleService.cancelBicycleOrder(token, carId, observer);
                        }
                    });
                    android.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    showToast("请勿重复操作");
                }
                break;
            case R.id.btn_electric_jump2ble:
                if (TextUtils.isEmpty(blueAes) || TextUtils.isEmpty(bluePassword)) {
                    showToast("暂未获取到密钥");
                    break;
                }
                if (TextUtils.isEmpty(imei)) {
                    showToast("暂未获取到蓝牙地址");
                    break;
                }
                // The Bluetooth screen opens only while the GPS provider is enabled. It receives
                // the colon-formatted address, version, AES key, password and the type string "9".
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (gps) {
                    startActivity(new Intent(ElectricManagerDetailActivity.this, ElectricBleOperationActivity.class)
                            .putExtra("device", imei)
                            .putExtra("version", version)
                            .putExtra("aes_key", blueAes)
                            .putExtra("ble_pass", bluePassword)
                            .putExtra("car_type", "9")
                    );
                } else {
                    showToast("请开启位置服务");
                }
                break;
        }
    }

    /**
     * 车辆上下架确认
     */
    void showShelfDialog(String num) {
        // The same string both picks the title and is sent as the listing state with carId. The
        // request goes out only from the confirm button, and shelfListener shows the state the
        // server echoes back.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (num.equals("0")) {
            builder.setTitle("进行车辆下架");
        } else if (num.equals("1")) {
            builder.setTitle("进行车辆上架");
        }

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResultObserver shelfObserver = new ResultObserver();
                disposables.add(shelfObserver);
                shelfObserver.setCallback(shelfListener);
                bicycleService.bindBicycle(token, num, carId, shelfObserver);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 车辆开关电确认
     */
    void showPowerDialog(String cmd) {
        // The command string picks the title ("2000" or "1000"), and any other value leaves the
        // dialog untitled. On confirm it is sent with carId, and operateListener reports the
        // result.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (cmd.equals("2000")) {
            builder.setTitle("进行车辆上电");
        } else if (cmd.equals("1000")) {
            builder.setTitle("进行车辆断电");
        }
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatusResultObserver powerObserver = new StatusResultObserver();
                disposables.add(powerObserver);
                powerObserver.setCallback(operateListener);
                bicycleService.unbindBicycle(token, carId, cmd, powerObserver);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 按费用和押金退款
     */
    void electricRefund(BigDecimal returnMoney, String returnMsg) {
        BaseRespOrErrorObserver electricRefundObserver = new BaseRespOrErrorObserver();
        disposables.add(electricRefundObserver);
        electricRefundObserver.setCallback(electricRefundListener);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("totalMoney", returnMoney);
        map.put("deposit", deposit);
        map.put("refundReason", returnMsg);
        electricService.updateOrder(token, map, electricRefundObserver);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 退款
     */
    void refund(BigDecimal returnMoney, String returnMsg) {
        // orderId is always sent. The amount and reason are added only when non-null, so the
        // empty-amount paths in the refund dialog send only the keys they have. The progress
        // dialog is shown after the request is handed to the presenter.
        RespObserver refundObserver = new RespObserver();
        disposables.add(refundObserver);
        refundObserver.setCallback(refundListener);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        if (returnMoney != null) {
            map.put("refundMoney", returnMoney);
        }
        if (returnMsg != null) {
            map.put("returnReason", returnMsg);
        }
        electricService.submitOrder(token, map, refundObserver);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_manager_detail;
    }

    @Override
    protected void onDestroy() {
        // Disposing the shared container disposes every observer added to it, so replies that
        // arrive after this point do not reach the callbacks. Any add after this disposes the
        // observer at once.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11 is the request code initData uses. A denial stores "1" under "LocationPermission",
        // and initData checks that value so it does not ask again on later launches.
        if (requestCode == 11) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ElectricManagerDetailActivity.this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                SpUtils.putValue("LocationPermission", "1");
            }
        }
    }

    /**
     * Chooses how the car is identified, in order: a "carId" extra, a scanned code, or a "carNum"
     * extra. A scanned code needs "=" and "&", at least two pairs with values, and "77" in the
     * comma-separated "auth" list. For example, "a=ABC&b=9" sets carNum to "ABC".
     */
    @Override
    protected void initView() {
        tv_title.setText("车辆管理");
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("carId") != null) {
                carId = (String) getIntent().getExtras().get("carId");
            } else if (getIntent().getExtras().getString("qr_scan_result") != null) {
                String[] erweima = null;
                String scanResult = getIntent().getExtras().getString("qr_scan_result");
                String ranges = (String) SpUtils.getValue("auth", "");
                String[] pairs = scanResult.split("&");
                if (scanResult.contains("=") && scanResult.contains("&") && java.util.Arrays.asList(ranges.split(",")).contains("77")
                        && pairs.length > 1 && pairs[0].split("=").length > 1 && pairs[1].split("=").length > 1) {
                    erweima = getIntent().getExtras().getString("qr_scan_result").split("&");
                    String carNumText = erweima[0];
                    // Only the value of the first pair becomes the plate. loadCarDetail then looks
                    // the car up by it, because carId is still null.
                    carNum = carNumText.split("=")[1];
                    String carTypeText = erweima[1];
                    String carType = carTypeText.split("=")[1];
                } else {
                    // For an invalid code, both buttons close the screen. loadCarDetail still runs
                    // on resume, but with no id or plate it sends no request.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ElectricManagerDetailActivity.this);
                    builder.setTitle("车牌不合法");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ElectricManagerDetailActivity.this.finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ElectricManagerDetailActivity.this.finish();
                        }
                    });
                    builder.create().show();
                }
            } else if (getIntent().getExtras().get("carNum") != null) {
                carNum = (String) getIntent().getExtras().get("carNum");
            }
        }
    }

    /**
     * Relies on initData having created disposables and bicycleService. It looks the car up by
     * carId when present, otherwise by the trimmed plate, and always with the type string "9".
     * With neither set, the observer is still added but no request is sent.
     */
    void loadCarDetail() {
        BicycleDetailObserver carInfoObserver = new BicycleDetailObserver();
        disposables.add(carInfoObserver);
        carInfoObserver.setCallback(carInfoListener);
        if (carId != null) {
            bicycleService.getBicycleDetail(token, carId, null, "9", carInfoObserver);
        } else if (carNum != null) {
            bicycleService.getBicycleDetail(token, null, carNum.trim(), "9", carInfoObserver);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请重试");
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onRequestError(String error) {

    }

    @Override
    protected void onResumeData() {
        // Reloads the detail on every resume, so the screen reflects changes made on screens
        // opened from here, such as the map or Bluetooth screens.
        loadCarDetail();
    }

    @Override
    protected void initData() {
        disposables = new CompositeDisposable();
        bicycleService = new BicycleManagePresenter();
        electricService = new BicycleOrderPresenter();
        // Passing this as the listener routes the dialog's timeout to onTimeout.
        progressDialog = TimeoutProgressDialog.create(ElectricManagerDetailActivity.this, 30_000L, this);
        // The permission request is skipped once a denial has been stored. The non-short-circuit |
        // evaluates both checks, and the request is made when either location permission is
        // missing.
        String noShow = (String) SpUtils.getValue("LocationPermission", "0");
        if (!noShow.equals("1")) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED |
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 11);
            }
        }
        String ranges = (String) SpUtils.getValue("auth", "");
        // The site-transfer button stays visible only when the comma-separated "auth" value
        // contains "25". An empty value hides it.
        if (!java.util.Arrays.asList(ranges.split(",")).contains("25")) {
            btn_electric_update_site.setVisibility(View.GONE);
        }
    }
}
