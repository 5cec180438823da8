/*
 * Lets the user fix a station position on an AMap map and returns it to the caller as an activity
 * result. onCreate sets the SDK privacy flags, starts the MapView and asks once for location
 * permission. initMap then configures the map and starts a location client. Each successful fix,
 * in onLocationChanged, overwrites selectedCenter and recentres the camera. addOldStationMarker
 * marks the coordinates the caller passed in. Confirm returns selectedCenter as "latitude" and
 * "longitude"; back finishes without setting a result.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.ServiceSettings;
import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.LogUtil;
import com.seldator.ble.merchant.utils.SpUtils;

/**
 * Serves both as the click handler, wired by the binding class, and as the location listener, so
 * both paths share aMap and selectedCenter.
 */
public class ConfirmLocationActivity extends AppCompatActivity implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.map_confirmStationLocation)
    MapView mapView;
    /**
     * Assigned in initMap and null before it, so addOldStationMarker and onLocationChanged depend
     * on initMap having run first.
     */
    AMap aMap;
    /**
     * Written only by successful location fixes and returned on confirm, so it holds the latest
     * device fix; nothing here updates it from camera moves.
     */
    LatLng selectedCenter;
    //声明AMapLocationClient类对象，定位发起端
    AMapLocationClient locationClient ;

    @OnClick({R.id.btn_confirm_station_location, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_station_location:
                // Reuses the launching intent as result data, so the caller gets its own extras
                // back along with the two new doubles.
                if (selectedCenter == null) break;
                Intent intent = getIntent();
                intent.putExtra("latitude", selectedCenter.latitude);
                intent.putExtra("longitude", selectedCenter.longitude);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_confirm_station_location);
        ButterKnife.bind(this);
        // The privacy flags are given to the search SDK before mapView.onCreate and the location
        // client use them (the served 3D map SDK 8.0.0 has no privacy switch of its own).
        boolean agree = true;

        ServiceSettings.updatePrivacyAgree(this,agree);
        ServiceSettings.updatePrivacyShow(this,agree,agree);

        // MapView needs its lifecycle forwarded, and onCreate must run before getMap is called in
        // initMap.
        mapView.onCreate(savedInstanceState);
        // "1" is written only after a denial in onRequestPermissionsResult, so once the user has
        // denied, later visits skip the prompt entirely.
        String isLocationPermission = (String) SpUtils.getValue("LocationPermission", "0");
        //动态权限申请
        if (!isLocationPermission.equals("1")){
            int permissionState1 = ContextCompat.checkSelfPermission(ConfirmLocationActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            int permissionState2 = ContextCompat.checkSelfPermission(ConfirmLocationActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            // The non-short-circuit OR is true if either permission is missing; for example,
            // coarse granted and fine denied still asks for both.
            boolean missingPermission = (permissionState1 != PackageManager.PERMISSION_GRANTED)
                    | (permissionState2 != PackageManager.PERMISSION_GRANTED);
            if (missingPermission) {
                // Request code 11 must match the check in onRequestPermissionsResult. The request
                // is asynchronous, so initMap below runs without waiting for the answer.
                ActivityCompat.requestPermissions(ConfirmLocationActivity.this, new String[]{
                                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,},
                        11);
            }
        }
        // initMap must come first because addOldStationMarker adds its marker to aMap.
        initMap();
        addOldStationMarker();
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
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    private void initLocation() {
        //初始化定位
        AMapLocationClientOption mLocationOption = null;
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // Location privacy flags must be set before the client is constructed. If construction
        // throws, locationClient stays null, no fixes arrive and selectedCenter stays null.
        AMapLocationClient.updatePrivacyAgree(this,true);
        AMapLocationClient.updatePrivacyShow(this,true,true);
        try {
            locationClient = new AMapLocationClient(getApplicationContext());

            locationClient.setLocationOption(mLocationOption);
            //设置定位监听
            locationClient.setLocationListener(this);
            //定位启动
            locationClient.startLocation();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.log("Init", "location  is change");
        if (aMapLocation != null) {
            // Error code 0 is success; only then is the position used. Every fix moves the camera
            // to zoom 17, tilt 30 and bearing 0, so repeated fixes keep pulling the view back to
            // the device.
            if (aMapLocation.getErrorCode() == 0) {
                selectedCenter = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(selectedCenter, 17, 30, 0)));
            } else {
                //定位失败
                LogUtil.log("Init", aMapLocation.getErrorInfo());
            }
        }else {
            LogUtil.log("Init", "aMapLocation  is  null");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 11) {
            // Only the first entry, coarse location, is checked. An empty result array also counts
            // as a denial.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // 用户拒绝了权限
                Toast.makeText(ConfirmLocationActivity.this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                // Persists the denial so that onCreate skips the request next time.
                SpUtils.putValue("LocationPermission", "1");
            }
        }
    }

    void addOldStationMarker() {
        // Without extras no marker is drawn. If extras exist but a key is missing, getDouble
        // yields 0.0 and the marker lands at 0,0.
        if (getIntent().getExtras() == null)return;
        double oldLatitude = getIntent().getExtras().getDouble("oldLatitude");
        double oldLongitude = getIntent().getExtras().getDouble("oldLongitude");
        View view = LayoutInflater.from(this).inflate(R.layout.marker_view, null);
        TextView textView = view.findViewById(R.id.marker_text);
        textView.setText("原站点坐标");
        ImageView img = view.findViewById(R.id.marker_img);
        img.setImageResource(R.mipmap.bus_station_location);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        // A flat, fixed marker with an empty title and snippet; it only labels the previous
        // position.
        MarkerOptions markerOption = new MarkerOptions()
                .position(new LatLng(oldLatitude, oldLongitude))
                .title("")
                .snippet("")
                .draggable(false)
                .setFlat(true)
                .icon(bitmap);

        aMap.addMarker(markerOption);
    }

    void initMap() {

        aMap = mapView.getMap();

        // Zoom is clamped to 5..20, and the initial zoom of 17 falls inside that range.
        aMap.setMinZoomLevel(5);
        aMap.setMaxZoomLevel(20);
        // A transparent stroke of width 0 hides the accuracy circle outline around the blue dot.
        // The map's own location layer refreshes every 10000 ms.
        MyLocationStyle myLocationStyle = new MyLocationStyle()
                .showMyLocation(true)
                .interval(10000)
                .anchor(0, 0)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .strokeWidth(0)
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        // Enables the map's own location layer, which runs separately from locationClient.
        aMap.setMyLocationEnabled(true);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        UiSettings uiSettings = aMap.getUiSettings();
        // Rotation and tilt gestures are off and zoom gestures stay on; built-in compass, scale,
        // zoom buttons and location button are all hidden.
        uiSettings.setRotateGesturesEnabled(false);//设置地图的旋转手势
        uiSettings.setTiltGesturesEnabled(false);//设置地图的倾斜手势
        uiSettings.setZoomGesturesEnabled(true);//设置地图的缩放手势
        uiSettings.setCompassEnabled(false);//设置指南针
        uiSettings.setScaleControlsEnabled(false);//设置比例尺
        uiSettings.setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
        uiSettings.setMyLocationButtonEnabled(false);//设置默认的定位按钮是否显示

        // Started last because onLocationChanged calls aMap.moveCamera, and aMap is only ready at
        // this point.
        initLocation();
    }
}
