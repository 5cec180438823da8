/*
 * Shows one vehicle's last reported position on an AMap map. The caller passes latitude,
 * longitude, carType, lastTime and carNum as intent extras. initData shows the time and calls
 * showMarker, which centres the camera on the point and adds a marker drawn from an inflated
 * layout holding the number and a type-specific icon. aMap is taken from mapView in initView,
 * which BaseActivity runs before initData.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.LogUtil;

public class ExamineBiCycleGPSActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_bicycleGPS)
    TextView tv_title;  //标题


    AMap aMap;  //地图
    @BindView(R.id.examine_gps)
    MapView mapView;
    @BindView(R.id.tv_lastTime_bicycleGPS)
    TextView lastTime;   //最后一次上报时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_examine_gps;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The served map SDK (3dmap 8.0.0) has no privacy-consent calls, so none is made here.
        // mapView is used right after super.onCreate, so it must be bound by then.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tv_title.setText("位置信息");
        // Without extras nothing is drawn and the map keeps its default view.
        if (getIntent().getExtras() != null) {
            //纬度
            double latitude = getIntent().getExtras().getDouble("latitude");
            //经度
            double longitude = getIntent().getExtras().getDouble("longitude");
            //车辆类型
            String carType = getIntent().getExtras().getString("carType");
            //最近一次上报时间
            String reportTime = (String) getIntent().getExtras().get("lastTime");
            // A missing lastTime extra gives null, which the TextView shows as empty text.
            lastTime.setText(reportTime);
            //显示文本 车辆编号
            String carNum = (String) getIntent().getExtras().get("carNum");
            showMarker(latitude, longitude, carType, carNum);
        }
    }

    @Override
    protected void initView() {
        aMap = mapView.getMap();
    }

    @OnClick({R.id.iv_back_bicycleGPS})
    @Override
    public void onClick(View view) {
        finish();
    }

    /**
     * 描点
     */
    private void showMarker(double latitude,
                            double longitude, String carType, String carNum) {
        LogUtil.e("location...." + carNum);
        // The layout is inflated with no parent only so it can be rendered into the marker's icon
        // below.
        View marker = LayoutInflater.from(this).inflate(R.layout.marker_location, null);
        TextView locationNum = marker.findViewById(R.id.marker_location_car_num);
        ImageView markerImg = marker.findViewById(R.id.marker_img_by_type);
        locationNum.setText(carNum);
        // Clearing first leaves only this marker on the map.
        aMap.clear();
        LatLng latlng = new LatLng(latitude, longitude);
        //改变放大级别
        CameraUpdate mCameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(latlng, 18, 30, 0));
        // Zoom 18, tilt 30 degrees and bearing 0 centre the view closely on the point, tilted and
        // facing north.
        aMap.moveCamera(mCameraUpdate);
        // carType selects the icon: "8" boat, "9" car, "3" bicycle. Any other value, or a null
        // carType, keeps the layout's default icon.
        switch (carType == null ? "" : carType) {
            case "8":   //船
                markerImg.setImageResource(R.mipmap.scenic_boat);
                break;
            case "9":   //车
                markerImg.setImageResource(R.mipmap.car_log_2x);
                break;
            case "3":   //自行车
                markerImg.setImageResource(R.mipmap.scenic_bicycle);
                break;
            default:
                break;
        }
        // fromView turns the filled-in layout into the marker image; the marker cannot be dragged
        // and lies flat on the map.
        MarkerOptions markerOption = new MarkerOptions()
                .position(latlng)
                .title("").snippet("")
                .draggable(false).setFlat(true)
                .icon(BitmapDescriptorFactory.fromView(marker));
        aMap.addMarker(markerOption);
    }
}
