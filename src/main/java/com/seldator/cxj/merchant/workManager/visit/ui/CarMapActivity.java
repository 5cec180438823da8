/*
 * Shows tour-line routes, stop markers and live vehicle positions on an AMap map, and keeps them
 * current by polling. onResume resets the line state and sends two requests through the presenter,
 * one for vehicle locations and one for the line list. Their callbacks draw markers and polylines,
 * and after a successful reply each schedules a one-shot Timer that requests again after
 * refreshPeriod, which forms a poll loop that stops while paused is set. The first returned line
 * is shown by default, and choosing another line in the horizontal list redraws its route and
 * stops and restarts the waiting-count polling. Tapping a vehicle marker dials the phone number
 * stored in its title.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.ble.merchant.utils.AppSessionHelper;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.visit.adapter.AllLineAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.AllLineInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.LineWaitNumInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.TourCarLocationInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.LineInfoPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.AllLineObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.LineWaitNumObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.TourCarLocationObserver;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import app.contract.LineContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click handler, marker-click handler, presenter view and line-selection listener,
 * so each of these callbacks lands in this class.
 */
public class CarMapActivity extends AndroidPopupActivity implements View.OnClickListener, AMap.OnMarkerClickListener, LineContract.LineView, AllLineAdapter.OnLineSelectedListener {
    private Unbinder unbinder;
    @BindView(R.id.map_car)
    MapView mapView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_allLine)
    RecyclerView rcy_allLine;

    private AppSessionHelper helper = AppSessionHelper.getInstance();
    protected MyApplication application;
    AMap aMap;

    LineContract.LinePresenter presenter;
    io.reactivex.disposables.CompositeDisposable disposables;
    AllLineAdapter lineAdapter;
    String token = null;
    List<AllLineInfo.DataBean> lines = new ArrayList<>();
    /**
     * Stop markers keyed by stop id from the line data; updatePoiWaitNum finds markers here, so a
     * stop without an entry never shows a waiting count.
     */
    HashMap<Integer, Marker> poiMarkers = new HashMap<>();
    /**
     * Route polylines keyed by playLineId; onLineSelected removes every entry before drawing, so
     * after a selection only one route is on the map.
     */
    HashMap<Integer, Polyline> linePolylines = new HashMap<>();
    /**
     * Vehicle markers keyed by the AMap marker id rather than by vehicle, because each location
     * reply removes all of them and rebuilds the set.
     */
    HashMap<String, Marker> carMarkers = new HashMap<>();
    public final int zoomLevel = 18;
    /**
     * Line currently shown; it stays 0 until the line list arrives, and the wait-count timer task
     * reads it when it fires, so a newer selection redirects the next poll.
     */
    private int playLineId = 0;
    /**
     * Poll delay in milliseconds; both schedule methods skip scheduling when it is 0, which would
     * turn polling off.
     */
    private long refreshPeriod = 5000;
    private Timer locationTimer = null;
    private Timer lineTimer = null;
    /**
     * Set by onPause and cleared by onResume; it stops callbacks that arrive after onPause from
     * starting new timers.
     */
    private boolean paused = false;


    TourCarLocationObserver.TourCarLocationListener locationCallback = new TourCarLocationObserver.TourCarLocationListener() {
        @Override
        public void onSuccess(TourCarLocationInfo info) {
            // Code 1 with data counts as success, -1 ends the session through SessionUtils, and
            // any other code shows the server message.
            if (info.getCode() == 1 && info.getData() != null) {
                Log.i("infoData", "locationSize:" + info.getData().size());
                // All old vehicle markers are removed before drawing, so a vehicle missing from
                // the reply disappears instead of staying at its last position.
                for (Map.Entry<String, Marker> entry : carMarkers.entrySet()) {
                    entry.getValue().remove();
                }
                carMarkers.clear();
                for (TourCarLocationInfo.DataBean carLocation : info.getData()) {
                    // Entries lacking either coordinate get no marker.
                    if (carLocation.getLatitude() != null && carLocation.getLongitude() != null) {
                        LatLng latlng = new LatLng(carLocation.getLatitude(), carLocation.getLongitude());
                        addCarMarker(latlng, carLocation.getDriverPhone());
                    }
                }
                // The next poll is scheduled only after a reply has been handled, so location
                // requests never overlap; each waits for the previous result plus refreshPeriod.
                scheduleLocationRefresh();
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(CarMapActivity.this);
            } else {
                CarMapActivity.this.showToast(info.getMsg());
            }
        }

        @Override
        public void onFailure(String err) {
            if (err != null) {
                CarMapActivity.this.showToast(err);
            }
        }
    };
    AllLineObserver.AllLineListener lineCallback = new AllLineObserver.AllLineListener() {
        @Override
        public void onSuccess(AllLineInfo info) {
            if (info.getCode() == 1 && info.getData() != null) {
                // An empty list returns before anything is drawn or any waiting counts are
                // requested.
                if (info.getData().isEmpty()) {
                    CarMapActivity.this.showToast("暂无线路");
                    return;
                }
                // Appends to the list the adapter displays; onResume clears it first, so resuming
                // does not duplicate lines.
                CarMapActivity.this.lines.addAll(info.getData());
                lineAdapter.notifyDataSetChanged();

                // The first line becomes the default, matching the adapter selection of 0 set in
                // onResume.
                playLineId = lines.get(0).getPlayLineId();
                List<LatLng> coords = new ArrayList<>();
                if (lines.get(0).getLineGeom() != null) {
                    AllLineInfo.DataBean.LineGeomBean lineGeom = lines.get(0).getLineGeom();
                    List<List<Double>> doubles = new ArrayList<>();
                    // Each point is read as [latitude, longitude] in that order; for example
                    // [30.1, 120.2] becomes LatLng(30.1, 120.2).
                    if (lineGeom.getCoordinates().size() > 0) {
                        doubles.addAll(lineGeom.getCoordinates());
                    }
                    for (List<Double> point : doubles) {
                        coords.add(new LatLng(point.get(0), point.get(1)));
                    }
                    drawLine(coords, playLineId);
                } else {
                    CarMapActivity.this.showToast("没有线路数据");
                }
                // Stops without coordinates get no marker, so any waiting count returned for them
                // is ignored by updatePoiWaitNum.
                for (AllLineInfo.DataBean.PlayPoisBean poiInfo : lines.get(0).getPlayPois()) {
                    if (poiInfo.getLatitude() != null && poiInfo.getLongitude() != null) {
                        LatLng latLng = new LatLng(poiInfo.getLatitude(), poiInfo.getLongitude());
                        addPoiMarker(latLng, poiInfo.getId(), poiInfo.getName(), poiInfo.getIndex());
                    }
                }
                // Waiting counts are requested only after the stop markers exist, because
                // updatePoiWaitNum can re-icon only markers already in poiMarkers.
                loadWaitNums(playLineId);
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(CarMapActivity.this);
            } else {
                CarMapActivity.this.showToast(info.getMsg());
            }
        }

        @Override
        public void onFailure(String err) {
            if (err != null) {
                CarMapActivity.this.showToast(err);
            }
        }
    };

    LineWaitNumObserver.LineWaitNumListener waitNumCallback = new LineWaitNumObserver.LineWaitNumListener() {
        @Override
        public void onSuccess(LineWaitNumInfo info) {
            if (info.getCode() == 1 && info.getData() != null) {
                // Each entry becomes a label made of the count and a fixed suffix, for example a
                // waitNum of 3 gives "3人等待中".
                if (info.getData().size() > 0) {
                    for (LineWaitNumInfo.DataBean lineWaitInfo : info.getData()) {
                        updatePoiWaitNum(lineWaitInfo.getWaitNum() + "人等待中", lineWaitInfo.getSite_id(), lineWaitInfo.getIndex(), lineWaitInfo.getSite_name());
                    }
                } else {
                    // With no counts, every stop of the current line is redrawn with null so the
                    // waiting label is hidden.
                    for (AllLineInfo.DataBean line : CarMapActivity.this.lines) {
                        if (CarMapActivity.this.playLineId == line.getPlayLineId()) {
                            for (AllLineInfo.DataBean.PlayPoisBean poisBean : line.getPlayPois()) {
                                updatePoiWaitNum(null, poisBean.getId(), poisBean.getIndex(), poisBean.getName());
                            }
                        }
                    }
                }
                // Like the location loop, the next wait-count poll is scheduled only after a
                // successful reply.
                scheduleLineRefresh();
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(CarMapActivity.this);
            } else {
                CarMapActivity.this.showToast(info.getMsg());
            }
        }

        @Override
        public void onFailure(String err) {
            if (err != null) {
                CarMapActivity.this.showToast(err);
            }
        }
    };

    private static final String SCAN_ACTION = "com.android.receive_scan_action";//广播接收的Action
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The code in the "data" extra is passed to the ticket verification screen as
            // "qr_scan_result"; the receiver is registered only between onResume and onPause.
            if (SCAN_ACTION.equals(action)) {
                String barCode = intent.getStringExtra("data");
                startActivity(new Intent(CarMapActivity.this, SightseeingTicketVerificationActivity.class).putExtra("qr_scan_result", barCode));
                Log.d("TAG", "scanReceiver barCode=" + barCode);

            }
        }
    };


    /**
     * Schedules a single loadWaitNums call after refreshPeriod; the task runs on the Timer's own
     * thread and reads playLineId only when it fires.
     */
    private void scheduleLineRefresh() {
        if (refreshPeriod != 0 && !paused) {
            lineTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (presenter != null && presenter != null) {
                        loadWaitNums(playLineId);
                    }
                }
            };
            // This form of schedule runs once; the repeat comes from waitNumCallback calling back
            // into this method.
            lineTimer.schedule(task, refreshPeriod);
        }

    }

    private void scheduleLocationRefresh() {
        if (refreshPeriod != 0 && !paused) {
            // Any pending location poll is cancelled first, so at most one is waiting at a time.
            if (locationTimer != null) {
                locationTimer.cancel();
            }
            locationTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (presenter != null && presenter != null) {
                        loadCarLocations();
                    }
                }
            };
            locationTimer.schedule(task, refreshPeriod);
        }
    }

    //发送扫码广播
    public void sendScanKeyEvent() {
        Intent intent = new Intent("com.eastaeon.floatingbutton.KEY_DOWN");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("keycode", 290);
        sendBroadcast(intent);
    }

    /**
     * Builds the stop's whole icon again from the layout, since the icon is a rendered bitmap;
     * name and index are passed in so they are redrawn alongside the count.
     */
    void updatePoiWaitNum(String waitNum, int id, int index, String poi) {
        for (Integer poiId : poiMarkers.keySet()) {
            // The Integer key is unboxed and compared by value; an id with no marker matches
            // nothing, so the call does nothing.
            if (poiId == id) {
                View markerView = LayoutInflater.from(this).inflate(R.layout.view_marker_online, null);
                TextView poiName = markerView.findViewById(R.id.marker_text_onLine);
                TextView poiIndex = markerView.findViewById(R.id.marker_index_onLine);
                poiName.setText(poi);
                poiIndex.setText(index + "");
                TextView waitText = markerView.findViewById(R.id.marker_title_onLine);
                // A null waitNum hides the label, leaving only the name and index on the icon.
                if (waitNum != null) {
                    waitText.setText(waitNum);
                    waitText.setVisibility(View.VISIBLE);

                } else {
                    waitText.setVisibility(View.GONE);
                }
                // fromView renders the view to a bitmap at this moment, so later text changes
                // would not show; that is why a fresh view is inflated on each call.
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
                poiMarkers.get(poiId).setIcon(bitmap);
            }
        }

    }

    /**
     * Adds a textured 18-pixel route, stores it under lineId, and moves the camera to the smallest
     * box holding every point, with 200 pixels of padding.
     */
    void drawLine(List<LatLng> coords, int lineId) {
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(coords)
                .width(18)
                .setUseTexture(true)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.red_texture))
                .visible(true);
        Polyline polyline = aMap.addPolyline(polylineOptions);
        linePolylines.put(lineId, polyline);
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < coords.size(); i++) {
            boundsBuilder.include(coords.get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 200));
    }

    /**
     * The driver's phone is stored as the marker title, which onMarkerClick reads to dial; the
     * title text inside the icon is hidden.
     */
    void addCarMarker(LatLng latLng, String phone) {
        View markerView = LayoutInflater.from(this).inflate(R.layout.view_marker_car, null);
        TextView tvTitle = markerView.findViewById(R.id.marker_title_car);
        ImageView ivMark = markerView.findViewById(R.id.marker_iv_car);
        ivMark.setImageResource(R.mipmap.visit_car_gps_logo);
        tvTitle.setVisibility(View.GONE);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .title(phone)
                .snippet("")
                .draggable(false)
                .setFlat(true)
                .visible(true)
                .icon(bitmapDescriptor);
        Marker marker = aMap.addMarker(markerOptions);
        carMarkers.put(marker.getId(), marker);
    }

    void addPoiMarker(LatLng latLng, int id, String title, int index) {
        View markerView = LayoutInflater.from(this).inflate(R.layout.view_marker_online, null);
        TextView tvTitle = markerView.findViewById(R.id.marker_text_onLine);
        TextView tvIndex = markerView.findViewById(R.id.marker_index_onLine);
        tvTitle.setText(title);
        tvIndex.setText(index + "");
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .title("")
                .snippet("")
                .infoWindowEnable(true)
                .draggable(false)
                .setFlat(true)
                .visible(true)
                .icon(bitmapDescriptor);
        Marker marker = aMap.addMarker(markerOptions);
        // Stop markers are not clickable, so AMap sends onMarkerClick only for vehicle markers.
        marker.setClickable(false);
        poiMarkers.put(id, marker);
        Log.i("marker", id + "....");
    }

    @Override
    public void onLineSelected(int position) {
        // Cancels the pending wait-count poll so the previous line is not polled once more.
        if (lineTimer != null) {
            lineTimer.cancel();
        }
        lineAdapter.setSelectedPosition(position);
        lineAdapter.notifyDataSetChanged();
        // position must index into lines; it comes from the adapter, which is backed by the same
        // list.
        playLineId = lines.get(position).getPlayLineId();

        for (Map.Entry<Integer, Polyline> entry : linePolylines.entrySet()) {
            entry.getValue().remove();
        }
        linePolylines.clear();

        List<LatLng> coords = new ArrayList<>();
        AllLineInfo.DataBean.LineGeomBean geom = lines.get(position).getLineGeom();
        List<List<Double>> doubles = new ArrayList<>();
        // A null geometry leaves coords empty, so drawLine is called with no points.
        if (geom != null) {
            if (geom.getCoordinates().size() > 0) {
                doubles.addAll(geom.getCoordinates());
            }
        }
        for (List<Double> point : doubles) {
            coords.add(new LatLng(point.get(0), point.get(1)));
        }
        drawLine(coords, playLineId);
        // Every stop marker of the previous line is removed before the new line's stops are added.
        for (Map.Entry<Integer, Marker> entry : poiMarkers.entrySet()) {
            entry.getValue().remove();
        }
        poiMarkers.clear();
        for (AllLineInfo.DataBean.PlayPoisBean poiInfo : lines.get(position).getPlayPois()) {
            if (poiInfo.getLatitude() != null && poiInfo.getLongitude() != null) {
                LatLng latLng = new LatLng(poiInfo.getLatitude(), poiInfo.getLongitude());
                addPoiMarker(latLng, poiInfo.getId(), poiInfo.getName(), poiInfo.getIndex());
            }
        }
        // Starts a new wait-count poll loop for the selected line.
        loadWaitNums(playLineId);
    }

    protected int getLayoutId() {
        return R.layout.activity_car_map;
    }

    @Override
    public void onBackPressed() {
        // When MainActivity is already running, back behaves normally; otherwise MainActivity is
        // started and this screen finishes, so back leads there instead of leaving the task.
        if (SessionUtils.isActivityRunning(CarMapActivity.this, MainActivity.class)) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before mapView is used, and initLineList creates
        // presenter and disposables before onResume sends any request.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        helper.addActivity(this);
        application = MyApplication.getInstance();
        // MapView needs each lifecycle step forwarded, so onCreate, onResume, onPause and
        // onDestroy each pass their call to it.
        mapView.onCreate(savedInstanceState);
        initMap();
        initLineList();
        initViews();
    }

    protected void initViews() {
        tv_title.setText("地图叫车");
        // The stored token defaults to "" and is read here, which is before onResume makes the
        // first request.
        token = (String) SpUtils.getValue("token", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing every observer stops replies still in flight from reaching the callbacks; both
        // timers are then cancelled so no task fires after destruction.
        disposables.dispose();
        if (locationTimer != null) {
            locationTimer.cancel();
            locationTimer = null;
        }
        if (lineTimer != null) {
            lineTimer.cancel();
            lineTimer = null;
        }
        mapView.onDestroy();
    }

    @Override
    protected void onSysNoticeOpened(String s, String s1, Map<String, String> map) {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_jump2checkCarOrder, R.id.tv_jump2scanCode})
    public void onClick(View view) {
        // Bound by ButterKnife to the back, record and scan views.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_jump2checkCarOrder: //跳转到 扫码核销 页
                startActivity(new Intent(CarMapActivity.this, SightseeingCarVerifyRecordActivity.class));
                break;
            case R.id.tv_jump2scanCode: //扫一扫 核对景区车票
                startActivity(new Intent(CarMapActivity.this, CaptureActivity.class));
                break;
        }

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A vehicle without a phone shows a toast; otherwise ACTION_DIAL opens the dialer with the
        // number filled in and places no call.
        if (TextUtils.isEmpty(marker.getTitle())) {
            showToast("暂无手机号....");
        } else {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + marker.getTitle())));
        }
        // Returning true consumes the click, so AMap's default reaction to a marker tap does not
        // run.
        return true;
    }

    void initMap() {
        // Rotation gestures and zoom buttons are turned off, the compass is turned on, and this
        // activity receives marker clicks.
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setCompassEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        mapView.onResume();
        // onPause cleared every overlay with aMap.clear, so these maps and the line list are
        // emptied to drop the old references before reloading.
        poiMarkers.clear();
        linePolylines.clear();
        lines.clear();
        lineAdapter.setSelectedPosition(0);
        lineAdapter.notifyDataSetChanged();
        // Two independent requests, each of which starts its own poll loop when it succeeds.
        loadCarLocations();
        loadLines();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_ACTION);
        registerReceiver(scanReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        mapView.onPause();
        // Removes every marker and polyline; with the timers cancelled and paused set, no further
        // polls are scheduled until onResume.
        aMap.clear();
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        if (lineTimer != null) {
            lineTimer.cancel();
        }
        // Pairs with the registration in onResume; the two must stay matched.
        unregisterReceiver(scanReceiver);
    }

    void loadLines() {
        AllLineObserver allLineObserver = new AllLineObserver();
        // Each request gets a new observer added to disposables, so onDestroy can dispose every
        // one of them.
        disposables.add(allLineObserver);
        allLineObserver.setListener(lineCallback);
        presenter.requestPlayLineList(token, allLineObserver);
    }

    void loadCarLocations() {
        TourCarLocationObserver carLocationObserver = new TourCarLocationObserver();
        disposables.add(carLocationObserver);
        carLocationObserver.setListener(locationCallback);
        presenter.requestTourCarLocation(token, carLocationObserver);
    }

    void loadWaitNums(int lineId) {
        String auth = (String) SpUtils.getValue("auth", "");
        // The request is made only when the stored "auth" value contains "40"; otherwise no counts
        // are fetched and no wait-count polling starts.
        if (auth.contains("40")) {
            LineWaitNumObserver waitNumObserver = new LineWaitNumObserver();
            disposables.add(waitNumObserver);
            waitNumObserver.setListener(waitNumCallback);
            presenter.requestLineWaitNum(token, lineId, waitNumObserver);
        }
    }


    protected void initLineList() {
        // Creates the disposables and presenter that onResume relies on, so this must run in
        // onCreate before any request.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new LineInfoPresenter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_allLine.setLayoutManager(layoutManager);
        // The adapter shares the lines list, so lineCallback only needs addAll followed by
        // notifyDataSetChanged.
        lineAdapter = new AllLineAdapter(this, lines);
        rcy_allLine.setAdapter(lineAdapter);
        lineAdapter.setOnLineSelectedListener(this::onLineSelected);

        String cameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
        // "1" is stored after a denial, so the camera permission is asked for only until the user
        // refuses once.
        if (!cameraPermission.equals("1")) {
            //未获取到权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //进行权限请求
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                // Request code 11 matches the request above; a grant needs no action, while a
                // denial shows a toast and saves the flag.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    return;
                }else {
                    Toast.makeText(CarMapActivity.this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                    SpUtils.putValue("CameraPermission", "1");
                }
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * These presenter view callbacks do nothing here; replies reach the screen through the
     * observer listeners instead.
     */
    @Override
    public void onRetry() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onLoadFailed(String err) {

    }
}
