/*
 * Shows one sightseeing car's details to a station manager and lets them unlock, lock, shelve or
 * unshelve it, show its QR code, open its check list or map location, and dial the current rider.
 * initView creates the presenter and a timeout progress dialog. initData then reads carId from the
 * intent and the token and master id from SpUtils, and asks the presenter for the car detail. The
 * presenter answers through the show* result callbacks, which treat code 1 as success, -1 as an
 * ended session that logs the user out with a toast, and any other code as a server message to
 * toast. Every later request built in onClick reuses the same carId, masterId and token.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DetailCarInformation;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.LockStatusBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.ShelveBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.CarControlPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import sightseeing.contract.CarControlContract;

import java.util.HashMap;
import java.util.Hashtable;

public class ManagerDetailActivity extends BaseActivity implements CarControlContract.CarControlView, View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_check_detail)
    TextView check;
    @BindView(R.id.et_pledge)
    TextView pledge;
    /**
     * Created in initView. It is shown once the detail request is sent and dismissed when the
     * detail arrives or the activity is destroyed; lock, unlock and shelve requests do not show
     * it.
     */
    TimeoutProgressDialog loadingDialog;
    @BindView(R.id.tv_Mileage_Detail)
    TextView mileage;
    @BindView(R.id.tv_MaximumCapacity_Detail)
    TextView maximumCapacity;
    //开锁
    @BindView(R.id.btn_manager_car_open)
    Button btn_open_car;
    //锁车
    @BindView(R.id.btn_manager_car_lock)
    Button btn_lock_car;
    //上架
    @BindView(R.id.btn_manager_car_up)
    Button btn_car_up;
    //下架
    @BindView(R.id.btn_manager_car_down)
    Button btn_car_down;
    @BindView(R.id.tv_car_status_detail)
    TextView car_status;
    //车辆使用时间
    @BindView(R.id.tv_manager_car_useTime)
    TextView car_useTime;
    @BindView(R.id.tv_manager_detail_carNum)
    TextView carNum;
    //车辆最高时速
    @BindView(R.id.tv_MaxSpeed_Detail)
    TextView maxSpeed;
    @BindView(R.id.et_blockPrice)
    TextView blockPrice;
    @BindView(R.id.et_initiatePrice)
    TextView initiatePrice;
    @BindView(R.id.et_exercisePrice)
    TextView exercisePrice;
    @BindView(R.id.btn_call_customer)
    Button btn_call_customer;
    /**
     * Stays null if the launching intent has no extras, and is then put as null into every request
     * map.
     */
    String carId = null;
    CarControlContract.CarControlPresenter carPresenter;
    /**
     * token and masterId default to an empty string when SpUtils has nothing stored under their
     * keys.
     */
    String token = null;
    String masterId = null;
    /**
     * Assigned only when the detail shows the car shelved and in use. That is also the only branch
     * that makes the call button visible.
     */
    String userPhone = null;
    /**
     * Filled from the detail response. Until that response arrives it is null, and the QR popup
     * gets no bitmap.
     */
    String codeUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager_detail;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns a black-on-white QR bitmap of exactly widthPix by heightPix, encoding url as UTF-8
     * with no quiet-zone margin. It returns null for a null or empty url, or when encoding throws
     * WriterException.
     */
    public static Bitmap createQrBitmap(String url, int widthPix, int heightPix) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, 0);

            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        // The pixel array is row-major, so module (x, y) goes to index y *
                        // widthPix + x; in a 600 by 600 image, (10, 2) is index 1210. Set modules
                        // become opaque black and unset ones opaque white.
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride widthPix match the row-major layout used to fill the array
            // above.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void showUnlockResult(LockStatusBean unlockStatusBean) {
        if (unlockStatusBean.getCode() == 1) {
            Toast.makeText(this, "开锁成功", Toast.LENGTH_SHORT).show();
        } else if (unlockStatusBean.getCode() == -1) {
            SessionUtils.logoutWithToast(this);
        } else {
            Toast.makeText(this, unlockStatusBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
        title.setText("车辆管理");
        if (getIntent().getExtras() != null) {
            carId = getIntent().getStringExtra("carId");
        }
        token = (String) SpUtils.getValue("token", "");
        masterId = (String) SpUtils.getValue("cxStationmasterId", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("masterId", masterId);
        // The reply comes back through showCarDetail, which also dismisses the dialog shown just
        // below.
        carPresenter.loadCarDetail(token, map);
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showCarDetail(DetailCarInformation detailCarInformation) {
        // The dialog is dismissed before the code is checked, so failed and expired-session
        // replies also end the spinner.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (detailCarInformation.getCode() == 1) {
            pledge.setText(detailCarInformation.getData().getDeposit() + "元");
            carNum.setText("车牌号 " + detailCarInformation.getData().getLicense_plate());
            maximumCapacity.setText(detailCarInformation.getData().getLimit_number() + "人/辆");
            blockPrice.setText(detailCarInformation.getData().getLock_car_price() + "元/分钟");
            // start_time is treated as milliseconds and truncated to whole minutes. For example,
            // 1800000 gives 30, so the starting price reads "<price>元/30分钟".
            long mStartTime = detailCarInformation.getData().getStart_time() / 1000L / 60L;
            maxSpeed.setText(detailCarInformation.getData().getTop_speed() + "公里/小时");
            initiatePrice.setText(detailCarInformation.getData().getStarting_price() + "元/" + mStartTime + "分钟");
            check.setText(detailCarInformation.getData().getTotal_money() + "元");
            exercisePrice.setText(detailCarInformation.getData().getTravel_price() + "元/分钟");
            mileage.setText(60 + "公里");
            codeUrl = detailCarInformation.getData().getCodeUrl();
            if (detailCarInformation.getData().getIs_shelves().equals("1")) {
                if (!detailCarInformation.getData().getCar_status().equals("0")) {
                    // Formats usingTime as three base-60 fields with no zero padding. For 3725,
                    // the first pass inserts "5" and leaves 62, the second inserts "2:" and leaves
                    // 1, and the final insert adds "1:", giving "1:2:5".
                    long useTime = detailCarInformation.getData().getUsingTime();
                    // A zero usingTime shows the idle text even though the status below is still
                    // set to in use.
                    if (useTime != 0) {
                        StringBuilder usingTime = new StringBuilder();
                        // i runs 2 then 1, and only the i == 1 pass appends a colon. So the lowest
                        // field has no trailing colon and the middle field gets one.
                        for (int i = 2; i > 0; i--) {
                            usingTime.insert(0, useTime % 60 + (i % 2 == 1 ? ":" : ""));
                            useTime /= 60;
                        }
                        usingTime.insert(0, useTime + ":");
                        car_useTime.setText(usingTime.toString());
                    } else {
                        car_useTime.setText("空闲中");
                    }
                    userPhone = detailCarInformation.getData().getUserPhone();
                    car_status.setText("使用中");
                    car_status.setTextColor(getResources().getColor(R.color.map_red));
                    car_useTime.setTextColor(getResources().getColor(R.color.map_red));
                    btn_call_customer.setVisibility(View.VISIBLE);
                } else {
                    car_status.setText("已上架");
                    car_useTime.setText("空闲中");
                    btn_call_customer.setVisibility(View.INVISIBLE);
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_downward_red_24dp);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so each
                    // icon is first sized to its minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btn_car_down.setCompoundDrawables(null, drawable, null, null);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_red_24dp);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                    btn_car_down.setClickable(true);
                    btn_car_up.setClickable(true);
                }
            } else {
                car_status.setText("已下架");
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_red_24dp);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_arrow_downward_red_24dp);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                btn_car_down.setCompoundDrawables(null, drawable2, null, null);
                Drawable drawable3 = getResources().getDrawable(R.drawable.ic_lock_open_red_24dp);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                btn_open_car.setCompoundDrawables(null, drawable3, null, null);
                Drawable drawable4 = getResources().getDrawable(R.drawable.ic_lock_outline_red_24dp);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                btn_lock_car.setCompoundDrawables(null, drawable4, null, null);
                btn_car_up.setClickable(true);
                btn_car_down.setClickable(true);
                btn_open_car.setClickable(true);
                btn_lock_car.setClickable(true);
            }
        } else if (detailCarInformation.getCode() == -1) {
            SessionUtils.logoutWithToast(this);
        } else {
            Toast.makeText(this, detailCarInformation.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initView() {
        carPresenter = new CarControlPresenter(this);
        // The activity itself is passed as the timeout listener, so the dialog's timeout reaches
        // onTimeout.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this);
    }

    @Override
    public void showLockResult(LockStatusBean lockStatusBean) {
        if (lockStatusBean.getCode() == 1) {
            Toast.makeText(this, "锁车成功", Toast.LENGTH_SHORT).show();
        } else if (lockStatusBean.getCode() == -1) {
            SessionUtils.logoutWithToast(this);
        } else {
            Toast.makeText(this, lockStatusBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Only logs the error. An empty message is skipped, so no blank entry is written.
        if (!errorMsg.equals("")) {
            Log.e("error", errorMsg);
        }
    }

    @Override
    public void showShelveResult(ShelveBean shelveBean) {
        if (shelveBean.getCode() == 1) {
            if (shelveBean.getData().equals("1")) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_red_24dp);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_arrow_downward_red_24dp);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                btn_car_down.setCompoundDrawables(null, drawable2, null, null);
                Drawable drawable3 = getResources().getDrawable(R.drawable.ic_lock_open_grey_24dp);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                btn_open_car.setCompoundDrawables(null, drawable3, null, null);
                Drawable drawable4 = getResources().getDrawable(R.drawable.ic_lock_outline_grey_24dp);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                btn_lock_car.setCompoundDrawables(null, drawable4, null, null);
                car_status.setText("已上架");
                btn_open_car.setClickable(false);
                btn_lock_car.setClickable(false);
                btn_car_up.setClickable(true);
                btn_car_down.setClickable(true);
            } else if (shelveBean.getData().equals("0")) {
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_red_24dp);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_arrow_downward_red_24dp);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                btn_car_down.setCompoundDrawables(null, drawable2, null, null);

                Drawable drawable4 = getResources().getDrawable(R.drawable.ic_lock_open_red_24dp);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                btn_open_car.setCompoundDrawables(null, drawable4, null, null);
                Drawable drawable3 = getResources().getDrawable(R.drawable.ic_lock_outline_red_24dp);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                btn_lock_car.setCompoundDrawables(null, drawable3, null, null);

                car_status.setText("已下架");
                btn_open_car.setClickable(true);
                btn_lock_car.setClickable(true);
                btn_car_up.setClickable(true);
                btn_car_down.setClickable(true);
            }
        } else if (shelveBean.getCode() == -1) {
            SessionUtils.logoutWithToast(this);
        } else {
            Toast.makeText(this, shelveBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    // 设置添加屏幕的背景透明度
    private void setWindowAlpha(float alpha) {

        // The window's attribute object is edited and then written back with setAttributes, which
        // applies the new alpha to the whole activity window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = alpha; //0.0-1.0

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        getWindow().setAttributes(lp);

    }

    /**
     * Sends "1" to shelve or "0" to unshelve, together with carId and masterId. The reply arrives
     * in showShelveResult.
     */
    void updateShelves(String shelves) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("carId", carId);
        hashMap.put("masterId", masterId);
        hashMap.put("shelves", shelves);
        carPresenter.shelveCar(token, hashMap);
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view once the activity is being destroyed.
        carPresenter.detachView();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here. Nulling the field makes later null checks skip it.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a connection-timeout message. What the dialog itself does on timeout is left
        // to TimeoutProgressDialog.
        showMessage("连接超时,请检查网络状况后重试");
    }

    @OnClick({R.id.rl_check_detail, R.id.btn_manager_car_open, R.id.btn_manager_car_lock, R.id.btn_manager_car_code, R.id.btn_manager_car_up, R.id.btn_manager_car_down, R.id.btn_manager_detail_location, R.id.iv_back, R.id.btn_call_customer})
    @Override
    public void onClick(View v) {
        // One handler serves every view listed in @OnClick. Each request case builds a fresh map
        // of carId and masterId plus its own extra value.
        switch (v.getId()) {
            case R.id.rl_check_detail:
                // The check list receives the car id under the key "id", plus a flag of "2".
                startActivity(new Intent(ManagerDetailActivity.this, CheckListActivity.class).putExtra("id", carId).putExtra("flag", "2"));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_car_code:
                // Dims the activity to half opacity while the QR popup is open. The dismiss
                // listener below restores full opacity.
                setWindowAlpha(0.5f);
                View popupView = LayoutInflater.from(this).inflate(R.layout.qr_img_view, null);
                popupView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                PopupWindow popWin = new PopupWindow(this);
                popWin.setContentView(popupView);
                ImageView iv= popupView.findViewById(R.id.iv_qr_code);
                // Drawn at 600 by 600 pixels. If the detail has not arrived yet, codeUrl is null,
                // createQrBitmap returns null, and the image stays empty.
                iv.setImageBitmap(createQrBitmap(codeUrl, 600, 600));
                popWin.setBackgroundDrawable(getResources().getDrawable(R.drawable.myrect_station_manager));
                // Focusable plus outside-touchable lets a tap outside the popup or the back key
                // dismiss it, which then runs the dismiss listener.
                popWin.setFocusable(true);
                popWin.setOutsideTouchable(true);
                popWin.setTouchable(true);
                popWin.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setWindowAlpha(1.0f);
                    }
                });
                break;
            case R.id.btn_manager_car_open:
                HashMap<String, Object> openMap = new HashMap<>();
                openMap.put("carId", carId);
                openMap.put("masterId", masterId);
                // The flag value tells the two car commands apart: "1" is sent to unlock and "0"
                // to lock.
                openMap.put("flag", "1");
                carPresenter.unlockCar(token, openMap);
                break;
            case R.id.btn_manager_car_lock:
                HashMap<String, Object> lockMap = new HashMap<>();
                lockMap.put("carId", carId);
                lockMap.put("masterId", masterId);
                lockMap.put("flag", "0");
                carPresenter.lockCar(token, lockMap);
                break;
            case R.id.btn_manager_car_up:
                // The shelve and unshelve buttons share updateShelves and differ only in the "1"
                // or "0" they pass.
                updateShelves("1");
                break;
            case R.id.btn_manager_car_down:
                updateShelves("0");
                break;
            case R.id.btn_manager_detail_location:
                // The location screen receives the car id under the key "id", not "carId".
                startActivity(new Intent(ManagerDetailActivity.this, ExamineGPSActivity.class).putExtra("id", carId));
                break;
            case R.id.btn_call_customer:
                Uri data = Uri.parse("tel:" + userPhone);
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to place the call and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, data);
                startActivity(intent);
                break;
        }
    }
}
