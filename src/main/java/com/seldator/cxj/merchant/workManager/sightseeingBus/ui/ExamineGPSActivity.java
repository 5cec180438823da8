/*
 * Shows one car's position on an AMap map. initView takes the map from the bound MapView and
 * creates a LocationPresenter. initData, which relies on that presenter, reads the car id from the
 * intent, adds the saved token and station master id, and requests the location. showLocation then
 * places a marker for code 1, logs out for -1, or toasts the message for any other code. The
 * MapView follows the activity's create, resume, pause and destroy callbacks.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.data.LocationInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.LocationPresenter;

import sightseeing.contract.LocationContract;

import java.util.HashMap;

public class ExamineGPSActivity extends BaseActivity implements LocationContract.LocationView, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.examine_gps)
    MapView mapView;
    LocationContract.LocationPresenter presenter;
    AMap map;
    /**
     * Set from the intent's id extra and sent as the carId parameter.
     */
    String carId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_examine_gps;
    }

    // The map view draws only when it is handed the activity's lifecycle.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be bound by the time that
        // call returns.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, then the map is destroyed, and only then does the base
        // class tear down.
        presenter.detachView();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Places a flat, non-draggable marker with the edit-location icon and an empty title and
     * snippet. Earlier markers are never removed, so each call adds one more.
     */
    private void addCarMarker(double lat, double lng) {
        Log.i("data", lat + "," + lng);
        new LatLng(lat, lng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_edit_location_black_24dp);
        MarkerOptions otMarkerOptions = new MarkerOptions()
        .position(new LatLng(lat, lng))
        .title("").snippet("")
        .draggable(false)
        .setFlat(true)
        .icon(bitmapDescriptor);
        map.addMarker(otMarkerOptions);
    }

    @Override
    protected void initData() {
        tv_title.setText("车辆位置");
        // The intent must carry extras, because getExtras is used here with no null check.
        carId = getIntent().getExtras().getString("id");
        // Token and master id default to empty strings when they have not been saved.
        String token = (String) SpUtils.getValue("token", "");
        String masterId = (String) SpUtils.getValue("cxStationmasterId", "");
        Log.i("masterId", masterId);
        Log.i("carId", carId);
        HashMap<String, Object> param = new HashMap<>();
        param.put("carId", carId);
        param.put("masterId", masterId);
        // Needs the presenter that initView creates.
        presenter.loadLocation(token, param);
    }

    @Override
    protected void initView() {
        map = mapView.getMap();
        presenter = new LocationPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showError(String error) {
        // Null errors are skipped instead of logged.
        if(error != null){
            Log.e("error", error);
        }
    }

    @Override
    public void showLocation(LocationInfo locationInfo) {
        // Code 1 carries the latitude and longitude in data, and any code other than 1 or -1 shows
        // the server's msg as a short toast.
        if(locationInfo.getCode()==1){
            addCarMarker(locationInfo.getData().getLatitude(), locationInfo.getData().getLongitude());
        }else if(locationInfo.getCode()==-1){
            SessionUtils.logoutWithToast(this);
        }else{
            Toast.makeText(this, locationInfo.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefreshDone() {

    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        finish();
    }
}
