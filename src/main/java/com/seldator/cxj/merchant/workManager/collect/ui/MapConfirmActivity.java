/*
 * Shows one saved collection point or line on a map, so the user can check it before opening its
 * editor. onCreate binds the views, then initMap sets up the map, token, presenters and
 * disposables, and loadGeogData reads the intent extras to choose point or line mode and requests
 * that record by id. The presenter's observer reports back through pointCallback or lineCallback,
 * which set the title, draw a marker or a blue polyline and move the camera onto it. The geogType,
 * pointId and lineId values set while loading decide which edit screen the confirm button opens.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.UserManager;
import com.seldator.cxj.merchant.workManager.collect.data.PointData;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PointObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PolylineObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.LinePresenter;
import com.seldator.cxj.merchant.workManager.collect.presenter.PointEditPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.LineContract;
import contract.PointContract;

/**
 * Implements both the line and the point view contracts, so the two presenters created in initMap
 * can take this activity as their view; the loaded data itself comes back through the observer
 * listeners below.
 */
public class MapConfirmActivity extends AppCompatActivity implements LineContract.LineView, PointContract.PointView, View.OnClickListener {
    private static final int GEOG_POINT=0;    //采点
    private static final int GEOG_LINE=1;    //采线
    /**
     * Map controller taken from mapView in initMap and null until then; both callbacks draw on it,
     * so initMap must run before any request is sent.
     */
    AMap aMap;
    @BindView(R.id.confirm_mapView)
    MapView mapView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    LineContract.LineApi linePresenter;         //线presenter
    /**
     * Line vertices in response order, filled by lineCallback and used both for the polyline and
     * to pick the camera centre; nothing here clears it.
     */
    List<LatLng> points=new ArrayList<>();
    /**
     * Stays -1 unless loadGeogData sees geogPoint or geogLine; while it is -1 the confirm button
     * does nothing.
     */
    private int geogType=-1;
    int lineId=0;
    int pointId=0;
    PointContract.PointPresenter pointPresenter;        //点presenter
    String placeName=null;
    /**
     * Read in initMap with an empty-string default and passed unchanged to both presenter
     * requests.
     */
    String token=null;
    /**
     * Created in initMap; each request observer is handed to disposables.add before its request
     * starts, and onDestroy calls dispose on it.
     */
    CompositeDisposable disposables;
    UserManager.UserInfo2 sessionHelper;        //用户信息管理类

    /**
     * Runs when the line request succeeds: it sets the title to the line name, draws the line,
     * then centres the camera on a middle vertex.
     */
    PolylineObserver.PolylineListener lineCallback = new PolylineObserver.PolylineListener() {
        @Override
        public void onSuccess(PolylineData polylineData) {

            placeName=polylineData.getData().getName();
            MapConfirmActivity.this.tv_title.setText(placeName);
            ScenicData.DataBean.LinesBean.LineGeomBean line=polylineData.getData().getLineGeom();
            List<List<Double>> coordinates=new ArrayList<>();
            // The coordinates are copied into a new list first, so the response object itself is
            // not changed.
            if(line.getCoordinates().size()>0){
                coordinates.addAll(line.getCoordinates());
            }
            for(List<Double> l:coordinates){
                // Element 0 of each pair becomes the LatLng latitude and element 1 the longitude.
                LatLng point=new LatLng(l.get(0),l.get(1));
                points.add(point);
            }
            // All vertices go into one blue, 8-pixel-wide polyline, drawn in list order.
            aMap.addPolyline(new PolylineOptions().addAll(points).color(Color.BLUE).width(8).visible(true));
            if(points.isEmpty()){
                return;
            }
            LatLng center;     //原区域中点
            // Picks a middle vertex as the camera target: 6 points give index 3, 5 points give
            // index (5-1)/2 = 2, and 2 points fall to the else branch and give index 0.
            if(points.size()>2&&points.size()%2==0){
                center=points.get(points.size()/2);
            }else{
                center=points.get((points.size()-1)/2);
            }

            //进入编辑后将地图位置移动到原区域中点
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 18f, 30f, 0)));

        }
        @Override
        public void onFailure(String error) {
            showError(error);

        }

    };
    PointObserver.PointListener pointCallback=new PointObserver.PointListener() {
        @Override
        public void onSuccess(PointData pointData) {
            // Only a response with code 1 and non-null data is drawn; any other response leaves
            // the map and title unchanged.
            if(pointData.getCode()==1){
                if(pointData.getData()!=null){
                    placeName=pointData.getData().getName();
                    MapConfirmActivity.this.tv_title.setText(placeName);
                    LatLng point=null;
                    List<Double> latlng=new ArrayList<>();
                    // Element 0 of the coordinates becomes the latitude and element 1 the
                    // longitude; with an empty list, point stays null.
                    latlng.addAll(pointData.getData().getPointGeom().getCoordinates());
                    if(latlng.size()>0){
                        point=new LatLng(latlng.get(0),latlng.get(1));

                    }
                    Log.i("latlng","location:"+point);
                    if(point==null){
                        return;
                    }
                    int type=pointData.getData().getType();
                    //将地图位置移动到该点
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(point, 18f, 30f, 0)));
                    // The type selects the marker icon in drawMarker, and the name is shown as the
                    // marker label.
                    drawMarker(pointData.getData().getType(),point,pointData.getData().getName());

                }
            }
        }

        @Override
        public void onFailure(String error) {
            showError(error);
        }
    };
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResponse(ResponseData data) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Both the back and confirm views send clicks here through the binding class; confirm opens
     * the editor for the current mode, passing the id as pointId or lineId, then finishes, so
     * going back from the editor does not return to this screen.
     */
    @OnClick({R.id.iv_back, R.id.btn_confirmMap})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirmMap:
                if(geogType==GEOG_POINT){
                    startActivity(new Intent(this,UpdatePointActivity.class).putExtra("pointId",pointId));
                    finish();
                }else if(geogType==GEOG_LINE){
                    startActivity(new Intent(this,EditLineMessageActivity.class).putExtra("lineId",lineId));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_map);
        // bind must run before mapView is used, because it assigns mapView and tv_title.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        // initMap must come before loadGeogData, because it creates the token, presenters and
        // disposables that loading uses.
        initMap();
        loadGeogData();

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
        // dispose is called on disposables before the superclass teardown; disposables is only
        // non-null if initMap ran in onCreate.
        disposables.dispose();
        mapView.onDestroy();
        super.onDestroy();

    }

    /**
     * 根据点类型、位置信息等信息绘图
     * @param type
     * @param location
     * @param pname
     */
    public void drawMarker(int type,LatLng location,String pname){
        Log.i("drawMarker","draw");
        // The marker icon is built from an inflated marker_view layout that holds the place name
        // and a type icon.
        View markerView = LayoutInflater.from(this).inflate(R.layout.marker_view, null);
        TextView markerText = markerView.findViewById(R.id.marker_text);
        markerText.setText(pname);

        ImageView markerImg=markerView.findViewById(R.id.marker_img);
        // Types 1 to 16 map to markerImages[type - 1]; for example type 5 shows
        // recreation_location. Any other type leaves marker_img with whatever the layout sets.
        int[] markerImages={R.mipmap.geog_location, R.mipmap.catering_location, R.mipmap.accommodation_location, R.mipmap.shop_location,
                R.mipmap.recreation_location,R.mipmap.exit_location,R.mipmap.park_location, R.mipmap.tolite_location,R.mipmap.tour_bus_location,
                R.mipmap.police_location, R.mipmap.cable_bus_location,R.mipmap.wharf_location,R.mipmap.sell_location,R.mipmap.hospital_location,
                R.mipmap.visitor_location, R.mipmap.bus_station_location};
        switch (type){
            case 1:
                markerImg.setImageResource(markerImages[0]);
                break;
            case 2:
                markerImg.setImageResource(markerImages[1]);
                break;
            case 3:
                markerImg.setImageResource(markerImages[2]);
                break;
            case 4:
                markerImg.setImageResource(markerImages[3]);
                break;
            case 5:
                markerImg.setImageResource(markerImages[4]);
                break;
            case 6:
                markerImg.setImageResource(markerImages[5]);
                break;
            case 7:
                markerImg.setImageResource(markerImages[6]);
                break;
            case 8:
                markerImg.setImageResource(markerImages[7]);
                break;
            case 9:
                markerImg.setImageResource(markerImages[8]);
                break;
            case 10:
                markerImg.setImageResource(markerImages[9]);
                break;
            case 11:
                markerImg.setImageResource(markerImages[10]);
                break;
            case 12:
                markerImg.setImageResource(markerImages[11]);
                break;
            case 13:
                markerImg.setImageResource(markerImages[12]);
                break;
            case 14:
                markerImg.setImageResource(markerImages[13]);
                break;
            case 15:
                markerImg.setImageResource(markerImages[14]);
                break;
            case 16:
                markerImg.setImageResource(markerImages[15]);
                break;
        }
        // fromView renders markerView into a bitmap once, so the text and icon must be set before
        // this call.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        // The marker is flat and not draggable, and its title and snippet are empty, so the label
        // comes only from the rendered view.
        MarkerOptions markerOption = new MarkerOptions()
                .position(location)
                .title("")
                .snippet("")
                .draggable(false)
                .setFlat(true)
                .icon(bitmapDescriptor);
        aMap.addMarker(markerOption);

    }

    public void loadGeogData(){
        // The geogType extra must be geogPoint or geogLine; any other value leaves geogType at -1
        // and sends no request.
        if(getIntent()!=null){
            HashMap<String,Object> map=new HashMap<>();
            Bundle extras = getIntent().getExtras();
            if(extras.getString("geogType").equals("geogPoint")){
                geogType=GEOG_POINT;
                pointId=extras.getInt("id");
                // The point request takes its id inside a map under the key id, while the line
                // request below takes lineId directly.
                map.put("id",pointId);
                PointObserver pointObserver=new PointObserver();
                // The observer is handed to disposables.add and given its listener before the
                // request is issued.
                disposables.add(pointObserver);
                pointObserver.setListener(pointCallback);
                pointPresenter.getPointById(token,map,pointObserver);


            }else if(extras.getString("geogType").equals("geogLine")){
                geogType=GEOG_LINE;
                lineId=extras.getInt("id");
                PolylineObserver lineObserver=new PolylineObserver();
                lineObserver.setListener(lineCallback);
                disposables.add(lineObserver);
                linePresenter.getLineById(token,lineId,lineObserver);
            }
        }
    }
    /**
     * 初始化地图设置
     */
    public void initMap(){
        // If no token is stored, the empty-string default is sent to the presenters.
        token=(String) SpUtils.getValue("token","");
        aMap = mapView.getMap();
        //UiSettings用于操作地图上的一些ui控件
        UiSettings uiSettings = aMap.getUiSettings();
        //禁用旋转手势，显示罗盘
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(false);//隐藏缩放控件

        // Each presenter receives this activity as its view; the disposables are created in the
        // same step, so loadGeogData can use all three.
        linePresenter=new LinePresenter(this);
        pointPresenter=new PointEditPresenter(this);
        disposables=new CompositeDisposable();
    }
}
