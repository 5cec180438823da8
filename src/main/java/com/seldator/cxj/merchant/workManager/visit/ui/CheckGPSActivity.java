/*
 * Shows one car's latest position on an AMap map and keeps refreshing it. The car id comes from
 * the "carId" intent extra, and initViews sends the first request. Each request creates a
 * VisitCarLocationObserver tied to locationCallback and tracked in disposables. A successful
 * response clears the map, moves the camera to the coordinate, adds a flat car marker and
 * schedules the next request after pollIntervalMs. Polling is therefore a chain of one-shot timer
 * tasks, each started by a success. onDestroy disposes the observers and cancels the timer.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarLocation;
import com.seldator.cxj.merchant.workManager.visit.presenter.CarLocationPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitCarLocationObserver;

import app.contract.CarLocationContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 检查GPS定位
 */
public class CheckGPSActivity extends BaseActivity implements View.OnClickListener, CarLocationContract.CarLocationView {
    @BindView(R.id.tv_title)  TextView tv_title;
    @BindView(R.id.examine_gps)MapView mapView;
    CompositeDisposable disposables;//RxJava2 管理
    CarLocationContract.CarLocationPresenter locationPresenter;
    /**
     * Stays null when the intent has no extras, and is passed to the presenter unchanged.
     */
    Long carId;
    AMap map;//地图
    String statusText,detailText;
    /**
     * 5 * 1000 = 5000 ms between a successful update and the next request; 0 turns scheduling off.
     */
    private long pollIntervalMs = 5*1000; // 5 seconds
    /**
     * Holds the most recently created timer so onDestroy can cancel it.
     */
    private Timer refreshTimer = null;
    @Override
    public void showError(final String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_car_gps;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so mapView must already be bound by then or this throws a
        // NullPointerException.
        mapView.onCreate(savedInstanceState);
    }
    private void scheduleRefresh() {
        if (pollIntervalMs != 0L) {
            // Each Timer runs its task on its own background thread, so requestLocation is called
            // off the main thread. refreshTimer is reassigned on every call.
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            refreshTimer = new Timer();
            TimerTask tt = new TimerTask() {
                @Override
                public void run() {
                    if (locationPresenter ==null) {
                      return;
                    }

                    CarLocationContract.CarLocationPresenter presenter = locationPresenter;
                    if (presenter !=null) {
                        requestLocation();
                    }
                }
            };
            // schedule with a delay runs the task once. The next run is scheduled only from the
            // next successful showLocation.
            refreshTimer.schedule(tt, pollIntervalMs);
        }
    }
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        disposables.dispose();
        if(refreshTimer!=null){
            refreshTimer.cancel();
            refreshTimer=null;
        }

    }

    @Override
    protected void initViews() {
        tv_title.setText("车辆位置");
        // get returns Object. The cast succeeds only if the extra was stored as a long; any other
        // type throws ClassCastException.
        if (getIntent().getExtras() != null) {
            carId = (Long) getIntent().getExtras().get("carId");
        }
        // Uses disposables and locationPresenter, so initPresenter must have run before this.
        requestLocation();
    }

    @Override
    protected void initPresenter() {
        map=mapView.getMap();

        // The presenter gets this activity as its CarLocationView.
        locationPresenter =new CarLocationPresenter(CheckGPSActivity.this);

        disposables=new CompositeDisposable();
    }
    VisitCarLocationObserver.VisitCarLocationListener locationCallback = new VisitCarLocationObserver.VisitCarLocationListener() {
        @Override
        public void onSuccess(VisitCarLocation data) {
            // Only code 1 reaches showLocation, which is the only place that schedules the next
            // poll. A -1 or other code ends the polling chain.
            if (data.getCode() == 1) {
                showLocation(data.getData().getLatitude(),data.getData().getLongitude());
            } else if (data.getCode() == -1) {
                SessionUtils.logoutWithToast(CheckGPSActivity.this);
            } else {
                showToast(data.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // Only a null message is skipped; an empty string still shows an empty toast.
            if (errorMsg != null) {
                showToast(errorMsg);
            }
        }
    };

    private void requestLocation(){
        Log.i("getLocation","doThis....");
        String token = (String) SpUtils.getValue("token","");
        // A new observer is created and added to disposables on every poll.
        VisitCarLocationObserver visitCarLocationObserver=new VisitCarLocationObserver();
        disposables.clear();
        disposables.add(visitCarLocationObserver);
        visitCarLocationObserver.setListener(locationCallback);
        locationPresenter.requestCarLocation(token, carId, visitCarLocationObserver);
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        finish();
    }
    @Override
    protected void initListeners() {

    }

    private void showLocation(double latitude, double longitude) {
        // Clearing first removes the previous marker, so only the latest position is drawn.
        map.clear();
        Log.i("data",latitude+","+longitude);
        LatLng motorLatLngAms =new LatLng(latitude,longitude);
        // CameraPosition takes the target, zoom 18, tilt 30 degrees and bearing 0.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(motorLatLngAms, 18, 30, 0));
        map.moveCamera(cu);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_car_logo);

        MarkerOptions options = new MarkerOptions();
        options.position(motorLatLngAms);
        // Title and snippet are empty strings.
        options.title("");
        options.snippet("");
        options.draggable(false);
       options.setFlat(true); // marker是否贴地排布
        options.icon(bitmapDescriptor);
        map.addMarker(options);
        // Starts the wait for the next poll only after the marker has been drawn.
        scheduleRefresh();
    }


}
