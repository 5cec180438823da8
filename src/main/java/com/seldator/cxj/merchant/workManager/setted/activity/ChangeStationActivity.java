/*
 * Edits one rental station passed in as a ScenicSiteInfo.Data under the "info" extra. initData
 * copies the station's id, name, coordinates, radius, status and return type into fields and the
 * form. The checkbox listener tracks the chosen open or closed status, and onActivityResult
 * records a location picked in ConfirmLocationActivity. On confirm, onClick builds a map holding
 * the id plus only the values that differ from the originals and, after a dialog, sends it through
 * stationModel.saveSite; the action button deletes the station through deleteSite instead. Each
 * ApiRequest joins compositeDisposable, which onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledSiteContract;
import com.seldator.cxj.merchant.workManager.setted.contract.SitePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.data.ScenicSiteInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class ChangeStationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Status codes sent as "siteStatus" and compared with the status the station arrived with.
     */
    private static final String STATUS_OPEN = "1";
    private static final String STATUS_CLOSED = "0";
    /**
     * onActivityResult applies a result only when it carries this code.
     */
    static final int REQUEST_LOCATION_CODE = 100;
    @BindView(R.id.et_config_change_station_name) EditText et_station_name;
    @BindView(R.id.et_config_change_station_radius) EditText et_station_radius;
    @BindView(R.id.tv_config_change_station_location) TextView tv_location;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_action) TextView tv_action;
    @BindView(R.id.cb_station_isOpen) CheckBox cb_station_isOpen;
    @BindView(R.id.tv_station_isShow) TextView tv_station_isShow;
    @BindView(R.id.tv_attention_about_stationClose) TextView tv_attention;
    /**
     * Set only once a location result arrives; until then newLatitude and newLongitude are 0 and
     * are never compared or sent.
     */
    boolean locationChanged = false;
    String stationId;
    /**
     * Radius as received or last saved, 0 when the station had none; confirm compares its string form with the
     * edit text, so radius 50 and text "50" add nothing to the map.
     */
    int radius;
    String originalName;
    double originalLatitude;
    double originalLongitude;
    double newLatitude;
    double newLongitude;
    SettledSiteContract.SitePresenter stationModel;
    CompositeDisposable compositeDisposable;
    /**
     * Status the checkbox currently selects; on confirm it is compared with originalSiteStatus.
     */
    private String selectedStatus = STATUS_OPEN;
    /**
     * Only "1" allows editing of radius and coordinates.
     */
    private String returnType;
    private String originalSiteStatus;
    /**
     * Values sent by the latest save; applied to the originals when that save succeeds.
     */
    private HashMap<String, Object> pendingChanges;
    static final String CLOSE_STATION_WARNING = "警告:在执行不开放站点操作之前,请先将站点下设备迁移至其它站点,以免操作生效之后,因设备所在站点未开放而影响运营";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_change_station;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {
        tv_title.setText("租赁站点设置");
        tv_action.setVisibility(View.VISIBLE);
        tv_action.setText("删除站点");
        tv_action.setTextColor(getResources().getColor(R.color.red_F25822));
        tv_attention.setText(CLOSE_STATION_WARNING);

        if (getIntent() != null) {
            // The caller must put a ScenicSiteInfo.Data under "info"; it is read and cast here
            // without a check.
            ScenicSiteInfo.Data pointInfo = (ScenicSiteInfo.Data) getIntent().getExtras().getSerializable("info");
            stationId = pointInfo.getId();
            originalName = pointInfo.getName();
            originalLatitude = pointInfo.getLatitude();
            originalLongitude = pointInfo.getLongitude();
            // The radius may be null; null is treated as 0 so that unboxing cannot throw.
            if (pointInfo.getRadius() != null) {
                radius = pointInfo.getRadius();
            } else {
                radius = 0;
            }
            originalSiteStatus = pointInfo.getSiteStatus();
            returnType = pointInfo.getReturnType();
            et_station_name.setText(originalName);
            tv_location.setText(originalLatitude + "," + originalLongitude);
            // Either branch shows the same text as String.valueOf(radius), so an untouched field
            // never adds a radius entry on confirm.
            if (radius != 0) {
                et_station_radius.setText(String.valueOf(radius));
            } else {
                et_station_radius.setText("0");
            }
            // Any status other than "1" is shown as closed; a status such as "2" would then differ
            // from originalSiteStatus, and confirm would send "0".
            if (pointInfo.getSiteStatus().equals("1")) {
                selectedStatus = STATUS_OPEN;
                cb_station_isOpen.setChecked(true);
                tv_station_isShow.setText("开放站点");
            } else {
                selectedStatus = STATUS_CLOSED;
                cb_station_isOpen.setChecked(false);
                tv_station_isShow.setText("不开放站点");
            }
        }
        // With no key listener the field stays visible but takes no typing, so its text keeps
        // matching the original radius and is never sent.
        if (!returnType.equals("1")) {//类型不为1,不允许修改半径
            et_station_radius.setKeyListener(null);
        }
    }

    @Override
    protected void initListeners() {
        // Created here because onClick and onDestroy both use it.
        compositeDisposable = new CompositeDisposable();
        stationModel = new SitePresenterImpl();
        // Keeps selectedStatus in step with the checkbox and shows the close warning only while
        // "not open" is selected.
        cb_station_isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {//isOpen
                    selectedStatus = STATUS_OPEN;
                    tv_station_isShow.setText("开放站点");
                    tv_attention.setVisibility(View.GONE);
                } else {//isClose
                    selectedStatus = STATUS_CLOSED;
                    tv_station_isShow.setText("不开放站点");
                    tv_attention.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_config_change_station_location, R.id.btn_change_station_confirm, R.id.tv_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_config_change_station_location:
                // Same return-type rule as the radius field; the picker never opens, so
                // locationChanged stays false.
                if (!returnType.equals("1")) {//类型不为1,不允许修改坐标
                    showToast("该站点不允许修改坐标");
                    return;
                }
                Intent intent = new Intent(ChangeStationActivity.this, ConfirmLocationActivity.class);
                // The picker always starts from the original coordinates, even after an earlier
                // pick.
                intent.putExtra("oldLatitude", originalLatitude);
                intent.putExtra("oldLongitude", originalLongitude);
                startActivityForResult(intent, REQUEST_LOCATION_CODE);
                break;
            case R.id.btn_change_station_confirm://到服务端改
                // The map is filled before the dialog and captured by its lambda, so edits made
                // while the dialog is showing are not sent.
                HashMap<String, Object> map = new HashMap<>();
                // Only changed fields go in, while the id is always present; e.g. a new name with
                // the same radius gives {"name": newName, "id": stationId}.
                if (!originalName.equals(et_station_name.getText().toString())) {
                    map.put("name", et_station_name.getText().toString());
                }
                if (!String.valueOf(radius).equals(et_station_radius.getText().toString())) {
                    map.put("radius", et_station_radius.getText().toString());
                }
                map.put("id", stationId);

                // Both coordinates are sent together when either one differs from the original
                // after a picked result.
                if (locationChanged && (originalLatitude != newLatitude || originalLongitude != newLongitude)) {
                    map.put("longitude", newLongitude);
                    map.put("latitude", newLatitude);
                }
                if (!selectedStatus.equals(originalSiteStatus)) {
                    map.put("siteStatus", selectedStatus);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ChangeStationActivity.this);
                builder.setTitle("请在非运营时间设置,此操作会立即生效执行!");
                builder.setNegativeButton("取消", (dialog, which) -> {

                });
                // The request is made only on the positive button; cancel does nothing.
                builder.setPositiveButton("确认", (dialog, which) -> {
                    ApiRequest apiRequest = new ApiRequest();
                    // Added before the call so that onDestroy can dispose it.
                    compositeDisposable.add(apiRequest);
                    apiRequest.setCallback(updateCallback);
                    pendingChanges = map;
                    String token = (String) SpUtils.getValue("token", "");
                    stationModel.saveSite(token, map, apiRequest);
                });
                builder.create().show();
                break;
            case R.id.tv_action:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ChangeStationActivity.this);
                dialogBuilder.setTitle("删除站点");
                dialogBuilder.setMessage("执行前此操作前，请先确保当前站点下无车辆，且此操作不可恢复，请谨慎操作");
                dialogBuilder.setNegativeButton("取消", (dialog, which) -> {

                });
                dialogBuilder.setPositiveButton("确认", (dialog, which) -> {
                    ApiRequest apiRequest = new ApiRequest();
                    compositeDisposable.add(apiRequest);
                    apiRequest.setCallback(deleteCallback);
                    String token = (String) SpUtils.getValue("token", "");
                    // Besides the token, the station id is the only data this request carries.
                    stationModel.deleteSite(token, stationId, apiRequest);
                });
                dialogBuilder.create().show();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initListeners having created compositeDisposable.
        compositeDisposable.dispose();
    }

    /**
     * Code 1 means success and closes the screen; other codes show the server message, and onError
     * shows the error message.
     */
    ApiRequest.ResponseCallback deleteCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onError(String msg) {
            showToast(msg);
        }

        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                showToast("操作成功");
                ChangeStationActivity.this.finish();
            } else {
                showToast(baseResp.getMsg());
            }
        }
    };

    /**
     * On success the screen stays open and the original fields take the values that were sent, so a
     * second confirm compares against the last saved values.
     */
    ApiRequest.ResponseCallback updateCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onError(String msg) {
            showToast(msg);
        }

        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                showToast("操作成功");
                if (pendingChanges != null) {
                    if (pendingChanges.containsKey("name")) {
                        originalName = (String) pendingChanges.get("name");
                    }
                    if (pendingChanges.containsKey("radius")) {
                        try {
                            radius = Integer.parseInt((String) pendingChanges.get("radius"));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    if (pendingChanges.containsKey("latitude")) {
                        originalLatitude = (Double) pendingChanges.get("latitude");
                        originalLongitude = (Double) pendingChanges.get("longitude");
                    }
                    if (pendingChanges.containsKey("siteStatus")) {
                        originalSiteStatus = (String) pendingChanges.get("siteStatus");
                    }
                }
            } else {
                showToast(baseResp.getMsg());
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker leaves locationChanged and the shown coordinates as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOCATION_CODE) {
                locationChanged =true;
                // Missing extras fall back to the originals; these then fail the difference check,
                // so no coordinates are sent.
                newLatitude = data.getDoubleExtra("latitude", originalLatitude);
                newLongitude = data.getDoubleExtra("longitude", originalLongitude);
                tv_location.setText(newLatitude + "," + newLongitude);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
