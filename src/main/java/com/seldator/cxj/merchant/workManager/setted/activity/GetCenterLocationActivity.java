/*
 * Lets the user take their current position from an AMap map and return it to the screen that
 * started this one. onCreate sets the search SDK privacy flags and forwards the map lifecycle.
 * Unless a denial was recorded earlier, it asks for location permission. It then calls initMap,
 * which sets up the map and starts the location client, and addOriginMarker, which draws the
 * previous point passed in the extras. Each successful fix in onLocationChanged replaces
 * centerLatLng and recenters the camera, and the confirm button hands the latest value back
 * through setResult.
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

public class GetCenterLocationActivity extends AppCompatActivity implements View.OnClickListener, AMapLocationListener {

    @BindView(R.id.map_confirmStationLocation)
    MapView mapView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Assigned only in initMap. addOriginMarker and onLocationChanged both dereference it, so
     * initMap must run before either of them.
     */
    AMap aMap;

    /**
     * The latest fix whose error code was 0. It stays null until the first such fix, and a failed
     * fix leaves the previous value in place.
     */
    LatLng centerLatLng;

    /**
     * Stays null if the constructor below throws, which is why onDestroy checks it before
     * stopping.
     */
    AMapLocationClient locationClient;

    /**
     * Starts a high-accuracy location client that reports to onLocationChanged. The client is
     * created here and released in onDestroy.
     */
    private void initLocation() {

        // 定位参数设置
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //隐私合规
        AMapLocationClient.updatePrivacyAgree(this, true);
        // Both privacy calls come before the client is constructed, because the constructor is the
        // step that can throw.
        AMapLocationClient.updatePrivacyShow(this, true, true);

        // On failure the exception is only printed. No fixes will then arrive, so confirming keeps
        // showing the not-yet-located toast.
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationOption(mOption);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm_station_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns the caller's own intent with the coordinates added. If no fix has arrived
            // yet, centerLatLng is null and nothing is returned.
            case R.id.btn_confirm_station_location:
                if (centerLatLng == null) {
                    Toast.makeText(this, "尚未获取定位", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Reusing the incoming intent means its original extras, such as oldLatitude and
                // oldLongitude, travel back with the result alongside the new keys.
                Intent intentLocation = getIntent();
                intentLocation.putExtra("latitude", centerLatLng.latitude);
                intentLocation.putExtra("longitude", centerLatLng.longitude);
                setResult(RESULT_OK, intentLocation);
                finish();
                break;

        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_confirm_station_location);
        ButterKnife.bind(this);

        // The search SDK keeps its own privacy flags, set before mapView.onCreate (the served 3D
        // map SDK 8.0.0 has no privacy switch of its own).
        ServiceSettings.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);

        // Must be called before initMap, because initMap reads the map from this view with getMap.
        mapView.onCreate(savedInstanceState);
        // The stored flag becomes "1" only after onRequestPermissionsResult records a denial. From
        // then on, the request below is skipped on later launches. The default "0" means ask.
        if (!((String) SpUtils.getValue("LocationPermission", "0")).equals("1")){
            boolean coarseDenied = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            boolean fineDenied = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            // Both permissions are requested if either one is missing. Request code 11 is the
            // value onRequestPermissionsResult checks for.
            if (coarseDenied || fineDenied) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 11);
            }
        }
        // initMap runs straight away rather than waiting for the permission answer. It must come
        // before addOriginMarker, which adds a marker to aMap.
        initMap();
        addOriginMarker();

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
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // The map view is destroyed only after the location client is released, and before
        // super.onDestroy.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtil.log("Init", "location  is change");
        if (null != aMapLocation) {
            // An error code of 0 is the only case that updates the position. Any other code is
            // just logged.
            if (aMapLocation.getErrorCode() == 0) {
                centerLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The arguments are target, zoom 17, tilt 30 and bearing 0. Tilt gestures are
                // disabled in initMap, but this programmatic tilt still applies.
                CameraPosition cameraPosition = new CameraPosition(centerLatLng, 17f, 30f, 0f);
                // Runs on every successful fix, so the camera jumps back to the user each time a
                // new location arrives.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } else {
                LogUtil.log("Init", aMapLocation.getErrorInfo());
            }
        } else {
            LogUtil.log("Init", "aMapLocation  is  null");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, is checked. An empty array, as when the dialog
        // is dismissed, also counts as a denial. For example, results {GRANTED, DENIED} record
        // nothing, while {DENIED, GRANTED} store the flag.
        if (requestCode == 11 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
            // Storing "1" stops onCreate from asking again on future launches.
            SpUtils.putValue("LocationPermission", "1");
        }
    }

    //添加原站点坐标
    void addOriginMarker() {
        tv_title.setText("中心坐标");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getDouble returns 0.0 when a key is absent. Extras without these keys
            // therefore place the marker at latitude 0, longitude 0.
            double latitude = getIntent().getExtras().getDouble("oldLatitude");
            double longitude = getIntent().getExtras().getDouble("oldLongitude");

            View inflate = LayoutInflater.from(GetCenterLocationActivity.this).inflate(R.layout.marker_view, null);
            TextView nameTv = inflate.findViewById(R.id.marker_text);
            nameTv.setText("原站点坐标");

            ImageView imageView = inflate.findViewById(R.id.marker_img);
            imageView.setImageResource(R.mipmap.bus_station_location);
            // The bitmap is captured here, after the image is set, so it appears in the marker.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
            // A flat, non-draggable marker with empty title and snippet, drawn from the inflated
            // view's bitmap.
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title("")
                    .snippet("")
                    .draggable(false)
                    .setFlat(true)
                    .icon(bitmapDescriptor);
            aMap.addMarker(markerOptions);
        }


    }

    void initMap() {

        aMap = mapView.getMap();

        // A zoom range of 5 to 20, which contains the fixed zoom of 17 used elsewhere.
        aMap.setMinZoomLevel(5);
        aMap.setMaxZoomLevel(20);

        // This style drives the map's own blue-dot layer, refreshed every 10000 ms, separately
        // from locationClient. The transparent, zero-width stroke hides the accuracy circle's
        // border, and the NO_CENTER type leaves camera moves to onLocationChanged.
        MyLocationStyle myLocationStyle = new MyLocationStyle()
                .showMyLocation(true) //设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
                .interval(10000)
                .anchor(0, 0)
                .strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色
                .strokeWidth(0) // 设置圆形的边框粗细
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);             //给amap加载自定义定位样式
        aMap.setMyLocationEnabled(true);            //显示定位小蓝点，
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));  //地图缩放等级设置为17
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);   //禁止使用旋转手势
        uiSettings.setTiltGesturesEnabled(false);      //禁止用户倾斜
        uiSettings.setZoomGesturesEnabled(true);     //设置是否能使用缩放手势
        uiSettings.setCompassEnabled(false);        //设置地图右下角Compass控件是否显示
        uiSettings.setScaleControlsEnabled(false);  //设置是否允许显示缩放比例尺
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);

        // Called last so that aMap is already assigned when the first fix reaches
        // onLocationChanged.
        initLocation();

    }
}
