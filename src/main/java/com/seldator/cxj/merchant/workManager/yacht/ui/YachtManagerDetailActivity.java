/*
 * Shows one yacht's details to merchant staff and sends management commands for it: listing and
 * delisting, power on and off, locating, moving it to another site, calling the renter, opening
 * the Bluetooth screen, and settling or refunding its order. initView builds the presenters, the
 * CompositeDisposable and the progress dialog. initData reads a car id, a scanned QR code or a
 * plate number from the intent, and loadCarDetail fetches the detail each time it runs. Every
 * request goes through a fresh observer object that is added to compositeDisposable and given one
 * of the callback fields below, which update views or open dialogs. The detail callback fills
 * shared fields (carId, orderId, deposit, totalMoney, the Bluetooth keys and imei) that the click
 * handlers and the refund dialog read later.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.OrderInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.ui.ExamineBiCycleGPSActivity;
import com.seldator.cxj.merchant.workManager.electric.ui.ElectricBleOperationActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BaseRespOrErrorObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleLocationObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.OperationResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.OrderObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.SiteDataObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.StatusResultObserver;

import io.reactivex.disposables.CompositeDisposable;

import observer.RespObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bicycle.presenter.BicycleManagePresenter;
import app.bicycle.presenter.BicycleOrderPresenter;

import app.bicycle.contract.BicycleContract;
import app.bicycle.contract.RefundContract;

public class YachtManagerDetailActivity extends BaseActivity implements View.OnClickListener, BicycleContract.View2, RefundContract.OrderDetailView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_manager_yacht_detail_carNum)//游艇编号
            TextView tv_carNum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_yacht_car_status_detail)
    TextView tv_carStatus;
    @BindView(R.id.tv_manager_yacht_detail_power)
    TextView car_soc;
    @BindView(R.id.tv_manager_yacht_detail_online)
    TextView tv_car_onLine;
    @BindView(R.id.et_yacht_pledge)     //押金
    TextView et_bicycle_pledge;
    @BindView(R.id.tv_yacht_MaximumCapacity_Detail)     //最大载人量
    TextView tv_bicycle_MaximumCapacity_Detail;
    @BindView(R.id.et_yacht_initiatePrice)     //启动价格
    TextView et_bicycle_initiatePrice;
    @BindView(R.id.et_yacht_exercisePrice)
    TextView et_bicycle_exercisePrice;

    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;
    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;
    @BindView(R.id.btn_manager_yacht_car_down)//车辆下架
            Button btn_car_down;
    @BindView(R.id.btn_manager_yacht_car_up)    //车辆上架
            Button btn_car_up;
    @BindView(R.id.btn_manager_yacht_car_open)  //车辆上电
            Button btn_open_car;
    @BindView(R.id.btn_manager_yacht_car_close)     //车辆断电
            Button btn_close_car;
    @BindView(R.id.tv_manager_yacht_car_useTime)   //车辆使用时长
            TextView tv_carUseTime;
    @BindView(R.id.tv_manager_yacht_car_preMoney)  //实时缴费金额
            TextView car_preMoney;
    @BindView(R.id.btn_yacht_call_user)
    Button btn_call_user;
    @BindView(R.id.btn_yacht_update_site)
    Button btn_yacht_update_site;
    /**
     * Holds every request observer created on this screen, so disposing it in onDestroy cuts all
     * of them off at once.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Shown while the power, location and refund requests run, and dismissed by their callbacks.
     * It is set to null in onDestroy, so every use checks it first.
     */
    private TimeoutProgressDialog progressDialog;
    String version;
    /**
     * After a detail load this holds colon-separated pairs, the form handed to the Bluetooth
     * screen as the device address.
     */
    String imei;
    BicycleContract.Presenter presenter;
    RefundContract.OrderDetailPresenter service;
    /**
     * Identifies the car for every command. It is filled from the intent or the detail response,
     * and loadCarDetail prefers it over licensePlate.
     */
    String carId = null;
    String licensePlate = null;
    String token = null;
    /**
     * Set only when a detail response carries a non-empty order id. The end-order and refund
     * buttons refuse to start without it.
     */
    private String orderId = null;
    /**
     * Both Bluetooth secrets must be non-empty before the Bluetooth screen can open.
     */
    String blueAesKey = null;
    String bluePassword = null;
    /**
     * Stays empty until an in-use detail supplies a phone, so until then the call button shows a
     * toast instead of dialing.
     */
    String contactPhone = "";
    /**
     * Shared by the detail and order callbacks, and read by the refund dialog to compute and cap
     * the refund.
     */
    private BigDecimal deposit;
    /**
     * Charge so far. The order callback prefers the order's own total, then this earlier value,
     * then zero.
     */
    private BigDecimal totalMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yacht_manager_detail;
    }

    /**
     * Binds every listed view to onClick. Most cases read shared fields that the detail callback
     * must have filled first, and show a toast when one is missing.
     */
    @OnClick({R.id.iv_back, R.id.btn_manager_yacht_car_up, R.id.btn_manager_yacht_car_down, R.id.btn_manager_yacht_car_open, R.id.btn_manager_yacht_car_close, R.id.btn_manager_yacht_car_endOrder, R.id.btn_yacht_jump2ble, R.id.btn_manager_yacht_confirm_return, R.id.btn_yacht_update_site, R.id.btn_yacht_call_user, R.id.btn_manager_yacht_detail_location, 2131297298})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_yacht_car_up:     //车辆上架
                toggleShelf("1");
                break;
            case R.id.btn_manager_yacht_car_down:   //车辆下架
                toggleShelf("0");
                break;
            case R.id.btn_manager_yacht_car_open:   //开电
                // After the user confirms, the command string is passed to the server unchanged.
                togglePower("2000");
                break;
            case R.id.btn_manager_yacht_car_close:  //断电
                togglePower("1000");
                break;
            case R.id.btn_manager_yacht_car_endOrder:   //结束订单
                // Without an order id no order can be fetched, so the flow stops here.
                if (orderId == null) {
                    showToast("车辆暂无未结束订单");
                    return;
                }
                // Ending an order and confirming a refund both fetch the same order info and open
                // the same settlement dialog through endOrderObserver.
                OrderObserver orderObserver = new OrderObserver();
                compositeDisposable.add(orderObserver);
                orderObserver.setCallback(endOrderObserver);
                presenter.getOrderInfo(token, orderId, orderObserver);
                break;
            case R.id.btn_manager_yacht_detail_location:    //车辆定位
                BicycleLocationObserver bicycleLocationObserver = new BicycleLocationObserver();
                compositeDisposable.add(bicycleLocationObserver);
                bicycleLocationObserver.setCallback(locationObserver);
                presenter.getBicycleLocation(token, carId, bicycleLocationObserver);
                // The dialog is shown after the request is sent, and locationObserver dismisses it
                // on either result.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
            case R.id.btn_manager_yacht_confirm_return:     //确认退款
                if (orderId == null) {
                    showToast("车辆暂无未结算订单");
                    return;
                }
                OrderObserver returnOrderObserver = new OrderObserver();
                compositeDisposable.add(returnOrderObserver);
                returnOrderObserver.setCallback(endOrderObserver);
                presenter.getOrderInfo(token, orderId, returnOrderObserver);
                break;
            case R.id.btn_yacht_jump2ble:   //蓝牙连接
                // Bluetooth needs both secrets and the address from the detail response. Each
                // missing value stops the flow with its own toast.
                if (TextUtils.isEmpty(bluePassword) || TextUtils.isEmpty(blueAesKey)) {
                    showToast("暂未获取到密钥");
                    return;
                }
                if (TextUtils.isEmpty(imei)) {
                    showToast("暂未获取到蓝牙地址");
                    return;
                }
                // The GPS provider must be enabled before the Bluetooth screen opens. Otherwise
                // the user is asked to turn on location service.
                LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                boolean isOpenGPs = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isOpenGPs) {
                    // The Bluetooth screen receives the formatted imei as "device", along with the
                    // version, both secrets and car type "9".
                    startActivity(new Intent(this, ElectricBleOperationActivity.class).putExtra("device", imei).putExtra("version", version).putExtra("aes_key", blueAesKey).putExtra("ble_pass", bluePassword).putExtra("car_type", "9"));

                } else {
                    showToast("请开启位置服务");
                }
                break;
            case R.id.btn_yacht_update_site:    //修改站点
                SiteDataObserver siteDataObserver = new SiteDataObserver();
                compositeDisposable.add(siteDataObserver);
                siteDataObserver.setCallback(siteObserver);
                // The site list is requested with type "8", and siteObserver builds the picker
                // dialog when the list arrives.
                presenter.getSiteData(token, "8", siteDataObserver);
                break;
            case R.id.btn_yacht_call_user:      //联系用户
                if (TextUtils.isEmpty(contactPhone)) {
                    showToast("暂未获取到游客联系方式");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPhone)));
                }
                break;
        }
    }

    //车辆上下架
    void toggleShelf(String type) {
        // Only "0" and "1" get a title; any other value shows an untitled dialog. The request is
        // sent only on confirm, with the type string as given, and shelfObserver handles the
        // reply. Cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (type.equals("0")) {
            builder.setTitle("进行游艇下架");
        } else if (type.equals("1")) {
            builder.setTitle("进行游艇上架");
        }
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResultObserver resultObserver = new ResultObserver();
                compositeDisposable.add(resultObserver);
                resultObserver.setCallback(shelfObserver);
                presenter.bindBicycle(token, type, carId, resultObserver);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }


    //查询车辆详情
    BicycleDetailObserver.BicycleDetailCallback detailObserver = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onError(String msg) {
            // Empty messages are dropped, so no blank toast appears.
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BicycleDetailInfo info) {
            // Fills the screen from a code-1 response and saves carId, orderId, deposit,
            // totalMoney, the phone and the Bluetooth fields for later clicks. Any other code
            // shows the server message.
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    carId = info.getData().getId();
                    et_bicycle_pledge.setText(info.getData().getDeposit() + "元");
                    tv_carNum.setText("游艇号:" + info.getData().getLicense_plate());
                    licensePlate = info.getData().getLicense_plate();
                    tv_bicycle_MaximumCapacity_Detail.setText(info.getData().getLimit_number() + "人/辆");
                    // The car counts as online only for a non-null value of exactly 1. A null or
                    // any other value shows offline in red.
                    if (info.getData().getOnline() != null && info.getData().getOnline() == 1) {
                        tv_car_onLine.setText("设备:在线");
                        tv_car_onLine.setTextColor(getResources().getColor(R.color.text_333));
                    } else {
                        tv_car_onLine.setText("设备:离线");
                        tv_car_onLine.setTextColor(getResources().getColor(R.color.red));
                    }
                    // With no battery value the label is hidden but keeps its space, because it is
                    // set INVISIBLE rather than GONE.
                    if (info.getData().getSoc_percentage() != null) {
                        car_soc.setText("电量:" + info.getData().getSoc_percentage() + "%");
                    } else car_soc.setVisibility(View.INVISIBLE);
                    //  车辆计费类型
                    long time = info.getData().getStart_time();
                    // Billing type "2" shows a start price per start_time minutes and a running
                    // price per unit_time minutes; for example, 10, 30, 5 and 15 give "10元/30分钟"
                    // and "5元/15分钟". Type "3" hides the running row and shows a one-off price. Any
                    // other type hides both rows.
                    String billing_type = info.getData().getBilling_type();
                    if (billing_type != null && "2".equals(billing_type)) {

                        et_bicycle_initiatePrice.setText(info.getData().getStart_price() + "元/" + time + "分钟");
                        et_bicycle_exercisePrice.setText(info.getData().getUnit_price() + "元/" + info.getData().getUnit_time() + "分钟");
                    } else if (billing_type != null && "3".equals(billing_type)) {
                        rl_travelingPrice.setVisibility(View.GONE);
                        et_bicycle_initiatePrice.setText(info.getData().getOnce_price() + "元/次");

                    } else {
                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }
                    // Shelf status comes from is_shelves. "1" shows listed and any other value
                    // shows delisted, but an in-use car overwrites this label further down.
                    if (info.getData().getIs_shelves().equals("1")) {
                        tv_carStatus.setText("已上架");
                    } else tv_carStatus.setText("已下架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));

                    // Usage time, estimated fee and the call button start hidden. They are shown
                    // again only for a car whose status is not "0".
                    tv_carUseTime.setVisibility(View.GONE);
                    car_preMoney.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(info.getData().getOrder_id())) {
                        orderId = info.getData().getOrder_id();
                    }
                    btn_call_user.setVisibility(View.GONE);
                    // A car status other than "0" means the car has an order. With a non-zero
                    // duration it is in use and shows time and fee; with zero it is awaiting
                    // refund.
                    if (!info.getData().getCar_status().equals("0")) {
                        long total = info.getData().getOrderWhenLong();
                        if (total != 0) {
                            // The duration is split by 60 twice into three colon-separated fields
                            // without zero padding. For 3725: the first field is 3725 % 60 = 5,
                            // then 62 % 60 = 2 gets a colon, then the remaining 1 goes in front,
                            // giving "1:2:5".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 2; i > 0; i--) {
                                stringBuilder.insert(0, total % 60 + (i % 2 == 1 ? ":" : ""));
                                total = total / 60;
                            }
                            stringBuilder.insert(0, total + ":");
                            tv_carUseTime.setText(stringBuilder.toString());
                            tv_carUseTime.setTextColor(getResources().getColor(R.color.map_red));
                            tv_carUseTime.setVisibility(View.VISIBLE);
                            car_preMoney.setText("预计费用:" + info.getData().getTotalMoney() + "元");
                            car_preMoney.setTextColor(getResources().getColor(R.color.map_red));
                            car_preMoney.setVisibility(View.VISIBLE);
                            // deposit and totalMoney are saved only for an in-use car. The order
                            // callback overwrites deposit before the refund dialog uses it.
                            deposit = info.getData().getDeposit();
                            totalMoney = info.getData().getTotalMoney();
                            tv_carStatus.setText("使用中");
                        } else tv_carStatus.setText("待退款");
                        tv_carStatus.setTextColor(getResources().getColor(R.color.map_red));
                        btn_call_user.setVisibility(View.VISIBLE);
                        // The phone is kept only when present. Otherwise contactPhone keeps its
                        // earlier value, and the call button toasts while that value is empty.
                        if (info.getData().getPhone() != null) {
                            contactPhone = info.getData().getPhone();
                        }
                    }

                    version = info.getData().getVersion();
                    bluePassword = info.getData().getBlue_password();
                    blueAesKey = info.getData().getBlue_aes();
                    imei = info.getData().getImei();
                    if (!TextUtils.isEmpty(imei)) {
                        // Inserting a colon after every two characters and then dropping the final
                        // character turns an even-length value such as "A1B2C3" into "A1:B2:C3".
                        imei = imei.replaceAll("(.{2})", "$1:");
                        imei = imei.substring(0, imei.length() - 1);
                    }
                } else {
                    // Code 1 with no data means no car matched the id or plate.
                    showToast("没有该车辆");
                }
            } else {
                showToast(info.getMsg());
            }
        }
    };
    //车辆上下架结果
    ResultObserver.ResultCallback shelfObserver = new ResultObserver.ResultCallback() {
        @Override
        public void onError(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BaseResp resp) {
            if (resp.getCode() == 1) {
                // The server echoes the requested shelf type in data, and the label and colour
                // follow it. A value other than "0" or "1" changes nothing on screen.
                if (resp.getData().equals("1")) {
                    tv_carStatus.setText("已上架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));
                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);
                    showToast("已上架");
                } else if (resp.getData().equals("0")) {
                    tv_carStatus.setText("已下架");
                    // Delisted status uses grey text, unlike the dark text shown after listing.
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_999));
                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);
                    showToast("已下架");
                }
            } else if (resp.getCode() == -1) {
                // Code -1 goes to SessionUtils.logoutWithToast instead of showing the message.
                SessionUtils.logoutWithToast(YachtManagerDetailActivity.this);
            } else {
                showToast(resp.getMsg());
            }
        }
    };

    //车辆开关电结果
    StatusResultObserver.StatusResultCallback operateObserver = new StatusResultObserver.StatusResultCallback() {
        @Override
        public void onError(String msg) {
            // The progress dialog opened in togglePower is closed on failure as well as on
            // success.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (resp.getCode() == 1) {
                showToast("操作成功");
            } else if (resp.getCode() == -1) {
                SessionUtils.logoutWithToast(YachtManagerDetailActivity.this);
            } else {
                showToast(resp.getMsg());
            }
        }
    };

    //游艇定位结果
    BicycleLocationObserver.BicycleLocationCallback locationObserver = new BicycleLocationObserver.BicycleLocationCallback() {
        @Override
        public void onError(String msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BicycleLocationInfo info) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The map screen opens only when the reply has code 1, data and both coordinates.
            // Every other case gets the same generic toast.
            if (info.getCode() == 1 && info.getData() != null && info.getData().getLat() != null && info.getData().getLon() != null) {
                // The map screen also receives type "8" and the plate saved from the detail
                // response.
                startActivity(new Intent(YachtManagerDetailActivity.this, ExamineBiCycleGPSActivity.class)
                        .putExtra("latitude", info.getData().getLat())
                        .putExtra("longitude", info.getData().getLon())
                        .putExtra("lastTime", info.getData().getLastTime())
                        .putExtra("carType", "8")
                        .putExtra("carNum", licensePlate));
            } else {
                showToast("暂时没有获取到定位,请稍后再试");
            }
        }
    };
    //订单结果
    OrderObserver.OrderCallback endOrderObserver = new OrderObserver.OrderCallback() {
        @Override
        public void onError(String msg) {
            if (msg != null) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(OrderInfo orderInfo) {
            // Builds the settlement dialog from fresh order data: it refreshes deposit and
            // totalMoney, shows either the refund or the debt, and checks the typed amount before
            // calling returnOrder.
            if (orderInfo.getCode() == 1 && orderInfo.getData() != null) {
                // The status is captured for the confirm button, which picks its rules from it.
                final String order_status = orderInfo.getData().getOrder_status();
                deposit = orderInfo.getData().getDeposit();
                if (orderInfo.getData().getTotal_money() != null) {
                    totalMoney = orderInfo.getData().getTotal_money();
                } else if (totalMoney == null) {
                    totalMoney = BigDecimal.ZERO;
                }
                // Refund is the deposit minus the amount charged. Example: a deposit of 100 and a
                // charge of 30 leave 70 to return. A charge of 130 gives -30, which is shown as 30
                // owed. totalMoney keeps its earlier value when the order has no total, or is zero
                // when there was none.
                BigDecimal returnMoney = deposit.subtract(totalMoney);
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtManagerDetailActivity.this);
                View v = LayoutInflater.from(YachtManagerDetailActivity.this).inflate(R.layout.view_return_electric_order, null);
                TextView tv_shouldReturnMoney = (TextView) v.findViewById(R.id.tv_should_return_money_dialog);
                final EditText et_reason = (EditText) v.findViewById(R.id.et_electric_return_reason_dialog);
                final EditText et_money = (EditText) v.findViewById(R.id.et_electric_return_money_dialog);
                // When the charge exceeds the deposit, the debt is shown as a positive number. The
                // amount field is also made non-editable, since setKeyListener(null) stops text
                // input.
                if (totalMoney.compareTo(deposit) > 0) {
                    tv_shouldReturnMoney.setText("预估欠款金额:" + returnMoney.abs() + "元");
                    et_money.setKeyListener(null);
                } else {
                    tv_shouldReturnMoney.setText("应退金额:" + returnMoney + "元");
                }
                Button btn_cancelReturn = (Button) v.findViewById(R.id.btn_electric_cancelReturn_dialog);
                Button btn_confirmReturn = (Button) v.findViewById(R.id.btn_electric_confirmReturn_dialog);

                // Calling setContentView after show replaces the layout that AlertDialog installs
                // when it is first shown. Clearing FLAG_ALT_FOCUSABLE_IM and asking for visible
                // soft input let the keyboard open for the two text fields.
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setContentView(v);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                btn_cancelReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_confirmReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For status "0", a reason is always required and the amount is optional.
                        // With an empty amount, only the order id and the reason are sent.
                        if (order_status.equals("0")) {
                            if (TextUtils.isEmpty(et_reason.getText().toString())) {
                                showToast("请输入原因");
                                return;
                            }
                            if (TextUtils.isEmpty(et_money.getText())) {
                                returnOrder(null, et_reason.getText().toString());
                            } else {
                                BigDecimal refundMoney;
                                try {
                                    // A non-numeric amount stops with a toast, and the dialog
                                    // stays open so the user can correct it.
                                    refundMoney = new BigDecimal(et_money.getText().toString());
                                } catch (NumberFormatException e) {
                                    showToast("请输入正确的金额");
                                    return;
                                }
                                // The refund may not exceed the deposit. With a deposit of 100, an
                                // amount of 100 passes and 100.5 is refused.
                                if (refundMoney.compareTo(deposit) > 0) {
                                    showToast("退款金额不能超过押金");
                                    return;
                                }
                                returnOrder(refundMoney, et_reason.getText().toString());
                            }
                        } else if (order_status.equals("4")) {
                            if (TextUtils.isEmpty(et_money.getText())) {
                                returnOrder(null, null);
                            } else {
                                if (TextUtils.isEmpty(et_reason.getText().toString())) {
                                    showToast("请输入原因");
                                    return;
                                }
                                BigDecimal refundMoney;
                                try {
                                    refundMoney = new BigDecimal(et_money.getText().toString());
                                } catch (NumberFormatException e) {
                                    showToast("请输入正确的金额");
                                    return;
                                }
                                if (refundMoney.compareTo(deposit) > 0) {
                                    showToast("退款金额不能超过押金");
                                    return;
                                }
                                returnOrder(refundMoney, et_reason.getText().toString());
                            }
                        } else {
                            // Any other status rejects the change and leaves the dialog open.
                            showToast("订单不可更改");
                            return;
                        }
                        // Reached only after a request was sent, so every early return above
                        // leaves the dialog open for corrections.
                        dialog.dismiss();
                    }
                });
            } else {
                showToast(orderInfo.getMsg());
            }
        }
    };
    //退款
    void refundOrder(BigDecimal expectMoney, String remark) {
        // Sends a refund through service.updateOrder with the order id, the expected money under
        // "totalMoney", the saved deposit and the reason. refundObserver handles the reply.
        BaseRespOrErrorObserver refundOrderObserver = new BaseRespOrErrorObserver();
        compositeDisposable.add(refundOrderObserver);
        refundOrderObserver.setCallback(refundObserver);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("totalMoney", expectMoney);
        map.put("deposit", deposit);
        map.put("refundReason", remark);
        service.updateOrder(token, map, refundOrderObserver);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    //退款结果
    RespObserver.ResultCallback returnObserver = new RespObserver.ResultCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(YachtManagerDetailActivity.this);
            // Code 1 titles the result dialog as refunded, and its confirm button closes this
            // screen. Any other code shows the server message and keeps the screen open.
            if (resp.getCode() == 1) {
                builder.setTitle("已退款");
            } else {
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (resp.getCode() == 1) {
                        finish();
                    }
                }
            });
            builder.create().show();
        }

        @Override
        public void onFailure(String msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (msg != null) {
                showToast(msg);
            }
        }
    };
    //  退款
    void returnOrder(BigDecimal money, String reason) {
        // Submits the settlement through service.submitOrder. Money and reason may each be null,
        // depending on which dialog branch made the call.
        RespObserver returnOrderObserver = new RespObserver();
        compositeDisposable.add(returnOrderObserver);
        returnOrderObserver.setCallback(returnObserver);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // A missing amount or reason is left out altogether rather than sent as null (the form
        // refuses null values).
        if (money != null) {
            map.put("refundMoney", money);
        }
        if (reason != null) {
            map.put("returnReason", reason);
        }
        // The progress dialog opens after the submit call, and returnObserver closes it in both
        // outcomes.
        service.submitOrder(token, map, returnOrderObserver);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    //确认退款
    BaseRespOrErrorObserver.BaseRespOrErrorCallback refundObserver = new BaseRespOrErrorObserver.BaseRespOrErrorCallback() {
        @Override
        public void onError(String msg) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (msg != null) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(YachtManagerDetailActivity.this);
            // Handled the same way as returnObserver: only a confirm after code 1 closes the
            // screen.
            if (resp.getCode() == 1) {
                builder.setTitle("已退款");
            } else {
                builder.setTitle(resp.getMsg());
            }
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (resp.getCode() == 1) {
                        finish();
                    }
                }
            });
            builder.create().show();
        }
    };
    //  结束订单
    ActionResultObserver.ActionResultCallback confirmReturnObserver = new ActionResultObserver.ActionResultCallback() {
        @Override
        public void onError(String msg) {
            if (msg != null) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BaseResp resp) {
            // Any reply closes the progress dialog. Code 1 shows a plain confirmation dialog, -1
            // logs the session out, and other codes show the message in a dialog.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (resp.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtManagerDetailActivity.this);
                builder.setTitle("订单已结束");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            } else if (resp.getCode() == -1) {
                SessionUtils.logoutWithToast(YachtManagerDetailActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtManagerDetailActivity.this);
                builder.setTitle(resp.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        }
    };
    SiteDataObserver.SiteDataCallback siteObserver = new SiteDataObserver.SiteDataCallback() {
        @Override
        public void onSuccess(GetSiteDataBean bean) {
            // Code 1 builds a picker dialog listing site names in server order. Any other code
            // toasts the message.
            if (bean.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtManagerDetailActivity.this);
                View v = LayoutInflater.from(YachtManagerDetailActivity.this).inflate(R.layout.view_select_site, null);
                final Spinner spinner_siteData = (Spinner) v.findViewById(R.id.spinner_selectSite);
                final TextView tv_selectSite = (TextView) v.findViewById(R.id.tv_select_site);
                Button btn_cancel = v.findViewById(R.id.btn_select_site_cancel);
                Button btn_complete = v.findViewById(R.id.btn_select_site_confirm);
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setContentView(v);
                // The site list is copied, so the spinner names and the ids matched on confirm
                // come from the same snapshot; sites[i] and the i-th entry of siteList share
                // positions.
                final List<GetSiteDataBean.Data> siteList = new ArrayList<>();
                siteList.addAll(bean.getData());
                final String[] sites = new String[siteList.size()];
                for (int i = 0; i < siteList.size(); i++) {
                    sites[i] = siteList.get(i).getName();
                }
                spinner_siteData.setAdapter(new ArrayAdapter(YachtManagerDetailActivity.this, R.layout.item_spiner, sites));
                spinner_siteData.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each selection restyles the spinner's shown view and updates the label,
                        // and the confirm button later matches the choice by that label's text.
                        TextView tv = (TextView) view;
                        tv.setTextColor(getResources().getColor(R.color.theme));
                        tv.setTextSize(12.0f);
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);
                        tv_selectSite.setText("迁移到:" + siteList.get(position).getName());
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                        dialog.dismiss();
                    }
                });
                btn_complete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, Object> siteMap = new HashMap<>();
                        for (GetSiteDataBean.Data site : siteList) {
                            // The site is matched when the selected label equals "迁移到:"+name.
                            // If several names match, the last one wins. If none matches, no
                            // siteId is sent and only the car id goes out.
                            if (tv_selectSite.getText().toString().equals("迁移到:" + site.getName())) {
                                siteMap.put("siteId", site.getId());
                            }
                        }
                        // The car id always goes with the request, under "id".
                        siteMap.put("id", carId);

                        OperationResultObserver operationResultObserver = new OperationResultObserver();
                        compositeDisposable.add(operationResultObserver);
                        operationResultObserver.setCallback(transferObserver);
                        presenter.submitBicycleInfo(token, siteMap, operationResultObserver);

                        // The dialog closes right after sending, and transferObserver reports the
                        // result by toast.
                        dialog.dismiss();

                    }
                });
            } else showToast(bean.getMsg());

        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }
    };

    OperationResultObserver.OperationResultCallback transferObserver = new OperationResultObserver.OperationResultCallback() {
        @Override
        public void onError(String msg) {
            showToast(msg);
        }

        @Override
        public void onSuccess(BaseResp resp) {
            // Code 1 confirms the move; any other code shows the server message.
            if (resp.getCode() == 1) {
                showToast("游艇已迁移");
            } else showToast(resp.getMsg());
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite disposes every request observer added to it. RxJava also
        // disposes at once any observer added afterwards.
        compositeDisposable.dispose();
        // The progress dialog is dismissed if it is open, and the field is cleared. This is why
        // every other use checks it for null.
        if(progressDialog != null) {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("游艇管理");
        // The token comes from shared preferences, defaulting to an empty string, and goes with
        // every request.
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            // Intent extras are tried in order: a carId, then a scanned QR string, then a carNum
            // plate. The first one present decides how the car is loaded.
            if (getIntent().getExtras().get("carId") != null) {
                carId = (String) getIntent().getExtras().get("carId");
            } else if (getIntent().getExtras().getString("qr_scan_result") != null) {
                String qrInfo = getIntent().getExtras().getString("qr_scan_result");
                String auth = (String) SpUtils.getValue("auth", "");
                String[] pairs = qrInfo.split("&");
                // A QR string is accepted only if the saved comma-separated auth list contains
                // "87", the string has both "=" and "&", and its first two "&" parts each have a
                // value after "=". For "a=Y01&b=Z02", the plate becomes "Y01".
                if (qrInfo.contains("=") && qrInfo.contains("&") && java.util.Arrays.asList(auth.split(",")).contains("87")
                        && pairs.length > 1 && pairs[0].split("=").length > 1 && pairs[1].split("=").length > 1) {
                    String[] qrContent = getIntent().getExtras().getString("qr_scan_result").split("&");
                    licensePlate = qrContent[0].split("=")[1];
                    String licensePlatesTwo = qrContent[1].split("=")[1];
                } else {
                    // An unusable QR shows a dialog whose two buttons both close this screen.
                    // loadCarDetail still runs below, but it sends nothing while carId and
                    // licensePlate are null.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("游艇号不合法");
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
                licensePlate = (String) getIntent().getExtras().get("carNum");
            }
        }
        loadCarDetail();
    }

    @Override
    protected void onResumeData() {
        // Reloads the detail through the same path each time onResumeData is called.
        loadCarDetail();
    }

    //获取车辆信息
    void loadCarDetail() {
        // The observer is added to the composite even when no request follows. With neither carId
        // nor licensePlate set, nothing is sent.
        BicycleDetailObserver bicycleDetailObserver = new BicycleDetailObserver();
        compositeDisposable.add(bicycleDetailObserver);
        bicycleDetailObserver.setCallback(detailObserver);
        // carId wins over the plate. The plate is trimmed and sent with type "8".
        if (carId != null) {
            presenter.getBicycleDetail(token, carId, null, "8", bicycleDetailObserver);
        } else if (licensePlate != null) {
            presenter.getBicycleDetail(token, null, licensePlate.trim(), "8", bicycleDetailObserver);
        }
    }

    //车辆上下电
    void togglePower(String command) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Only "2000" and "1000" get a title. On confirm, the command goes to
        // presenter.unbindBicycle with carId, and the progress dialog shows until operateObserver
        // closes it.
        if (command.equals("2000")) {
            builder.setTitle("进行游艇上电");
        } else if (command.equals("1000")) {
            builder.setTitle("进行游艇断电");
        }
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatusResultObserver resultObserver = new StatusResultObserver();
                compositeDisposable.add(resultObserver);
                resultObserver.setCallback(operateObserver);
                presenter.unbindBicycle(token, carId, command, resultObserver);
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    @Override
    protected void initView() {
        // Every request path uses these objects, so they must exist before initData or any click
        // runs.
        compositeDisposable = new CompositeDisposable();
        presenter = new BicycleManagePresenter();
        service = new BicycleOrderPresenter();
        // The progress dialog is created with 30000 ms and this activity as its TimeoutListener,
        // whose onTimeout only shows a retry toast.
        progressDialog = TimeoutProgressDialog.create(this, 30000L, this);
        String allAuth = (String) SpUtils.getValue("auth", "");
        // The site button stays visible only when the saved comma-separated auth list contains
        // "25".
        if(!java.util.Arrays.asList(allAuth.split(",")).contains("25")) {
            btn_yacht_update_site.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请重试");
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onComplete() {

    }
}
