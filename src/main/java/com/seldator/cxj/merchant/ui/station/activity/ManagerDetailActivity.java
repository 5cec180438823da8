/*
 * Shows and controls one car for a station master. initView creates the presenter; initData reads
 * carId from the intent and requests the car details, which onCarInfoLoaded writes into the bound
 * text views. All button clicks go through onClick, which switches on the view id to navigate,
 * send a shelve request or send a lock request carrying a flag. Each request map holds carId and
 * the stored master id, with the stored token passed alongside. Replies come back through
 * onShelveResult and onLockResult, and a successful lock reply triggers another detail request so
 * the shown status is refreshed.
 */
package com.seldator.cxj.merchant.ui.station.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.station.data.DetailCarInformation;
import com.seldator.cxj.merchant.ui.station.data.LockStatusBean;
import com.seldator.cxj.merchant.ui.station.data.ShelveBean;
import com.seldator.cxj.merchant.ui.station.presenter.DeviceControlPresenter;
import com.seldator.cxj.merchant.ui.station.presenter.contract.DeviceControlContract;
import com.seldator.ble.merchant.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class ManagerDetailActivity extends BaseActivity implements DeviceControlContract.DeviceControlView, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_MaximumCapacity_Detail)
    TextView maximumCapacity;
    @BindView(R.id.tv_MaxSpeed_Detail)
    TextView maxSpeed;
    @BindView(R.id.tv_Mileage_Detail)
    TextView mileage;
    @BindView(R.id.et_blockPrice)
    TextView blockPrice;
    @BindView(R.id.et_exercisePrice)
    TextView exercisePrice;
    @BindView(R.id.et_initiatePrice)
    TextView initiatePrice;
    @BindView(R.id.et_pledge)
    TextView pledge;
    @BindView(R.id.tv_manager_detail_carNum)
    TextView carNum;
    @BindView(R.id.et_check_detail)
    TextView check;
    @BindView(R.id.tv_car_status_detail)
    TextView carStatus;
    @BindView(R.id.tv_manager_car_useTime)
    TextView useTime;
    String codeUrl;
    String carId = null;
    boolean locked;
    /**
     * Created in initView; initData and every request-sending click rely on it being set.
     */
    DeviceControlContract.DeviceControlPresenterContract presenter;


    @Override
    @OnClick({R.id.iv_back, R.id.btn_manager_detail_location, R.id.btn_manager_car_code, R.id.btn_manager_car_up, R.id.btn_manager_car_down, R.id.btn_manager_car_lock, R.id.btn_manager_car_open, R.id.rl_check_detail})
    public void onClick(View view) {
        // Token and master id are reread from SpUtils on every click, defaulting to an empty
        // string when unset.
        HashMap<String, Object> map = new HashMap<>();
        String token = (String) SpUtils.getValue("token", "");
        String stationMasterId = (String) SpUtils.getValue("cxStationmasterId", "");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_detail_location:
                startActivity(new Intent(this, QueryLocationActivity.class)
                        .putExtra("carId", carId));
                break;
            case R.id.btn_manager_car_code:
                break;
            // Up and down send the same carId and masterId map; which state results is read from
            // the reply's data in onShelveResult.
            case R.id.btn_manager_car_up:
                Log.i("up", "this");
                map.put("carId", carId);
                map.put("masterId", stationMasterId);
                presenter.getShelveInfo(token, map);
                break;
            case R.id.btn_manager_car_down:
                map.put("carId", carId);
                map.put("masterId", stationMasterId);
                presenter.getShelveInfo(token, map);
                break;
            // Lock and open differ only in flag: "0" here, "1" for the open button.
            case R.id.btn_manager_car_lock:
                map.put("carId", carId);
                map.put("masterId", stationMasterId);
                map.put("flag", "0");
                presenter.getLockStatus(token, map);
                break;
            case R.id.btn_manager_car_open:
                map.put("carId", carId);
                map.put("masterId", stationMasterId);
                map.put("flag", "1");
                presenter.getLockStatus(token, map);
                break;
            // CheckListActivity reads this extra as carId to request its billing list.
            case R.id.rl_check_detail:
                startActivity(new Intent(this, CheckListActivity.class)
                        .putExtra("carId", carId));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager_detail;
    }

    @Override
    protected void initView() {
        presenter = new DeviceControlPresenter(this);
    }

    @Override
    public void onLoadComplete() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        title.setText("车辆管理");
        // Without extras carId stays null and the details request is sent with a null carId.
        if (getIntent().getExtras() != null) {
            carId = getIntent().getStringExtra("carId");
        }
        String token = (String) SpUtils.getValue("token", "");
        String stationMasterId = (String) SpUtils.getValue("cxStationmasterId", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("masterId", stationMasterId);
        presenter.getDetailInfo(token, map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String msg) {
        Log.i("error", msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCarInfoLoaded(DetailCarInformation detailCarInformation) {
        Log.i("in", detailCarInformation.getCode() + "," + detailCarInformation.getMsg());
        // Code 1 means the data can be shown; any other code only toasts the server message.
        if (detailCarInformation.getCode() == 1) {
            detailCarInformation.getData().getCar_status();
            // Status labels: car_status "0" gives one of two labels depending on whether
            // is_shelves is "1", an empty car_status gives a third, and any other value a fourth.
            // Both strings must be non-null, since equals is called on them.
            if (detailCarInformation.getData().getCar_status().equals("0")) {
                if (detailCarInformation.getData().getIs_shelves().equals("1")) {
                    carStatus.setText("未使用");
                } else
                    carStatus.setText("已下架");
            } else if (detailCarInformation.getData().getCar_status().equals("")) {
                carStatus.setText("行驶中");
            } else
                carStatus.setText("锁车中");
            codeUrl = detailCarInformation.getData().getCodeUrl();
            pledge.setText(detailCarInformation.getData().getDeposit() + "元");
            carNum.setText("车牌号 " + detailCarInformation.getData().getLicense_plate());
            maximumCapacity.setText(detailCarInformation.getData().getLimit_number()+"");
            blockPrice.setText(detailCarInformation.getData().getLock_car_price() + "元/分钟");
            // Treats start_time as milliseconds and truncates to whole minutes for the
            // starting-price label, e.g. 1,800,000 gives 30 and 90,000 gives 1.
            long minutes = (detailCarInformation.getData().getStart_time() / 1000) / 60;
            maxSpeed.setText(detailCarInformation.getData().getTop_speed()+"");
            initiatePrice.setText(detailCarInformation.getData().getStarting_price() + "元/" + minutes + "分钟");
            check.setText(detailCarInformation.getData().getTotal_money() + "元");
            exercisePrice.setText(detailCarInformation.getData().getTravel_price() + "元/分钟");
            // Use time is shown only when car_status is not "0"; otherwise, and when usingTime is
            // 0, the label is reset to 00:00:00.
            if (!detailCarInformation.getData().getCar_status().equals("0")) {
                long date = detailCarInformation.getData().getUsingTime();
                if (date != 0) {
                    // Formats usingTime in UTC, so the hours show the duration without any zone
                    // offset.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // HH counts hours within a day, so 3,723,000 ms shows 01:02:03 while
                    // 90,000,000 ms (25 hours) shows 01:00:00.
                    String formattedTime = sdf.format(new Date(date));
                    useTime.setText(formattedTime);
                } else
                    useTime.setText("00:00:00");
            } else
                useTime.setText("00:00:00");

        } else Toast.makeText(this, detailCarInformation.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShelveResult(ShelveBean shelveResult) {
        Log.i("shelve", shelveResult.getCode() + "," + shelveResult.getMsg());
        // Only code 1 with data "1" or "0" produces a toast; other replies are logged and
        // otherwise ignored, and unlike a lock reply no detail reload follows.
        if (shelveResult.getCode() == 1) {
            if (shelveResult.getData().equals("1")) {
                Toast.makeText(this, "已上架", Toast.LENGTH_SHORT).show();

            } else if (shelveResult.getData().equals("0")) {
                Toast.makeText(this, "已下架", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLockResult(LockStatusBean lockStatusBean) {
        // A successful lock reply shows a toast and reloads the car details.
        if (lockStatusBean.getCode() == 1) {
            // The message must equal "SUCCESS" exactly; any other reply, including code 1 with a
            // different message, shows nothing.
            if (lockStatusBean.getMsg().equals("SUCCESS")) {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
                String token = (String) SpUtils.getValue("token", "");
                String stationMasterId = (String) SpUtils.getValue("cxStationmasterId", "");
                HashMap<String, Object> map = new HashMap<>();
                map.put("carId", carId);
                map.put("masterId", stationMasterId);
                // Reloading the details refreshes the status and use-time labels after the lock
                // change.
                presenter.getDetailInfo(token, map);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
