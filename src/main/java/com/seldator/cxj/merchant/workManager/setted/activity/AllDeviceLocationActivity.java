/*
 * Shows where the scenic area's devices are: two spinners filter by shelf state and use state,
 * and the check button asks the server for the matching devices and marks each one on the map by
 * its licence plate. Reached from the settings menu's "查询设备定位" entry.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.setted.contract.LocationObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.LocationPresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledLocationContract;
import com.seldator.cxj.merchant.workManager.setted.data.AllDeviceLocationInfo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AllDeviceLocationActivity extends BaseActivity implements View.OnClickListener {

    Spinner spinner_choice_isShelves;
    Spinner spinner_choice_carStatus;
    TextView tv_title;
    MapView mapView;
    AMap aMap;

    /** Spinner labels and the filter value each one sends; null leaves the filter out. */
    private final String[] shelvesNames = {"全部", "已上架", "已下架"};
    /**
     * Indexed like shelvesNames: position 0 sends null, 1 sends "1" and 2 sends "0"; both arrays
     * must keep the same length and order.
     */
    private final String[] shelvesValues = {null, "1", "0"};
    private final String[] statusNames = {"全部", "未使用", "使用中"};
    /**
     * The order is flipped from shelvesValues: here position 1 sends "0" and position 2 sends "1".
     */
    private final String[] statusValues = {null, "0", "1"};

    /** The markers of the last reply, one per device. */
    List<Marker> markers = new ArrayList<>();
    SettledLocationContract.LocationPresenter presenter;
    /**
     * Holds every LocationObserver made by a check click, so onDestroy can dispose of all requests
     * still running.
     */
    CompositeDisposable disposables;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_device_location;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs its own onCreate, fed the saved state, before getMap returns a usable
        // map; onDestroy mirrors it with mapView.onDestroy.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
    }

    @Override
    protected void initView() {
        tv_title.setText("查询设备定位");
        presenter = new LocationPresenterImpl();
        disposables = new CompositeDisposable();
        // Both spinners start at position 0, the no-filter entry, until the user picks another.
        spinner_choice_isShelves.setAdapter(new ArrayAdapter<>(this, R.layout.item_spiner, shelvesNames));
        spinner_choice_carStatus.setAdapter(new ArrayAdapter<>(this, R.layout.item_spiner, statusNames));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_check_device_location:
                // Read at click time, so a token saved after the screen opened is still used.
                String token = (String) SpUtils.getValue("token", "");
                LocationObserver observer = new LocationObserver();
                observer.setCallback(locationCallback);
                // Each click adds a new observer without cancelling earlier ones, so overlapping
                // replies each redraw the markers in arrival order.
                disposables.add(observer);
                // The selected positions index the value arrays; for example, shelves at 2 and
                // status at 0 send "0" and null.
                presenter.queryDeviceLocation(token,
                        shelvesValues[spinner_choice_isShelves.getSelectedItemPosition()],
                        statusValues[spinner_choice_carStatus.getSelectedItemPosition()], observer);
                break;
        }
    }

    LocationObserver.LocationObserverCallback locationCallback = new LocationObserver.LocationObserverCallback() {
        @Override
        public void onSuccess(AllDeviceLocationInfo info) {
            // Code 1 is success and -1 an ended session, which logs out through SessionUtils; any
            // other code shows the server's msg.
            if (info.getCode() == 1) {
                // Old markers come off the map before new ones go on, so each reply shows only its
                // own devices.
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
                for (AllDeviceLocationInfo.Data device : info.getData()) {
                    // The GCJ coordinates are compared with null and may be missing; such devices
                    // get no marker, and the empty check below counts only drawn ones.
                    if (device.getGcj_lat() != null && device.getGcj_lon() != null) {
                        markers.add(aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(device.getGcj_lat(), device.getGcj_lon()))
                                .title(device.getLicense_plate())));
                    }
                }
                // A success with no devices, or with none that has a position, shows the no-match
                // toast; the earlier markers are already gone.
                if (markers.isEmpty()) {
                    showToast("没有符合条件的设备");
                }
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(AllDeviceLocationActivity.this);
            } else {
                showToast(info.getMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            // A failure only shows its message; the markers already drawn stay on the map.
            showToast(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops any location request still running, so its callback does not reach the
        // destroyed map.
        disposables.dispose();
        mapView.onDestroy();
    }
}
