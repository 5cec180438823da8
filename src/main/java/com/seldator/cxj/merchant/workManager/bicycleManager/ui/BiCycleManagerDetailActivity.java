/*
 * Shows one bicycle's details and lets the operator act on it: unlock, put on or take off the
 * shelf, locate it, move it to another site, end its order, call the rider, or open the Bluetooth
 * screen. The car is looked up by id, by a scanned QR value or by plate, and the detail response
 * fills the shared fields carId, carNum, phone, version and the Bluetooth values that later clicks
 * read. Each action creates an observer, adds it to the shared CompositeDisposable, attaches one
 * of the callback fields and hands it to a presenter method. The callback then updates views,
 * shows a message or dialog, or logs out on code -1. The disposables, presenter and loading dialog
 * are created in initView and used by every request, so requests assume initView has already run.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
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
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.GetSiteDataBean;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleLocationInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleLocationObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.StatusResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.SiteDataObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.OperationResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.bicycle.presenter.BicycleManagePresenter;

import app.bicycle.contract.BicycleContract;

/*
 * 自行车管理详情界面
 **/
public class BiCycleManagerDetailActivity extends  BaseActivity implements View.OnClickListener, BicycleContract.View, TimeoutProgressDialog.TimeoutListener {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_manager_bicycle_detail_carNum)
    TextView tv_carNum;
    @BindView(R.id.tv_manager_bicycle_car_soc)
    TextView car_soc;
    @BindView(R.id.tv_bicycle_car_status_detail)
    TextView tv_carStatus;
    @BindView(R.id.tv_bicycle_MaximumCapacity_Detail)
    TextView tv_bicycle_MaximumCapacity_Detail;
    @BindView(R.id.et_bicycle_initiatePrice)
    TextView et_bicycle_initiatePrice;
    @BindView(R.id.et_bicycle_exercisePrice)
    TextView et_bicycle_exercisePrice;
    @BindView(R.id.et_bicycle_pledge)
    TextView et_bicycle_pledge;
    @BindView(R.id.tv_manager_bicycle_car_useTime)
    TextView tv_carUseTime;
    @BindView(R.id.btn_bicycle_call_user)
    Button btn_call_user;
    @BindView(R.id.btn_manager_bicycle_car_down)
    Button btn_car_down;
    @BindView(R.id.btn_manager_bicycle_car_up)
    Button btn_car_up;
    @BindView(R.id.btn_manager_bicycle_car_open)
    Button btn_open_car;
    @BindView(R.id.btn_bicycle_change_site)
    Button btn_bicycle_change_site;
    @BindView(R.id.btn_bicycle_ble_operation)
    Button ble_operation;
    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;
    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;
    /**
     * Collects every observer created for a request so that onDestroy can dispose them all at
     * once.
     */
    CompositeDisposable disposables;
    /**
     * Set to a BicycleManagePresenter in initView and used for every network call on this screen.
     */
    BicycleContract.Presenter presenter;
    /**
     * Starts empty and is filled only when the detail shows the car in use with a non-null phone;
     * the call button treats empty as not yet known.
     */
    String phone = "";
    /**
     * Null until it comes from the intent or the detail response; once the detail loads, the
     * server's id replaces any value used for the lookup.
     */
    String carId = null;
    String carNum = null;
    /**
     * Read from SpUtils in initData with "" as default and passed unchanged to every presenter
     * call.
     */
    String token = null;
    /**
     * Filled from the detail response; its value decides which response fields feed bleAddress,
     * aesKey and blePassword.
     */
    String version;
    String bleAddress;//蓝牙地址
    String blePassword = null;//蓝牙密码
    String aesKey = null;//蓝牙密钥aes
    /**
     * Created in initView with a 30000 ms timeout and this activity as timeout listener; set to
     * null in onDestroy, which is why every use checks for null first.
     */
    private TimeoutProgressDialog loadingDialog;

    /**
     * The contract's loading hooks are left empty; requests that need a spinner show loadingDialog
     * directly and their callbacks dismiss it.
     */
    @Override
    public void showLoading(){

    }
    @Override
    public void hideLoading(){

    }

    /**
     * Called through the TimeoutListener given when the dialog was created; it only shows a
     * message and does not cancel the pending request.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时，请重试");
    }


    @Override
    public void onEmpty() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onRequestFinish() {

    }

    /**
     * ButterKnife routes clicks on the listed ids here; every network case adds its observer to
     * disposables before calling the presenter so it is disposed with the activity.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.btn_manager_bicycle_car_open,
            R.id.btn_manager_bicycle_car_up, R.id.btn_manager_bicycle_car_down,
            R.id.btn_bicycle_change_site, R.id.btn_manager_bicycle_car_endOrder,
            R.id.btn_manager_bicycle_detail_location,R.id.btn_bicycle_call_user,R.id.btn_bicycle_ble_operation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_manager_bicycle_car_open:
                // Unlocking needs confirmation: the request is only sent from the positive button,
                // and the negative button just closes the dialog.
                AlertDialog.Builder openCar_builder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
                openCar_builder.setTitle("进行车辆开锁");
                openCar_builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //开始开锁
                        StatusResultObserver observer = new StatusResultObserver();
                        disposables.add(observer);
                        observer.setCallback(unlockCallback);
                        // The unlock request goes through unbindBicycle. The loading dialog is
                        // closed in onSuccess and onError.
                        presenter.unbindBicycle(token, carId, null, observer);
                        if (loadingDialog != null)
                            loadingDialog.show();
                    }
                });
                openCar_builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                openCar_builder.create().show();

                break;
            case R.id.btn_manager_bicycle_car_up:
                // The state string "1" or "0" goes to showShelfDialog, which picks the title and
                // passes the same string to the presenter.
                showShelfDialog("1");
                break;
            case R.id.btn_manager_bicycle_car_down:
                showShelfDialog("0");
                break;

            case R.id.btn_manager_bicycle_detail_location:
                // The loading dialog opens right after the request starts; locationCallback closes
                // it on both success and error.
                BicycleLocationObserver observerLocation = new BicycleLocationObserver();
                disposables.add(observerLocation);
                observerLocation.setCallback(locationCallback);
                presenter.getBicycleLocation(token, carId, observerLocation);
                if (loadingDialog != null)
                    loadingDialog.show();
                break;
            case R.id.btn_bicycle_change_site:
                // Only fetches the site list; the selection dialog is built in siteCallback once
                // the list arrives, and no loading dialog is shown for this step.
                SiteDataObserver getSiteObeserver = new SiteDataObserver();
                disposables.add(getSiteObeserver);
                getSiteObeserver.setCallback(siteCallback);
                presenter.getSiteData(token, "3", getSiteObeserver);
                break;
            case R.id.btn_manager_bicycle_car_endOrder:
                AlertDialog.Builder returnBuilder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
                // The end-order dialog uses a custom layout with a reason field and its own cancel
                // and confirm buttons instead of AlertDialog buttons.
                View returnView = LayoutInflater.from(BiCycleManagerDetailActivity.this).inflate(R.layout.view_return_bicycle_order, null);
                EditText reason = returnView.findViewById(R.id.et_return_reason_dialog);
                Button cancel = returnView.findViewById(R.id.btn_cancelReturn_dialog);
                Button confirm = returnView.findViewById(R.id.btn_confirmReturn_dialog);
                AlertDialog returnDialog = returnBuilder.create();
                returnDialog.show();
                // The custom view is set after show(), because AlertDialog installs its own layout
                // when it is first shown and would replace a view set earlier.
                returnDialog.setContentView(returnView);
                //-- 1.clear() 解决输入文本框时虚拟键盘无法弹出问题
                returnDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                //弹出软键盘
                returnDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        returnDialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty reason keeps the dialog open and sends nothing;
                        // TextUtils.isEmpty only checks length, so a reason of spaces passes.
                        if (TextUtils.isEmpty(reason.getText().toString()))
                            showMessage("请输入原因");
                        else {
                            ActionResultObserver endOrderObserver = new ActionResultObserver();
                            disposables.add(endOrderObserver);
                            endOrderObserver.setCallback(endOrderCallback);
                            presenter.updateBicycleState(token, carId, reason.getText().toString(), endOrderObserver);
                            if (loadingDialog != null)
                                loadingDialog.show();
                            // The input dialog closes once the request is sent; the result appears
                            // later in endOrderCallback as a separate dialog.
                            returnDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.btn_bicycle_ble_operation://蓝牙操作
                //判断gps是否开启
                if(!TextUtils.isEmpty(blePassword) && !TextUtils.isEmpty(aesKey) ){
                    if(!TextUtils.isEmpty(bleAddress) ){
                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        // Only the GPS provider is checked; a device with just network location
                        // turned on still gets the location service message.
                        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        if(ok){

                            // The Bluetooth screen gets everything it needs through extras,
                            // including the version, so it can choose its protocol without loading
                            // the detail again.
                            Intent intent = new Intent(this, BicycleManagerDetailByBleActivity.class);
                            intent.putExtra("device", bleAddress);
                            intent.putExtra("version", version);
                            intent.putExtra("aes_key", aesKey);
                            intent.putExtra("ble_pass", blePassword);
                            intent.putExtra("car_type", "3");
                            startActivity(intent);

                        }else{
                            showMessage("请开启位置服务");
                        }
                    }else{
                        showMessage("暂未获取到蓝牙地址");
                    }
                }else{
                    showMessage("暂未获取到密钥");
                }
                break;
            case R.id.btn_bicycle_call_user://拨打游客电话
                if(TextUtils.isEmpty(phone)){
                    showMessage("暂未获取到游客联系方式");
                }else{
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed; the user still places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;

        }
    }

    //上架或下架自行车
    void showShelfDialog(String stats) {
        // The title is set only for "0" or "1", so any other value shows an untitled dialog, but
        // the request is still sent on confirm.
        AlertDialog.Builder shelf_builder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
        if (stats.equals("0")) {
            shelf_builder.setTitle("进行车辆下架");
        } else if (stats.equals("1")) {
            shelf_builder.setTitle("进行车辆上架");
        }
        shelf_builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // No loading dialog is shown here; shelfCallback reads the state echoed back in
                // the response data to update the status view.
                ResultObserver bindCycleObserver = new ResultObserver();
                disposables.add(bindCycleObserver);
                bindCycleObserver.setCallback(shelfCallback);
               presenter.bindBicycle(token, stats,carId,bindCycleObserver);
            }
        });
        shelf_builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        shelf_builder.create().show();

    }

    //获取自行车详情
    void loadDetail(){
        BicycleDetailObserver observer = new BicycleDetailObserver();
        disposables.add(observer);
        observer.setCallback(detailCallback);
        if (carId != null)
            presenter.getBicycleDetail(token, carId,null, "3",observer);
        else if (carNum != null)
            presenter.getBicycleDetail(token, null,carNum.trim(), "3",observer);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_manager_detail;
    }

    /**
     * The car key is taken from the first extra present, in this order: carId, qr_scan_result,
     * carNum; loadDetail runs afterwards in every case.
     */
    @Override
    protected void initData() {
        tv_title.setText("自行车管理");
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("carId") != null){
                carId = (String) getIntent().getExtras().get("carId");
            }else if (getIntent().getExtras().getString("qr_scan_result") != null) {
                String newCarNum = getIntent().getExtras().getString("qr_scan_result");
                String auth = (String) SpUtils.getValue("auth", "");
                // The scan is accepted only if it has an '=' with text after it and the stored
                // auth string contains "27". For "x=AB12" carNum becomes "AB12". For "a=b=c" it
                // becomes "b". For "a=" split drops the trailing empty string, so the length is 1
                // and the scan is rejected.
                if (newCarNum.contains("=") && auth.contains("27") && newCarNum.split("=").length > 1) {
                    carNum = getIntent().getExtras().getString("qr_scan_result").split("=")[1];
                } else {
                    // Both buttons close the screen; loadDetail still runs at the end of initData,
                    // but with carId and carNum both null it sends nothing.
                    AlertDialog.Builder builder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
                    builder.setTitle("车牌不合法");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            BiCycleManagerDetailActivity.this.finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            BiCycleManagerDetailActivity.this.finish();
                        }
                    });
                    builder.create().show();
                }
            }else if (getIntent().getExtras().get("carNum") != null)
                carNum = (String) getIntent().getExtras().get("carNum");
        }
        loadDetail();
    }

    @Override
    protected void initView() {
        // The same stored auth string is also checked in initData for scan access; here it only
        // decides whether the change-site button is shown.
        String menuId = (String) SpUtils.getValue("auth", "");
        if (!menuId.contains("25")) {//没有站点变更权限
            btn_bicycle_change_site.setVisibility(View.GONE);
        }
        disposables = new CompositeDisposable();
        presenter = new BicycleManagePresenter();
        // 30 * 1000L is 30000 ms; the long literal keeps the product in long arithmetic.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000L, this);
        //动态获取定位权限
        String permission = (String) SpUtils.getValue("LocationPermission", "0");
        if (!permission.equals("1")) {
            boolean coarseLocationAllowed = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            boolean fineLocationAllowed = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            // Both coarse and fine must be granted; if either is missing, both are requested under
            // code 11, which onRequestPermissionsResult matches.
            boolean locationAllowed= coarseLocationAllowed & fineLocationAllowed;
            if(!locationAllowed){
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                android.Manifest.permission.ACCESS_FINE_LOCATION},
                        11);
            }
        }
    }

    @Override
    protected void refreshData() {
        // After the first successful load carId holds the server id, so a refresh looks the car up
        // by id even if the screen was opened with a plate.
        loadDetail();
    }

    /**
     * Dismisses the dialog shown by the unlock confirmation first, then maps the code: 1 is
     * success, -1 logs out through SessionUtils, anything else shows the server message.
     */
    StatusResultObserver.StatusResultCallback unlockCallback = new StatusResultObserver.StatusResultCallback() {
        @Override
        public void onError(String errorMsg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (!TextUtils.isEmpty(errorMsg))
                showMessage(errorMsg);
        }

        @Override
        public void onSuccess(BaseResp baseRes) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (baseRes.getCode() == 1) {
                showMessage("开锁成功");
            } else if (baseRes.getCode() == -1) {
                SessionUtils.logoutWithToast(BiCycleManagerDetailActivity.this);
            } else {
                showMessage(baseRes.getMsg());
            }
        }
    };

    /**
     * No loading dialog was opened for shelving, so this callback only reports the result and
     * refreshes the status view and button icons.
     */
    ResultObserver.ResultCallback shelfCallback = new ResultObserver.ResultCallback() {
        @Override
        public void onError(String errorMsg) {
            if (!TextUtils.isEmpty(errorMsg))
                showMessage(errorMsg);
        }

        @Override
        public void onSuccess(BaseResp baseRes) {
            if (baseRes.getCode() == 1) {
                // The response data repeats the requested state: "1" means shelved and "0" means
                // unshelved; any other data on code 1 changes nothing and shows no message.
                if (baseRes.getData().equals("1")) {//上架
                    Drawable upDraw = getResources().getDrawable(R.mipmap.up_bicycle);
                    upDraw.setBounds(0, 0, upDraw.getMinimumWidth(), upDraw.getMinimumHeight());
                    // Both branches reset the up and down icons to the same drawables and make
                    // both buttons clickable, so either action can follow.
                    btn_car_up.setCompoundDrawables(null, upDraw, null, null);

                    Drawable downDraw = getResources().getDrawable(R.mipmap.down_bicycle);
                    downDraw.setBounds(0, 0, downDraw.getMinimumWidth(), downDraw.getMinimumHeight());
                    btn_car_down.setCompoundDrawables(null, downDraw, null, null);

                    tv_carStatus.setText("已上架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));
                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);
                    showMessage("已上架");
                } else if (baseRes.getData().equals("0")) {//下架
                    Drawable upDraw1 = getResources().getDrawable(R.mipmap.up_bicycle);
                    upDraw1.setBounds(0, 0, upDraw1.getMinimumWidth(), upDraw1.getMinimumHeight());
                    btn_car_up.setCompoundDrawables(null, upDraw1, null, null);

                    Drawable downDraw1 = getResources().getDrawable(R.mipmap.down_bicycle);
                    downDraw1.setBounds(0, 0, downDraw1.getMinimumWidth(), downDraw1.getMinimumHeight());
                    btn_car_down.setCompoundDrawables(null, downDraw1, null, null);

                    tv_carStatus.setText("已下架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));
                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);
                    showMessage("已下架");
                }
            } else if (baseRes.getCode() == -1) {
                SessionUtils.logoutWithToast(BiCycleManagerDetailActivity.this);
            } else {
                showMessage(baseRes.getMsg());
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked; a refusal stores "1" so initView
        // stops asking on later visits.
        if (requestCode == 11) {//拒绝定位权限则不再询问
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                SpUtils.putValue("LocationPermission", "1");
            }
        }
    }
    /**
     * Fills the screen and the shared fields from the detail response; code 1 with null data shows
     * a "no such car" message, and any other code, including -1, only shows the server message.
     */
    BicycleDetailObserver.BicycleDetailCallback detailCallback = new BicycleDetailObserver.BicycleDetailCallback() {

        @Override
        public void onError(String errorMsg) {
            if (!TextUtils.isEmpty(errorMsg)) {
                showMessage(errorMsg);
            }
        }

        @Override
        public void onSuccess(BicycleDetailInfo bicycleDetailInfo) {
            if (bicycleDetailInfo.getCode() == 1) {
                if (bicycleDetailInfo.getData() != null) {
                    // Storing the server id and plate here lets every later action use them, even
                    // when the lookup was by plate.
                    carId = bicycleDetailInfo.getData().getId();

                    et_bicycle_pledge.setText(bicycleDetailInfo.getData().getDeposit() + "元");//押金
                    tv_carNum.setText("车牌号:" + bicycleDetailInfo.getData().getLicense_plate());//车牌号
                    carNum = bicycleDetailInfo.getData().getLicense_plate();
                    tv_bicycle_MaximumCapacity_Detail.setText(bicycleDetailInfo.getData().getLimit_number() + "人/辆");//车辆最大可坐人数

                    // A null battery value hides the battery row, because the car may not report
                    // one.
                    if(bicycleDetailInfo.getData().getSoc_percentage()!=null){
                        car_soc.setText("剩余电量:"+bicycleDetailInfo.getData().getSoc_percentage()+"%");
                    }else{
                        car_soc.setVisibility(View.GONE);
                    }

                    long startTime = bicycleDetailInfo.getData().getStart_time();//起步时长
                    String type = bicycleDetailInfo.getData().getBilling_type();

                    Log.e("type",type+"");
                    // For a time-based type, a start price of 2 with a start time of 30 gives
                    // "2元/30分钟"; with no type or an unknown type both price rows are hidden.
                    if (type!=null && ("2".equals(type)||"4".equals(type))) {//计费类型：2、4按时长计费，3按次计费
                        et_bicycle_initiatePrice.setText(bicycleDetailInfo.getData().getStart_price() + "元/" + startTime + "分钟");//起步价为"X"元/"X"分钟
                        et_bicycle_exercisePrice.setText(bicycleDetailInfo.getData().getUnit_price() + "元/" + bicycleDetailInfo.getData().getUnit_time() + "分钟");//行驶价为"X"元/"X"分钟
                    }else if(type!=null && "3".equals(type)){
                        rl_travelingPrice.setVisibility(View.GONE);
                        et_bicycle_initiatePrice.setText(bicycleDetailInfo.getData().getOnce_price() + "元/次");
                    }else{
                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }

                    // The up, down and open icons are given explicit bounds because
                    // setCompoundDrawables draws nothing for a drawable whose bounds were never
                    // set.
                    Drawable upDraw = getResources().getDrawable(R.mipmap.up_bicycle);
                    upDraw.setBounds(0, 0, upDraw.getMinimumWidth(), upDraw.getMinimumHeight());
                    btn_car_up.setCompoundDrawables(null, upDraw, null, null);

                    Drawable downDraw = getResources().getDrawable(R.mipmap.down_bicycle);
                    downDraw.setBounds(0, 0, downDraw.getMinimumWidth(), downDraw.getMinimumHeight());
                    btn_car_down.setCompoundDrawables(null, downDraw, null, null);

                    Drawable openDraw = getResources().getDrawable(R.mipmap.open_bicycle);
                    openDraw.setBounds(0, 0, openDraw.getMinimumWidth(), openDraw.getMinimumHeight());
                    btn_open_car.setCompoundDrawables(null, openDraw, null, null);

                    btn_car_up.setClickable(true);
                    btn_car_down.setClickable(true);

                    // The shelf status is written first and replaced below by "使用中" when the car
                    // is in use, so an in-use car never shows its shelf state.
                    if (bicycleDetailInfo.getData().getIs_shelves().equals("1")) {
                        tv_carStatus.setText("已上架");
                    } else tv_carStatus.setText("已下架");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_333));
                    // The call button is hidden by default and shown again only in the in-use
                    // branch below.
                    btn_call_user.setVisibility(View.GONE);

                    if (bicycleDetailInfo.getData().getCar_status().equals("1")) {//car_status为1表示使用中
                        tv_carStatus.setText("使用中");
                        tv_carStatus.setTextColor(getResources().getColor(R.color.map_red));
                        long useTime = bicycleDetailInfo.getData().getOrderWhenLong();//使用时长（单位：秒）
                        // The loop takes seconds, then minutes, and whatever is left is hours,
                        // with no zero padding. For 3725: first 3725 % 60 = 5 gives "5" and 62 is
                        // left; then 62 % 60 = 2 gives "2:5" and 1 is left; hours = 1 gives
                        // "1:2:5". A value of 0 shows the idle text even though the car is marked
                        // in use.
                        if (useTime != 0) {
                            StringBuilder sb = new StringBuilder();
                            int j = 0;
                            for (int i = 2; i > j; i--) {
                                Long unit = useTime % 60;
                                String separator = "";
                                if (i % 2 == 1) separator = ":";
                                sb.insert(j, unit + separator);
                                useTime = useTime / 60;
                            }
                            long hours = useTime;
                            tv_carUseTime.setText(sb.insert(j, hours+":").toString());//使用时长
                        } else {
                            tv_carUseTime.setText("空闲中");//使用时长
                        }
                        tv_carUseTime.setTextColor(getResources().getColor(R.color.map_red));
                        btn_call_user.setVisibility(View.VISIBLE);
                        if(bicycleDetailInfo.getData().getPhone()!=null){
                            phone = bicycleDetailInfo.getData().getPhone();
                        }
                    }
                    //将蓝牙版本号赋值
                    version = bicycleDetailInfo.getData().getVersion();
                    if(version.equals("8")){
                        bleAddress = bicycleDetailInfo.getData().getBlue_password();
                        aesKey = bicycleDetailInfo.getData().getBlue_aes();
                        blePassword = "123456";
                    }else if(version.equals("4") || version.equals("9")){
                        blePassword = bicycleDetailInfo.getData().getBlue_password();
                        aesKey = bicycleDetailInfo.getData().getBlue_aes();
                        bleAddress = bicycleDetailInfo.getData().getImei();
                        if(!TextUtils.isEmpty(bleAddress)){
                            // 每两个字符后插入冒号，再去掉末尾的冒号
                            String str = bleAddress.replaceAll("(.{2})", "$1:");
                            bleAddress = str.substring(0,str.length()-1);
                        }
                    }
                } else showMessage("没有该车辆");
            } else showMessage(bicycleDetailInfo.getMsg());


        }
    };
    BicycleLocationObserver.BicycleLocationCallback locationCallback = new BicycleLocationObserver.BicycleLocationCallback() {
        // Errors close the loading dialog shown for the location request and show the message.
        @Override
        public void onError(String errorMsg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (!TextUtils.isEmpty(errorMsg))
                showMessage(errorMsg);
        }

        @Override
        public void onSuccess(BicycleLocationInfo bicycleLocationInfo) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (bicycleLocationInfo.getCode() == 1 && bicycleLocationInfo.getData() != null&&bicycleLocationInfo.getData().getLat()!=null&&bicycleLocationInfo.getData().getLon()!=null) {
                // carType "3" and the plate go along with the coordinates and the last report time
                // so the map screen can label the car.
                startActivity(new Intent(BiCycleManagerDetailActivity.this, ExamineBiCycleGPSActivity.class).putExtra("latitude", bicycleLocationInfo.getData().getLat())
                        .putExtra("longitude", bicycleLocationInfo.getData().getLon()).putExtra("lastTime", bicycleLocationInfo.getData().getLastTime())
                        .putExtra("carType", "3")
                        .putExtra("carNum", carNum));
            } else
                showMessage("暂时没有获取到定位,请稍后再试");
        }
    };

    /**
     * onError shows the message without an empty check, unlike the other callbacks on this screen.
     */
    SiteDataObserver.SiteDataCallback siteCallback = new SiteDataObserver.SiteDataCallback() {
        @Override
        public void onError(String errorMsg) {
            showMessage(errorMsg);
        }

        @Override
        public void onSuccess(GetSiteDataBean getSiteDataBean) {
            if (getSiteDataBean.getCode() == 1) {
                AlertDialog.Builder site_builder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
                View change_view = LayoutInflater.from(BiCycleManagerDetailActivity.this).inflate(R.layout.view_select_site, null);
                Spinner sp = change_view.findViewById(R.id.spinner_selectSite);
                TextView to = change_view.findViewById(R.id.tv_select_site);
                Button cancel = change_view.findViewById(R.id.btn_select_site_cancel);
                Button confirm = change_view.findViewById(R.id.btn_select_site_confirm);
                AlertDialog changeSite_dialog = site_builder.create();
                changeSite_dialog.show();
                // Set after show() for the same reason as the end-order dialog: content set
                // earlier would be replaced when the dialog first shows.
                changeSite_dialog.setContentView(change_view);

                // The names are copied into a plain array in list order, so a spinner position is
                // also the index into sites.
                List<GetSiteDataBean.Data> sites = new ArrayList<>();
                sites.addAll(getSiteDataBean.getData());
                String[] str = new String[sites.size()];
                for (int i = 0; i < sites.size(); i++) {
                    str[i] = sites.get(i).getName();
                    Log.e("change site", "spinner:" + sites.get(i).getName());
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(BiCycleManagerDetailActivity.this, R.layout.item_spiner,  str);
                sp.setAdapter(adapter);
                // Spinner selects position 0 by default and reports it, so the label usually shows
                // the first site; with an empty list the label keeps its layout text and confirm
                // sends no siteId.
                sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Styles the selected view each time so the shown choice uses the theme
                        // colour, 12sp and centred text instead of the item layout's style.
                        TextView tv = (TextView) view;
                        tv.setTextColor(getResources().getColor(R.color.theme));//设置颜色
                        tv.setTextSize(12f);//设置大小
                        tv.setGravity(Gravity.CENTER_HORIZONTAL);//设置居中
                        to.setText("迁移到:" + sites.get(i).getName());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeSite_dialog.cancel();
                        changeSite_dialog.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Maps the chosen label back to a site by exact match on "迁移到:name".
                        // If several sites share a name, the last match in the list wins. If
                        // nothing was selected, siteId is left out of the map.
                        for (GetSiteDataBean.Data site : sites) {
                            if (to.getText().toString().equals("迁移到:" + site.getName()))
                                map.put("siteId", site.getId());
                        }
                        // The car id is always sent; the map goes to submitBicycleInfo without a
                        // loading dialog, and transferCallback reports the result.
                        map.put("id", carId);
                        OperationResultObserver observer = new OperationResultObserver();
                        disposables.add(observer);
                        observer.setCallback(transferCallback);
                        presenter.submitBicycleInfo(token, map, observer);
                        changeSite_dialog.dismiss();
                    }
                });
            } else showMessage(getSiteDataBean.getMsg());
        }
    };
    /**
     * Only code 1 counts as success; every other code, including -1, shows the server message and
     * does not log out.
     */
    OperationResultObserver.OperationResultCallback transferCallback = new OperationResultObserver.OperationResultCallback() {
        @Override
        public void onError(String errorMsg) {
            showMessage(errorMsg);
        }

        @Override
        public void onSuccess(BaseResp baseRes) {
            if (baseRes.getCode() == 1) {
                showMessage("车辆已迁移");
            } else showMessage(baseRes.getMsg());
        }
    };
    /**
     * 结束订单回调
     */
    ActionResultObserver.ActionResultCallback endOrderCallback = new ActionResultObserver.ActionResultCallback() {
        @Override
        public void onSuccess(BaseResp baseRes) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (baseRes.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
                builder.setTitle("订单已结束");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            } else if (baseRes.getCode() == -1) {
                SessionUtils.logoutWithToast(BiCycleManagerDetailActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(BiCycleManagerDetailActivity.this);
                builder.setTitle(baseRes.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String errorMsg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Only null is filtered here, while the other callbacks skip empty strings too.
            if (errorMsg != null)
                showMessage(errorMsg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added for a request, so pending callbacks are cut off from the
        // now-dead views.
        disposables.dispose();
        if (loadingDialog != null) {
            // The dialog is dismissed before the activity window goes away and then dropped, so
            // any later null check skips it.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void onResume() {
        // Does nothing beyond the superclass; the detail is loaded in initData and in refreshData,
        // not on every resume.
        super.onResume();
    }
}
