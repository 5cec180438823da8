/*
 * Lets the user edit a fence polygon passed in the starting Intent, and returns the edited vertex
 * list as the activity result. Each vertex is a map marker. markerIds keeps the ring order and
 * markerInfos keeps each marker's current position, and refreshPolyline rebuilds a closed dashed
 * outline from both after every change. Tapping a marker offers add, delete or move. A move works
 * by panning the map, since each finished camera change places the selected marker at the new
 * centre. Every add, move and delete is stored in operationRecords, so the cancel button can undo
 * them one at a time, newest first.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.ServiceSettings;
import com.seldator.cxj.merchant.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateFenceActivity extends AppCompatActivity implements View.OnClickListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    /**
     * Passed to setVisibility to hide views.
     */
    public static final int HIDDEN_VISIBILITY = View.GONE;
    /**
     * Operation kinds stored in RecordInfo.flag and matched by undoOperation to pick how to
     * reverse a step.
     */
    private static final String FLAG_ADD = "1";
    private static final String FLAG_MOVE = "2";
    private static final String FLAG_DELETE = "3";
    @BindView(R.id.map_edit_polygon)
    MapView mapView;
    @BindView(R.id.btn_confirm_operation)
    Button btn_confirm_operation;
    @BindView(R.id.rl_indicator)
    RelativeLayout rl_indicator;
    @BindView(R.id.ll_operation)
    LinearLayout ll_operation;
    @BindView(R.id.btn_confirm_update_operation)
    Button btn_confirm_update_operation;
    /**
     * Camera target read from the starting Intent; only used to frame the first view of the
     * polygon.
     */
    private LatLng centerPoint;
    /*经纬度列表*/
    List<LatLng> points = new ArrayList<>();
    /*点与信息的缓存*/
    HashMap<String, MarkerInfo> markerInfos = new HashMap<>();
    /*点的id列表*/
    List<String> markerIds = new ArrayList<>();
    /**
     * Taken from mapView in initMap; every drawing call goes through it, so initMap must run
     * before loadInitialPolygon.
     */
    AMap aMap;
    /*标点*/
    Marker selectedMarker;
    /*地图中心坐标*/
    LatLng currentCenter = null;
    /*默认不可移动*/
    Boolean isMoving = false;
    /*多边形边线样式*/
    Polyline polyline;
    /**
     * Kept alongside polyline from drawPolyline; refreshPolyline updates the same polyline's points
     * instead of adding a new one.
     */
    PolylineOptions polylineOptions;
    /*操作次数记录*/
    private int operationCount = 0;
    /*操作记录信息*/
    private HashMap<Integer, RecordInfo> operationRecords = new HashMap<>();

    /**
     * 移除标点
     */
    void removeMarker(Marker marker) {
        // Recorded before removal, while the marker's index in markerIds can still be found, so
        // undo can put it back at the same place in the ring.
        recordOperation(marker, markerIds.indexOf(marker.getId()), marker.getPosition(), FLAG_DELETE);
        markerInfos.remove(marker.getId());
        markerIds.remove(markerIds.indexOf(marker.getId()));
        //移除标记
        marker.remove();
        refreshPolyline();
    }

    /**
     * 计算包围点的几何质心
     */
    LatLng computeCenter(List<LatLng> points) {

        // Averages the points as unit vectors on a sphere and turns the mean vector back into
        // latitude and longitude.
        int total = points.size();
        double X = 0, Y = 0, Z = 0;
        for (int i = 0; i < points.size(); i++) {
            if (points.get(i) == null)
                continue;
            double lat, lon, x, y, z;
            lat = points.get(i).latitude * Math.PI / 180;
            lon = points.get(i).longitude * Math.PI / 180;
            x = Math.cos(lat) * Math.cos(lon);
            y = Math.cos(lat) * Math.sin(lon);
            z = Math.sin(lat);
            X += x;
            Y += y;
            Z += z;
        }
        // Example: (0,0) and (0,90) give vectors (1,0,0) and (0,1,0), so the mean is (0.5,0.5,0),
        // longitude is atan2(0.5,0.5) = 45 and latitude is atan2(0, 0.707) = 0, giving (0,45).
        X = X / total;
        Y = Y / total;
        Z = Z / total;
        double Lon = Math.atan2(Y, X);
        double Hyp = Math.sqrt(X * X + Y * Y);
        double Lat = Math.atan2(Z, Hyp);
        return new LatLng((Lat * 180 / Math.PI), (Lon * 180 / Math.PI));
    }

    /**
     * 记录一次操作
     */
    void recordOperation(Marker marker, int index, LatLng oldLat, String flag) {
        // The counter doubles as the key, so records are numbered 1..n and undo reads the highest;
        // after an undo the next record reuses and overwrites that key.
        operationCount++;
        RecordInfo record = new RecordInfo();
        record.setFlag(flag);
        record.setMarker(marker);
        record.setOldLat(oldLat);
        record.setIndex(index);
        operationRecords.put(operationCount, record);
    }

    /**
     * 移动标点
     */
    void moveMarker(Marker marker, LatLng newLatlng) {
        // The position before the move comes from markerInfo rather than the marker, because the
        // marker already holds newLatlng at this point.
        marker.setPosition(newLatlng);
        MarkerInfo markerInfo = markerInfos.get(marker.getId());
        recordOperation(marker, markerIds.indexOf(marker.getId()), markerInfo.getNewLatlng(), FLAG_MOVE);
        markerInfo.setOldLatlng(markerInfo.getNewLatlng());
        markerInfo.setNewLatlng(newLatlng);
        markerInfos.put(marker.getId(), markerInfo);
        refreshPolyline();
    }

    /**
     * 按当前标点重新绘制闭合边线
     */
    void refreshPolyline() {
        // Rebuilds points in markerIds order, then repeats the first vertex so the outline closes,
        // when at least one marker remains.
        points.clear();
        for (String id : markerIds) {
            points.add(markerInfos.get(id).getNewLatlng());
        }
        if (!markerIds.isEmpty()) {
            points.add(markerInfos.get(markerIds.get(0)).getNewLatlng());
        }

        polyline.setPoints(points);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only the final camera target is used; in move mode it becomes the selected marker's new
        // position, shown to the user by the centred indicator.
        currentCenter = cameraPosition.target;
        applyMarkerMove();
    }

    @Override
    @OnClick({R.id.btn_confirm_operation, R.id.btn_cancel_operation, R.id.btn_confirm_update_operation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_operation:
                // With every vertex deleted there is no outline to return.
                if (markerIds.isEmpty()) {
                    Toast.makeText(this, "请至少保留一个点", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Clears the markers and dashed outline before drawing the final filled polygon.
                aMap.clear();
                // Drops the closing repeat of the first vertex, so the result lists each vertex
                // once.
                points.remove(points.size() - 1);
                drawPolygon(points);
                btn_confirm_operation.setClickable(false);
                Intent intent = getIntent();
                // Returned through the Intent that started the activity, under the key latlngList.
                intent.putExtra("latlngList", (Serializable) points);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_confirm_update_operation:
                // Leaves move mode: hides the centre indicator, shows the operation bar again and
                // clears the selection, so later camera moves no longer carry a marker.
                rl_indicator.setVisibility(HIDDEN_VISIBILITY);
                ll_operation.setVisibility(View.VISIBLE);
                btn_confirm_update_operation.setVisibility(HIDDEN_VISIBILITY);
                btn_confirm_update_operation.setClickable(false);
                isMoving = false;
                selectedMarker = null;
                break;
            case R.id.btn_cancel_operation:
                // operationCount is the number of steps still undoable; at zero there is nothing
                // to pop.
                if (operationCount > 0) {
                    undoOperation();
                } else {
                    Toast.makeText(this, "没有更多操作可以撤销", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_update_fence);
        ButterKnife.bind(this);
        // Privacy flags for the search SDK are set before mapView.onCreate and initMap create and
        // use the map (the served 3D map SDK 8.0.0 has no privacy switch of its own).
        ServiceSettings.updatePrivacyAgree(this, true);
        ServiceSettings.updatePrivacyShow(this, true, true);
        // MapView gets the saved state forwarded to it; initMap and then loadInitialPolygon depend
        // on the map it creates.
        mapView.onCreate(savedInstanceState);
        initMap();
        loadInitialPolygon();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Builds a dialog with update (move), add and delete actions for the tapped marker; each
        // action dismisses the dialog when done.
        AlertDialog.Builder builder = new AlertDialog.Builder(UpdateFenceActivity.this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_operation, null);
        Button update = dialogView.findViewById(R.id.btn_update_marker);
        Button add = dialogView.findViewById(R.id.btn_add_marker);
        Button delete = dialogView.findViewById(R.id.btn_delete_marker);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setContentView(dialogView);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertMarkerAfter(marker);
                dialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMarker(marker);
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_indicator.setVisibility(View.VISIBLE);
                ll_operation.setVisibility(HIDDEN_VISIBILITY);
                btn_confirm_update_operation.setVisibility(View.VISIBLE);
                btn_confirm_update_operation.setClickable(true);
                LatLng center = marker.getPosition();
                // Centres the camera on the marker at zoom 18, tilt 30, bearing 0; after that,
                // each finished pan moves the marker to the new centre.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 18, 30, 0)));
                selectedMarker = marker;
                isMoving = true;
                dialog.dismiss();
            }
        });
        // Returning true marks the click as handled by this listener.
        return true;
    }

    /**
     * 添加点
     */
    Marker addMarker(LatLng point) {
        // The icon is rendered from an inflated layout view. Markers are not draggable, so a move
        // goes through the camera centre instead.
        View view = LayoutInflater.from(this).inflate(R.layout.view_icon, null);
        ImageView markerImageView = view.findViewById(R.id.iv_icon_marker);
        markerImageView.setImageResource(R.drawable.ic_red_location_on_24);
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOption = new MarkerOptions()
                .position(point)
                .draggable(false)
                .setFlat(true)
                .icon(markerIcon);
        return aMap.addMarker(markerOption);
    }

    /**
     * 绘制线段
     */
    void drawPolyline(List<LatLng> points) {
        // Options and polyline are kept in fields so refreshPolyline can update this same outline
        // later.
        polylineOptions = new PolylineOptions()
                .addAll(points)
                .setDottedLine(true)
                .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE)
                .color(Color.RED)
                .width(8)
                .visible(true);
        polyline = aMap.addPolyline(polylineOptions);
    }

    /**
     * 绘制多边形
     */
    void drawPolygon(List<LatLng> points) {
        PolygonOptions polygonOptions = new PolygonOptions()
                .addAll(points)
                .fillColor(Color.argb(50, 58, 178, 233))
                .strokeColor(Color.argb(100, 1, 1, 1))
                .strokeWidth(8)
                .visible(true);
        aMap.addPolygon(polygonOptions);
    }

    /**
     * 加载初始的多边形
     */
    void loadInitialPolygon() {
        // Without extras nothing is loaded and no polyline exists; the PolygonLatLng list must be
        // non-empty, since its first point is read to close the ring.
        if (getIntent().getExtras() != null) {
            List<LatLng> list = (List<LatLng>) getIntent().getSerializableExtra("PolygonLatLng");
            centerPoint = (LatLng) getIntent().getExtras().get("centerPoint");
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(centerPoint, 18, 30, 0)));
            points.addAll(list);
            points.add(list.get(0));
            // Each vertex gets a marker whose old and new positions start equal; markerIds follows
            // list order, which fixes the ring order.
            for (LatLng point : list) {
                Marker newMarker = addMarker(point);
                MarkerInfo info = new MarkerInfo();
                info.setOldLatlng(newMarker.getPosition());
                info.setNewLatlng(newMarker.getPosition());
                markerInfos.put(newMarker.getId(), info);
                markerIds.add(newMarker.getId());
            }
            drawPolyline(points);
        }
    }

    /**
     * 初始化地图
     */
    void initMap() {
        aMap = mapView.getMap();
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 移动点的位置
     */
    void applyMarkerMove() {
        if (isMoving) {
            moveMarker(selectedMarker, currentCenter);
        }
    }

    /**
     * 在被点击的点之后新增一个点
     */
    void insertMarkerAfter(Marker selected) {
        // Inserts a marker halfway between the tapped marker and the next one in the ring,
        // wrapping to the first. Example: with ids [A,B,C], tapping B inserts D at index 2, giving
        // [A,B,D,C]; tapping C appends D, giving [A,B,C,D], and the outline closes D to A.
        List<LatLng> list = new ArrayList<>();
        int i = markerIds.indexOf(selected.getId());
        String followMarkerId;
        if (i != markerIds.size() - 1) {
            followMarkerId = markerIds.get(i + 1);
        } else {
            followMarkerId = markerIds.get(0);
        }
        list.add(selected.getPosition());
        list.add(markerInfos.get(followMarkerId).getNewLatlng());
        // Spherical midpoint of the two neighbours, computed by averaging the two points.
        LatLng centerPoint = computeCenter(list);
        Marker newMarker = addMarker(centerPoint);
        MarkerInfo info = new MarkerInfo();
        info.setOldLatlng(newMarker.getPosition());
        info.setNewLatlng(newMarker.getPosition());
        markerInfos.put(newMarker.getId(), info);

        // The recorded index is where the new id now sits in markerIds, so undo can remove it by
        // position.
        if (i != markerIds.size() - 1) {
            markerIds.add(i + 1, newMarker.getId());
            recordOperation(newMarker, i + 1, centerPoint, FLAG_ADD);
        } else {
            markerIds.add(newMarker.getId());
            recordOperation(newMarker, markerIds.size() - 1, centerPoint, FLAG_ADD);
        }

        refreshPolyline();
    }

    /**
     * 撤销一次操作
     */
    void undoOperation() {
        // Reverses only the latest record, found under the key operationCount.
        RecordInfo record = operationRecords.get(operationCount);
        if (record.getFlag().equals(FLAG_ADD)) {
            markerInfos.remove(record.getMarker().getId());
            // Removes the id at the position recorded when it was inserted; undoing newest first
            // means any later inserts and deletes are already reversed.
            markerIds.remove(record.getIndex());
            record.getMarker().remove();
            refreshPolyline();
        } else if (record.getFlag().equals(FLAG_MOVE)) {
            // Restores the position saved before the move, both in the cache used for drawing and
            // on the marker itself.
            MarkerInfo info = markerInfos.get(record.getMarker().getId());
            info.setNewLatlng(record.getOldLat());
            info.setOldLatlng(info.getOldLatlng());
            markerInfos.put(record.getMarker().getId(), info);
            record.getMarker().setPosition(record.getOldLat());
            refreshPolyline();
        } else if (record.getFlag().equals(FLAG_DELETE)) {
            // A deleted marker comes back as a new Marker with a new id, re-inserted at its former
            // position in the ring.
            Marker marker = addMarker(record.getOldLat());
            markerIds.add(record.getIndex(), marker.getId());
            MarkerInfo info = new MarkerInfo();
            info.setNewLatlng(marker.getPosition());
            info.setOldLatlng(marker.getPosition());
            markerInfos.put(marker.getId(), info);
            Marker removedMarker = record.getMarker();
            for (RecordInfo r : operationRecords.values()) {
                if (r.getMarker() == removedMarker) {
                    r.setMarker(marker);
                }
            }
            refreshPolyline();
        }
        // The record stays in the map but is no longer reached; the next operation overwrites its
        // key.
        operationCount--;
    }

    /**
     * One undoable step. flag is the operation kind and index is the marker's position in
     * markerIds. oldLat is the position to restore for move and delete, or the inserted point for
     * add.
     */
    class RecordInfo implements Serializable {
        private String flag;
        private Marker marker;
        private LatLng oldLat;
        private int index;

        public String getFlag() {
            return flag;
        }

        public int getIndex() {
            return index;
        }

        public Marker getMarker() {
            return marker;
        }

        public LatLng getOldLat() {
            return oldLat;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public void setOldLat(LatLng oldLat) {
            this.oldLat = oldLat;
        }
    }

    /**
     * Per-marker position cache: newLatlng is the current position used to draw the outline, and
     * oldLatlng is the one before the latest move.
     */
    static class MarkerInfo implements Serializable {
        private LatLng newLatlng;
        private LatLng oldLatlng;

        public LatLng getNewLatlng() {
            return newLatlng;
        }

        public LatLng getOldLatlng() {
            return oldLatlng;
        }

        public void setNewLatlng(LatLng newLatlng) {
            this.newLatlng = newLatlng;
        }

        public void setOldLatlng(LatLng oldLatlng) {
            this.oldLatlng = oldLatlng;
        }
    }
}
