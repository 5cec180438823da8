/*
 * Lets the user trace a polygon on an AMap view by panning the map, so that the screen center
 * marks the next vertex, then returns the chosen vertices to the caller. Each camera move records
 * the new center and redraws two dashed red guide lines from the first and last recorded vertices
 * to that center. Tapping add hands the center to a PolygonRecorder and drops a marker there. The
 * recorder reports model changes through a listener, which redraws the filled polygon. Confirm
 * removes the guide lines and finishes with the vertex list in the result intent.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.ServiceSettings;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.setted.data.PolygonModel;
import com.seldator.cxj.merchant.workManager.setted.data.PolygonRecorder;

import java.util.ArrayList;
import java.util.HashMap;

public class CreatePolygonOnMapActivity extends AppCompatActivity implements View.OnClickListener, AMap.OnCameraChangeListener {
    @BindView(R.id.map_draw_polygon)
    MapView mapView;
    AMap map;


    /**
     * Center of the current camera view, which is the point the add button records. It is seeded
     * from the map in initMap and replaced on every camera move.
     */
    LatLng cameraCenter = null;

    /**
     * 最多8点
     */
    public static final int MAX_POINT_COUNT=8;

    /**
     * polygon
     */
    PolygonModel polygonModel;
    PolygonRecorder recorder;

    /**
     * Keyed by polyline id, so confirm can remove every guide line and refreshPolygon can hide
     * them all.
     */
    HashMap<String, Polyline> polylinesById = new HashMap<>();

    /**
     * Markers are keyed by markerIndex, which counts up from 1. The first marker is stored under
     * 1, so key 0 never holds a marker and a cancel before any add finds nothing.
     */
    HashMap<Integer, Marker> markers = new HashMap<>();
    int markerIndex = 0;
    /**
     * Both guide lines are created on the first camera change and then reused through setOptions.
     */
    Polyline lastToCenterLine = null;
    Polyline firstToCenterLine=null;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // A copy of the target is kept, so the add button uses the center as it was at the last
        // camera move.
        cameraCenter = cameraPosition.target.clone();
        updateTrackLines();
    }

    @Override
    public void onCameraChangeFinish(final CameraPosition cameraPosition) {

    }


    @OnClick({R.id.btn_draw_polygon_point,R.id.btn_cancel_point,R.id.btn_confirm_polygon})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_draw_polygon_point:
                // The recorder owns the vertex list; the marker is only the on-map sign of the
                // point.
                recorder.addNewTrack(cameraCenter);
                addPointMarker(cameraCenter);

                break;
            case R.id.btn_cancel_point:
                recorder.cancelLastTrack();
                updateTrackLines();
                // no marker exists before the first point is drawn
                Marker lastMarker = markers.get(markerIndex);
                if (lastMarker != null) {
                    lastMarker.remove();
                    // Decrementing keeps markerIndex at the newest remaining marker. For example,
                    // after three adds (keys 1 to 3), a cancel removes the marker under key 3 and
                    // leaves markerIndex at 2.
                    markerIndex--;
                }
                break;

            case R.id.btn_confirm_polygon:
                // Every guide line, visible or hidden, is removed from the map before the result
                // is sent.
                for (String key : polylinesById.keySet()) {
                   polylinesById.get(key).remove();
                }

                recorder.removeIndicator();
                ArrayList<LatLng> list = recorder.polygon.tracks;
                // The launching intent is reused as the result, so any extras it arrived with,
                // such as centerPoint, go back alongside latlngList.
                Intent intent = getIntent();
                intent.putExtra("latlngList", list);
                setResult(Activity.RESULT_OK, intent);
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config_add_fence);
        ButterKnife.bind(this);
        // Privacy flags for the search SDK are set in initMap, before the map object is obtained
        // (the served 3D map SDK 8.0.0 has no privacy switch of its own).
        // Camera-change callbacks read recorder.polygon, so the recorder is built before
        // moveCameraToCenter moves the camera.
        initMap();
        mapView.onCreate(savedInstanceState);


        polygonModel = new PolygonModel();
        recorder = new PolygonRecorder(polygonModel, recorderListener);
        moveCameraToCenter();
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
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Every model change the recorder reports redraws the polygon on the map.
     */
    PolygonRecorder.onPolygonRecorderListener recorderListener = new PolygonRecorder.onPolygonRecorderListener() {
        @Override
        public void onPolygonChange(PolygonModel polygonModel) {
            refreshPolygon(polygonModel);
        }
    };
    void initMap() {
        ServiceSettings.updatePrivacyShow(this,true,true);
        ServiceSettings.updatePrivacyAgree(this,true);
        map = mapView.getMap();
        map.setOnCameraChangeListener(this);
        UiSettings uiSetting = map.getUiSettings();

        // With rotation gestures off, the bearing of 0 set by moveCameraToCenter stays fixed.
        uiSetting.setRotateGesturesEnabled(false);
        uiSetting.setCompassEnabled(true);
        uiSetting.setZoomControlsEnabled(false);
        // Gives the add button a point even before the first camera move.
        cameraCenter = map.getCameraPosition().target;
    }


    /**
     * Inflates the icon layout into a bitmap and adds it as a flat, non-draggable marker at the
     * given point. The marker is filed under the next markerIndex.
     */
    void addPointMarker(LatLng latLng) {
        View markerContent = LayoutInflater.from(this).inflate(R.layout.view_icon,null);
        ImageView imageView = markerContent.findViewById(R.id.iv_icon_marker);
        imageView.setImageResource(R.drawable.ic_red_location_on_24);


        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerContent);


        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .draggable(false)
                .setFlat(true)
                .icon(descriptor);
        markerIndex++;

        markers.put(markerIndex, map.addMarker(options));
    }


    /**
     * Creates the polygon the first time the model has points and updates its points afterwards.
     * It removes the polygon once the points run out, and does nothing when there is no map or no
     * model.
     */
    public void refreshPolygon(PolygonModel model) {
        if (map == null) {
            return;
        }
        if (model == null) {
            return;
        }

        PolygonOptions options = new PolygonOptions()
                .addAll(model.tracks)
                .fillColor(Color.argb(50, 58, 178, 233))
                .strokeColor(Color.argb(100, 1, 1, 1))
                .strokeWidth(8f)
                .visible(true);

        // With no polygon and no points nothing is drawn. The map polygon is created with the
        // first point and kept in model.polygon.
        if (model.polygon == null) {
            if (model.tracks.isEmpty()) {
                return;
            }

            model.polygon=map.addPolygon(options);
        } else {
            if (model.tracks.isEmpty()) {
                clearPolygon(model);
            } else {
                model.polygon.setPoints(model.tracks);
                // From three points on, the polygon outlines the shape itself, so the guide lines
                // are hidden. With one or two points they are left as they are.
                if(model.tracks.size()>2){
                    for (String key : polylinesById.keySet()) {
                        polylinesById.get(key).setVisible(false);
                    }
                }
            }
        }
    }


    /**
     * Builds two dashed red line options that are invisible by default. With at least one vertex,
     * they run from the last and the first vertex to the camera center. For example, with a single
     * vertex both lines overlap, running from that vertex to the center. With no vertices both
     * stay hidden.
     */
    void updateTrackLines() {
        PolylineOptions lastToCenterOptions = new PolylineOptions()
                .setDottedLine(true)
                .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE)
                .color(0xffff0000)
                .width(8f)
                .visible(false);

        PolylineOptions firstToCenterOptions = new PolylineOptions()
                .setDottedLine(true)
                .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE)
                .color(0xffff0000)
                .width(8f)
                .visible(false);


        if(recorder.polygon.tracks.size()>0) {
            int lastIndex = recorder.polygon.tracks.size() - 1;
            LatLng firstPoint = recorder.polygon.tracks.get(0);
            LatLng lastPoint = recorder.polygon.tracks.get(lastIndex);
            lastToCenterOptions.add(lastPoint,cameraCenter)
                    .visible(true);
            firstToCenterOptions.add(firstPoint,cameraCenter)
                    .visible(true);
        }




        // The first call adds each line and records it by id; later calls only swap its options,
        // so at most two guide polylines exist.
        Polyline lastLine = lastToCenterLine;
        if (lastLine == null) {
            lastToCenterLine = map.addPolyline(lastToCenterOptions);
            polylinesById.put(lastToCenterLine.getId(), lastToCenterLine);
        } else {
            lastLine.setOptions(lastToCenterOptions);
        }
        Polyline firstLine = firstToCenterLine;
        if (firstLine == null) {
            firstToCenterLine = map.addPolyline(firstToCenterOptions);
            polylinesById.put(firstToCenterLine.getId(),firstToCenterLine);
        } else {
            firstLine.setOptions(firstToCenterOptions);
        }
    }

    void moveCameraToCenter() {
        // Without extras the camera stays where the map opened. With a centerPoint, the camera
        // jumps to that point at zoom 18, tilt 30 and bearing 0.
        if(getIntent().getExtras()!=null) {
            LatLng latLng = (LatLng) getIntent().getExtras().get("centerPoint");
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 30, 0)));
        }
    }


    /**
     * Removes the polygon from the map and clears the model's reference, so the next
     * refreshPolygon with points creates a new one.
     */
    public void clearPolygon(PolygonModel model) {
        if (model == null)
            return;
        Polygon p = model.polygon;
        if (p != null) {
            p.remove();
            model.polygon = null;
        }
    }


}
