/*
 * Provides an Android map screen for editing one scenic area's geography: it fetches the area's
 * points and lines, draws them as AMap markers and polylines, and lets the user record new lines.
 * A line can be recorded by hand, adding the crosshair position on each tap, or automatically,
 * appending each location fix. onCreate prepares the map, location client and presenters. Each
 * onResume reads the session and requests the scenic data, and that callback clears the map,
 * redraws it and restores cached recordings. Recordings live in the recorders map, keyed by scenic
 * id and type, and are written to a user data file after every change. Saving goes through a name
 * dialog, an upload, and a fetch of the stored line that replaces the local one.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.UserManager;
import com.seldator.cxj.merchant.workManager.collect.data.LineModel;
import com.seldator.cxj.merchant.workManager.collect.data.PointModel;
import com.seldator.cxj.merchant.workManager.collect.data.PolygonModel;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicModel;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PositionedResponseObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.ScenicObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PolylineObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.GeogListPresenter;
import com.seldator.cxj.merchant.workManager.collect.presenter.LinePresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.CompositeDisposable;

import contract.LineContract;
import contract.ScenicContract;

/**
 * The activity is its own listener for location fixes, camera moves, marker taps, reverse
 * geocoding, presenter results and dialog timeouts, so all of these callbacks meet on this one
 * instance and share its fields.
 */
public class StationEditorMapActivity extends AppCompatActivity implements AMapLocationListener, AMap.OnCameraChangeListener, View.OnClickListener,
        AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, ScenicContract.ScnicGeogView2, TimeoutProgressDialog.TimeoutListener
        , LineContract.LineView
{
    /**
     * Intent extra keys; loadSession reads the id with SCENIC_ID_KEY, while the displayed name is
     * taken from SpUtils instead.
     */
    public static final String SCENIC_ID_KEY = "__scenic_id_key__";
    public static final String SCENIC_NAME_KEY = "__scenic_name_key__";

    /**
     * Stroke width passed to PolylineOptions for both stored lines and the manual dotted
     * indicator.
     */
    public static final int LINE_WIDTH = 8;

    /**
     * Values held in mode; 0 means no editing mode and the main button row visible. switchMode
     * sets a mode and resetMode returns to 0 only when given the current mode.
     */
    private static final int MODE_MANUAL = 101; // 手动绘制
    private static final int MODE_AUTO = 301; // 自动录制线路
    private static final int MODE_POINT = 401; // 添加兴趣点

    // 新建的本地线路 id: 手动, 自动
    private static final int NEW_MANUAL_LINE_ID = -101, NEW_AUTO_LINE_ID = -201;

    // points
    private static final int POINT_TYPE_OF_LINE = 66; // new point for line
    /**
     * Values of pointType; btn_dear turns them into the "point" or "pointOfLine" extra for the
     * point editor.
     */
    private static final int POINT_TYPE_ON_MAP = 77; // new point for map

    /**
     * Name of the notification channel created for the background-location notification on API 26
     * and above.
     */
    private static final String CHANNEL_NAME = "BackgroundLocation";

    /**
     * Null until the first successful scenic load, then replaced on every load in scenicCallback;
     * lineCallback merges saved lines into it.
     */
    ScenicModel scenic;
    /**
     * Set from the intent in loadSession and used in every recorder cache key, so recordings are
     * kept separately per scenic area.
     */
    int scenicId = 0;
    String scenicName = "";
    String token = null;
    /**
     * While true, every location fix recenters the camera on the user; a drag on the map clears it
     * and the location button sets it again.
     */
    boolean followUser = true;

    /**
     * Current editing mode, one of the MODE_ constants or 0; refreshPolyline also reads it to
     * decide whether the manual indicator is visible.
     */
    private int mode = 0;


    /**
     * Its lifecycle is forwarded by hand in onCreate, onPause, onResume and onDestroy, which
     * MapView requires.
     */
    @BindView(R.id.map_editor)
    MapView mapView;
    /**
     * Obtained in setupMap; the draw methods return early while it is null.
     */
    AMap aMap;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_action)
    TextView tv_action;

    // 用户位置
    @Nullable LatLng userLatLng = null;

    @BindView(R.id.btn_userLocation)
    ImageButton showLocation;

    @BindView(R.id.rl_transcribeOnMap_options)
    LinearLayout rl_transcribeOnMap_options;

    @BindView(R.id.ll_transcribe_map)
    LinearLayout ll_transcribe_map;

    @BindView(R.id.ll_transcribeOnLocationOptions)
    LinearLayout ll_transcribeOnLocationOptions;

    @BindView(R.id.rl_pointOptions)
    LinearLayout rl_pointOptions;

    /**
     * Shows the reverse-geocoded address of the crosshair or of the chosen point position.
     */
    @BindView(R.id.tv_locationMsg)
    TextView locationMsg;

    @Nullable LatLng cameraTarget = null; // 出现在地图中心十字丝处的"准星"所对应的地图坐标系坐标
    final ConcurrentHashMap<String, LineRecorder> recorders = new ConcurrentHashMap<>(); // 线路的唯一标识:type_,让手动和自动同时进行
    AMapLocationClient locationClient; // 定位客户端
    /**
     * Created in initPresenters with a 10 * 60 * 1000 = 600000 ms timeout and shown while a line
     * upload is in flight; onTimeout reports expiry.
     */
    TimeoutProgressDialog loadingDialog;


    // overlays
    HashMap<String, ModelOverlay<PointModel, Marker>> pointOverlays = new HashMap<>();
    /**
     * Registries keyed by the AMap overlay id, filled when an overlay is created and emptied when
     * it is removed; onMarkerClick uses pointOverlays to map a tapped marker back to its
     * PointModel.
     */
    HashMap<String, ModelOverlay<LineModel, Polyline>> lineOverlays = new HashMap<>();
    HashMap<String, ModelOverlay<PolygonModel, Polygon>> polygonOverlays = new HashMap<>();

    List<String> paths = new ArrayList<>();
    List<File> files = new ArrayList<>();

    // presenter
    ScenicContract.ApiPresenter2 scenicPresenter;
    /**
     * Both presenters are built in initPresenters with this activity as their view.
     */
    LineContract.LinePresenter linePresenter;

    @BindView(R.id.btn_addLineOnLocation)
    Button btn_addLineOnLocation;
    //添加兴趣点的类型
    private int pointType = 0;
    @BindView(R.id.btn_transcribePointInMap)
    Button btn_transcribePointInMap;
    /**
     * Handles the scenic geometry response. With non-null data it rebuilds scenic, reapplies the
     * current mode's panel, clears all overlays, redraws everything and then restores cached
     * recordings. Restoring last keeps the recorded lines from being wiped by aMap.clear().
     */
    ScenicObserver.ScenicListener scenicCallback = new ScenicObserver.ScenicListener() {
        @Override
        public void onSuccess(ScenicData data) {
            Log.i("onGetSuccess","data....");
            if (data.getData()!=null) {
                scenic = ScenicModel.from(data.getData());
                switchMode(mode);
                if (aMap != null) {
                    aMap.clear(); // 先清除所有点
                }
                drawScenic(scenic);
                restoreCache();
            }
        }

        @Override
        public void onFailure(String message) {
            showToast(message);
        }
    };

    @BindView(R.id.btn_dear)
    Button btn_dear;
    @BindView(R.id.btn_transcribePointInsertLine) // 添加一个兴趣点到线路上
            Button btn_addPointOfLine;

    /**
     * Collects every observer passed to a presenter; it is created in initPresenters and disposed
     * in onDestroy, so requests may only start after onCreate, as loadSession in onResume does.
     */
    private CompositeDisposable disposables;
    @BindView(R.id.btn_transcribeLineInMap)//手动描绘线路
            Button btn_transcribeLineInMap;

    // lines
    private LineRecorder.LineListener recorderListener = new LineRecorder.LineListener()
    {
        // Runs after every addTrack or removeLastTrack. It redraws the recorder's line first and
        // then the dotted indicator, so the indicator starts from the new last track point.
        @Override
        public void onLineChanged(LineModel lineModel)
        {
            if (lineModel == null) return;
            drawLine(lineModel);
            refreshPolyline();
        }
    };
    @BindView(R.id.btn_transcribeLineInLocation)// 点击 ，开启线路自动录制
            Button btn_transcribeLineInLocation;
    // lines callback
    PolylineObserver.PolylineListener lineCallback = new PolylineObserver.PolylineListener() {
        // Merges a line fetched after a save into scenic. An unknown key is added as a new line. A
        // known line is overwritten field by field, so its existing polyline overlay is reused.
        // Its old interest points are removed from both map and model before the fetched points
        // are drawn and added.
        @Override
        public void onSuccess(PolylineData data) {

            LineModel lineModel = LineModel.from(data.getData(),null);
            LineModel lineM = scenic.lines.get(lineModel.getKey());
            // 添加或更新线

            if (lineM == null) {
                scenic.addLine(lineModel);
                drawLine(lineModel);

            } else {
                lineM.id = lineModel.id;
                lineM.tracks.clear();
                lineM.tracks.addAll(lineModel.tracks);
                lineM.type = lineModel.type;
                lineM.typeName = lineModel.typeName;
                lineM.name = lineModel.name;
                lineM.images.clear();
                lineM.images.addAll(lineModel.images);

                // Each old point loses its marker and its scenic entry before the list is cleared,
                // so no stale marker or model entry stays behind.
                if (!lineM.points.isEmpty()) {
                    Iterator<PointModel> iterator = lineM.points.iterator();
                    while (iterator.hasNext()) {
                        PointModel pointModel = iterator.next();
                        removePointMarker(pointModel);
                        scenic.removePoint(pointModel);
                    }
                    lineM.points.clear();
                }

                lineM.points.addAll(lineModel.points);

                // The fetched points get markers and are registered in scenic, keeping the line's
                // point list and the scenic's point set in step.
                Iterator<PointModel> iterator = lineM.points.iterator();
                while (iterator.hasNext()) {
                    PointModel pointModel = iterator.next();
                    drawPointMarker(pointModel);
                    scenic.addPoint(pointModel);
                }

                lineM.describe = lineModel.describe;
                drawLine(lineM);
            }


        }

        @Override
        public void onFailure(String message) {
            showToast(message);
        }
    };
    // save remote
    PositionedResponseObserver.PositionedListener  saveCallback = new PositionedResponseObserver.PositionedListener() {
        // Upload succeeded. data carries the server id as a Double, e.g. 57.0 floors to 57, and
        // positionId is the local id given to showLineNameDialog (-101 or -201). Every recorder
        // with that local line id is removed, detached, uncached and stripped of its indicator,
        // and its panel is closed. The saved line is then fetched by server id and merged by
        // lineCallback. With no recorders the method returns before the fetch and the success
        // toast.
        @Override
        public void onSuccess(ResponseData data, int positionId) {
            //移除地图上本地数据，重新绘制线
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            // 获取线路，更新这个不完整的线路
            int id = (int) Math.floor((Double)data.getData());
            ConcurrentHashMap<String, LineRecorder> host = recorders;
            if (host==null||host.isEmpty()) return;
            Iterator<Map.Entry<String, LineRecorder>> iterator = host.entrySet().iterator();


            while (iterator.hasNext()) {
                //去除本地绘制的线
                Map.Entry<String, LineRecorder> next = iterator.next();
                LineRecorder recorder = next.getValue();
                // Local line ids are stored as the strings "-101" and "-201", so
                // String.valueOf(positionId) matches them exactly, e.g. -201 → "-201" picks only
                // the auto recorder.
                if (recorder.line.id.equals(String.valueOf(positionId))) {
                    Log.e("UserDataFile", "lineRecorderListners remove before: " + recorders.size());
                    // Removal goes through the entry iterator, so the loop keeps walking the
                    // remaining recorders.
                    iterator.remove();
                    Log.e("UserDataFile", "lineRecorderListners remove after: " + recorders.size());
                    // The listener is dropped first, so any later change on this detached recorder
                    // no longer redraws the map.
                    recorder.setListener(null);
                    LineRecorder.clearCache(String.valueOf(scenicId), recorder.getType());
                    recorder.clearIndicator();
                    removeLinePolyline(recorder.line);
                    scenic.removeLine(recorder.line);
                    // resetMode only closes the panel if that mode is the one showing, so saving
                    // the auto line leaves an open manual panel alone.
                    if (recorder.getType() == LineRecorder.TYPE_AUTO) {
                        StationEditorMapActivity.this.resetMode(MODE_AUTO);

                    } else if (recorder.getType() == LineRecorder.TYPE_MANUAL) {
                        StationEditorMapActivity.this.resetMode(MODE_MANUAL);
                    }
                }
            }
            PolylineObserver observer = new PolylineObserver();
            observer.setListener(lineCallback);
            disposables.add(observer);
            linePresenter.getLineById(token, id, observer);

            Toast.makeText(StationEditorMapActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        }

        // On failure the current panel is closed, but the recorder and its cache file stay, so the
        // user can reopen the mode and save again.
        @Override
        public void onFailure(String message) {
            //判断进度框是否显示 如果是，则dismiss掉
            if (loadingDialog!=null&&loadingDialog.isShowing())
                loadingDialog.dismiss();
            resetMode(mode);
            Toast.makeText(StationEditorMapActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Created in setupMap; results arrive in onRegeocodeSearched, which shows them in locationMsg.
     */
    GeocodeSearch geocodeSearch;

    // utils create
    private NotificationManager notificationManager = null;
    /**
     * Makes sure the channel is created only once per activity instance, however often onPause
     * builds the notification.
     */
    boolean channelCreated = false;

    /**
     * Privacy consent flags are set before the client is built. Fixes are requested in
     * high-accuracy mode every 1000 ms and each one goes to onLocationChanged. Any exception
     * during creation or start is only printed.
     */
    private void initLocation() {
        AMapLocationClient.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置1秒的定位间隔
        option.setInterval(1000);
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationOption(option);
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }catch (Exception e){e.printStackTrace();}
    }

    @SuppressLint("NewApi")
    private Notification buildBackgroundNotification() {
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.notificationManager == null) {
                this.notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            }
            String channelId = this.getPackageName();
            if (!this.channelCreated) {
                NotificationChannel channel = new NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.BLUE);
                channel.setShowBadge(true);
                this.notificationManager.createNotificationChannel(channel);
                this.channelCreated = true;
            }
            builder = new Notification.Builder(this.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(this.getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.app_logo)
                .setContentTitle("")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        return builder.build();
    }


    /**
     * Layout inflated by onCreate; ButterKnife binds the fields above against it.
     */
    int getLayoutId() {
        return R.layout.activity_station_editor_map;
    }

    /**
     * Shows a point as a custom view marker: the point's name plus an icon chosen by its type. A
     * model with no marker gets a new one, registered in pointOverlays. An existing marker is
     * updated in place, or removed when the coordinate has been cleared.
     */
    public void drawPointMarker(PointModel pointModel) {
        if (aMap == null || pointModel == null) return;

        // load view
        View markerView = LayoutInflater.from(StationEditorMapActivity.this).inflate(R.layout.marker_view, null);
        TextView name = markerView.findViewById(R.id.marker_text);
        name.setText(pointModel.name);
        ImageView img = markerView.findViewById(R.id.marker_img);
        int drawableLocation[] = new int[]{
                R.mipmap.geog_location,// 地理位置
                R.mipmap.catering_location,// 餐饮
                R.mipmap.accommodation_location,// 住宿
                R.mipmap.shop_location,// 购物
                R.mipmap.recreation_location,// 休闲娱乐
                R.mipmap.exit_location,// 出入口
                R.mipmap.park_location,// 停车场所
                R.mipmap.tolite_location,// 卫生间
                R.mipmap.tour_bus_location,// 旅游巴士
                R.mipmap.police_location,//警察
                R.mipmap.cable_bus_location,// 索道车
                R.mipmap.wharf_location,// 码头
                R.mipmap.sell_location,// 商铺
                R.mipmap.hospital_location,// 医疗
                R.mipmap.visitor_location,// 游客中心
                R.mipmap.bus_station_location// 车站
        };
        // Types 1 to 16 map to drawableLocation[type - 1], e.g. type 3 → index 2, the
        // accommodation icon; any other type keeps the image from the marker layout.
        switch (pointModel.type) {
            case 1:
                img.setImageResource(drawableLocation[0]);
                break;
            case 2:
                img.setImageResource(drawableLocation[1]);
                break;
            case 3:
                img.setImageResource(drawableLocation[2]);
                break;
            case 4:
                img.setImageResource(drawableLocation[3]);
                break;
            case 5:
                img.setImageResource(drawableLocation[4]);
                break;
            case 6:
                img.setImageResource(drawableLocation[5]);
                break;
            case 7:
                img.setImageResource(drawableLocation[6]);
                break;
            case 8:
                img.setImageResource(drawableLocation[7]);
                break;
            case 9:
                img.setImageResource(drawableLocation[8]);
                break;
            case 10:
                img.setImageResource(drawableLocation[9]);
                break;
            case 11:
                img.setImageResource(drawableLocation[10]);
                break;
            case 12:
                img.setImageResource(drawableLocation[11]);
                break;
            case 13:
                img.setImageResource(drawableLocation[12]);
                break;
            case 14:
                img.setImageResource(drawableLocation[13]);
                break;
            case 15:
                img.setImageResource(drawableLocation[14]);
                break;
            case 16:
                img.setImageResource(drawableLocation[15]);
                break;
        }

        // The inflated view is turned into a bitmap icon here, so later changes to markerView do
        // not reach the marker.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markerView);
        // add marker
        MarkerOptions options = new MarkerOptions()
                .position(pointModel.coordinate)
                .title("")
                .snippet("")
                .draggable(false)// 设置Marker是否可拖动，默认为false：不可拖动
                .setFlat(true)//Marker是否可以平贴地图效果，默认为false
                .icon(icon);
        if (pointModel.marker == null) {
            // Points without a coordinate are never placed, and no registry entry is made for
            // them.
            if(pointModel.coordinate == null) return;
            Marker marker = aMap.addMarker(options);
            pointModel.marker = marker;
            pointOverlays.put(marker.getId(), new ModelOverlay<>(pointModel, pointModel.marker));
        } else {
            if(pointModel.coordinate == null) {
                removePointMarker(pointModel);
                return;
            }
            pointModel.marker.setMarkerOptions(options);
        }

    }

    /**
     * Draws a line in blue at LINE_WIDTH. Empty tracks never create a polyline, and an existing
     * polyline is removed once its tracks become empty, e.g. after undoing the only manual point.
     */
    public void drawLine(LineModel lineModel) {
        if (aMap == null || lineModel == null) return;

        Log.i("lineModel",lineModel.tracks.toString());
        PolylineOptions options = new PolylineOptions()
                .addAll(lineModel.tracks)
                .color(Color.BLUE) // 设置线颜色
                .width(LINE_WIDTH)  // 设置线宽
                .visible(true);
        if (lineModel.polyline == null) {
            if(lineModel.tracks.isEmpty()) return;
            Polyline polyline = aMap.addPolyline(options);
            lineModel.polyline = polyline;
            lineOverlays.put(polyline.getId(), new ModelOverlay<>(lineModel, lineModel.polyline));
        } else {
            if(lineModel.tracks.isEmpty()) {
                removeLinePolyline(lineModel);
                return;
            }
            lineModel.polyline.setOptions(options);
        }
    }

    public void drawPolygon(PolygonModel polygonModel) {

    }

    /**
     * Draws all points first, then all lines; the helpers skip models that lack a coordinate or
     * tracks.
     */
    public void drawScenic(ScenicModel scenicModel) {
        Log.i("drawScenic","draw....");
        if (scenicModel == null) return;
        if (!scenicModel.points.isEmpty()) {
            Iterator<PointModel> iterator = scenicModel.points.iterator();
            while (iterator.hasNext()) {
                PointModel model = iterator.next();
                drawPointMarker(model);
            }
        }

        if (!scenicModel.lines.isEmpty()) {
            Iterator<LineModel> iterator = scenicModel.lines.iterator();
            while (iterator.hasNext()) {
                LineModel model = iterator.next();
                 drawLine(model);
            }
        }
        if (!scenicModel.polygons.isEmpty()) {
            Iterator<PolygonModel> iterator = scenicModel.polygons.iterator();
            while (iterator.hasNext()) {
                PolygonModel model = iterator.next();
                 drawPolygon(model);
            }
        }

    }

    /**
     * Pauses the recorder for the given mode (manual type 1, auto type 0), so no further fixes are
     * appended while the name dialog is open. It then opens the dialog with the local id that
     * saveCallback later matches.
     */
    public void saveRecordedLine(int mode_, int id) {
        LineRecorder lineRecorder = null;
        if (mode_ == MODE_MANUAL) {
            // 保存手动添加的线
            lineRecorder = getRecorder(LineRecorder.TYPE_MANUAL);
            lineRecorder.pause();
        } else if (mode_ == MODE_AUTO) {
            // 保存自动录制的线
            lineRecorder = getRecorder(LineRecorder.TYPE_AUTO);
            lineRecorder.pause();
        }
        showLineNameDialog(lineRecorder.line, id);
    }

    // 刷新手动录制时从最后一个轨迹点到准星的虚线指示线
    public void refreshPolyline() {
        // Only the manual recorder (type 1) has an indicator. The options start invisible, so
        // outside manual mode, or with no tracks, an existing indicator is hidden rather than
        // removed. In manual mode it joins the last track to the crosshair, e.g. tracks [A, B]
        // give a red dotted segment from B to cameraTarget.
        ConcurrentHashMap<String, LineRecorder> map = recorders;
        if (map == null || map.isEmpty()) return;
        LineRecorder lineRecorder = map.get(LineRecorder.cacheKey(String.valueOf(scenicId), LineRecorder.TYPE_MANUAL));
        if (lineRecorder == null) return;
        PolylineOptions options = new PolylineOptions()
                .setDottedLine(true)//设置为虚线
                .setDottedLineType(PolylineOptions.DOTTEDLINE_TYPE_SQUARE)//设置虚线样式为方形
                .color(Color.RED)
                .width(LINE_WIDTH)
                .visible(false);
        if (mode == MODE_MANUAL && lineRecorder.isManual() && !lineRecorder.line.tracks.isEmpty()) {
            Log.i("freshLine","freshLineIndicator.....");
            int size = lineRecorder.line.tracks.size() - 1;
            options.add(lineRecorder.line.tracks.get(size), this.cameraTarget)
                    .visible(true);
        }
        if (lineRecorder.polyline == null) {
            // The indicator is created once and then restyled, so continuous camera moves do not
            // stack new polylines; it lives on the recorder, not in lineOverlays.
            lineRecorder.polyline = aMap.addPolyline(options);
        } else {
            lineRecorder.polyline.setOptions(options);
        }
    }

    /**
     * Requests all geometry for scenicId. The observer is registered in disposables, so onDestroy
     * cancels a pending response.
     */
    void loadScenic() {
        ScenicObserver observer = new ScenicObserver();
        disposables.add(observer);
        observer.setListener(scenicCallback);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scenicId", scenicId);
        scenicPresenter.getGeogByScenic(token, params, observer);
    }

    /**
     * Removes the marker and its registry entry, then drops the model's reference so a later
     * drawPointMarker creates a fresh marker.
     */
    public void removePointMarker(PointModel pointModel) {
        if (pointModel != null && pointModel.marker != null) {
            pointModel.marker.remove();
            pointOverlays.remove(pointModel.marker.getId());
            pointModel.marker = null;
        }
    }

    /**
     * type 0 is TYPE_AUTO and 1 is TYPE_MANUAL. Returns null when no recorder exists for the
     * current scenic id.
     */
    public LineRecorder getRecorder(int type) {
        ConcurrentHashMap<String, LineRecorder> map = recorders;
        if (map == null || map.isEmpty()) return null;
        return recorders.get(LineRecorder.cacheKey(String.valueOf(scenicId), type));
    }

    /**
     * Removes the polyline and its registry entry, then drops the reference so drawLine can create
     * a new one later.
     */
    public void removeLinePolyline(LineModel lineModel) {
        if (lineModel != null && lineModel.polyline != null) {
            lineModel.polyline.remove();
            lineOverlays.remove(lineModel.polyline.getId());
            lineModel.polyline = null;
        }
    }

    /**
     * Rebuilds recorders from this scenic's cache files. The loaded object is read only for its
     * line and pause state; a new LineRecorder is built so the transient listener and polyline
     * start fresh. The manual one keeps the constructor's manual type and paused state, and the
     * auto one gets its type and pause state copied. A cache without a line or key is deleted,
     * with a toast. This runs after every successful load, replacing any existing recorders.
     */
    public void restoreCache() {
        Log.i("restoreCache","cache....");
        if (scenic == null) return;
        String id = String.valueOf(scenicId);
        // 恢复手动录制
        if (LineRecorder.hasCache(id, LineRecorder.TYPE_MANUAL)) {
            Log.i("reCache","type_manul");
            LineRecorder cached = LineRecorder.loadCache(id, LineRecorder.TYPE_MANUAL);
            if (cached != null) {
                Log.i("reCache","type_manul!=null");
                if (cached.line != null && cached.line.getKey() != null) {
                    recorders.put(LineRecorder.cacheKey(id,LineRecorder.TYPE_MANUAL), new LineRecorder(cached.line,id,recorderListener));
                    drawLine(cached.line);
                    Log.i("UserDataFile", "lineRecorderListners put: RESTORE_MANUL");
                } else {
                    showToast("读取手动轨迹缓存出错，已清除");
                    LineRecorder.clearCache(id, LineRecorder.TYPE_MANUAL);
                }
            }
        }
        // 恢复自动录制
        if (LineRecorder.hasCache(id, LineRecorder.TYPE_AUTO)) {
            Log.i("reCache","type_auto");
            LineRecorder cached = LineRecorder.loadCache(id, LineRecorder.TYPE_AUTO);
            if (cached != null) {
                Log.i("reCache","type_auto!=null");
                if (cached.line != null && cached.line.getKey() != null) {
                    LineRecorder cache = new LineRecorder(cached.line,id,recorderListener);
                    cache.setType(LineRecorder.TYPE_AUTO);
                    if (cached.isPaused()) {
                        Log.i("autoPause","pause");
                        cache.pause();
                    } else {
                        cache.resume();
                    }
                    recorders.put(LineRecorder.cacheKey(id,LineRecorder.TYPE_AUTO), cache);
                    drawLine(cache.line);
                    Log.e("UserDataFile", "lineRecorderListners put: RESTORE_AUTO");
                } else {
                    showToast("读取自动轨迹缓存出错，已清除");
                    LineRecorder.clearCache(id, LineRecorder.TYPE_AUTO);
                }
            }
        }
    }

    /**
     * Runs from every onResume, so the data reloads whenever the screen returns, e.g. after a
     * point was edited in another activity. The id comes from the intent with getInt, which gives
     * 0 when the key is absent; token and name come from SpUtils with empty defaults.
     */
    void loadSession() {
        token = (String) SpUtils.getValue("token","");
        scenicId = this.getIntent().getExtras().getInt(StationEditorMapActivity.SCENIC_ID_KEY);
        scenicName = (String) SpUtils.getValue("scenicName", "");
        title.setText(scenicName);
        tv_action.setText("数据列表");
        loadScenic();
    }

    /**
     * Must run before anything that uses aMap or geocodeSearch. The blue location dot is shown
     * without automatic centering, because centering is done by moveToUser only while followUser
     * is set. Map rotation is turned off and the compass shown.
     */
    void setupMap() {
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        aMap = mapView.getMap();

        MyLocationStyle myLocationStyle = new MyLocationStyle().showMyLocation(true)
                .interval(2000)
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);

        aMap.setMyLocationStyle(myLocationStyle);
        //显示定位蓝点
        aMap.setMyLocationEnabled(true);
        //地图视图状态变化监听器
        aMap.setOnCameraChangeListener(this);

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);
        //禁止地图旋转(右)
        uiSettings.setCompassEnabled(true);
        //显示指南针
        uiSettings.setZoomControlsEnabled(false);
        //隐藏+-缩放按钮


        aMap.setOnMarkerClickListener(this);

        //拖动地图时不再跟随用户位置
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (motionEvent != null) {
                    // Action 2 is MotionEvent.ACTION_MOVE, so only a drag stops following the
                    // user; a plain tap does not.
                    if (MotionEvent.ACTION_MOVE == motionEvent.getAction())
                        followUser = false;
                }

            }
        });

        //点击定位gps
        showLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followUser = true;
                moveToUser();
            }
        });

        // Seeds the crosshair with the initial camera center, so the point buttons have a position
        // before the first camera change.
        this.cameraTarget = this.aMap.getCameraPosition().target;// 屏幕中心的点

        try {
            geocodeSearch = new GeocodeSearch(this);// 创建坐标查询类
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(this);//设置坐标查询监听器

    }

    /**
     * Creates the loading dialog, both presenters and the disposable container; later calls such
     * as loadScenic and the save dialog depend on all of them.
     */
    void initPresenters() {
        loadingDialog = TimeoutProgressDialog.create(this, 10 * 60 * 1000L, this);
        scenicPresenter = new GeogListPresenter(this);
        linePresenter = new LinePresenter(this);
        disposables = new CompositeDisposable();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        title.setOnClickListener(this);
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        String privacy = (String) SpUtils.getValue("LocationPermission", "0");
        if(!privacy.equals("1")){
            //动态申请权限,首先判断当前Activity中是否获得了某个权限
            int hasLocationPermissions = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the OR is 0 only when both
            // are granted, e.g. 0 | -1 = -1 triggers the request.
            hasLocationPermissions |= ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

            if (hasLocationPermissions!= PackageManager.PERMISSION_GRANTED) {
                //如果用户没有授权,那么开始申请授权
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        11);
            }
        }
        setupMap();
        initLocation();
        initPresenters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient.isStarted()) {
            locationClient.onDestroy();
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        disposables.dispose();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (followUser) {
                    moveToUser();
                }
                if (userLatLng == null) return;

                notifyRecorders(userLatLng);
            }
        }
    }

    /**
     * Keeps the current bearing and tilt from the camera and only changes the target and zoom 17,
     * animating the move.
     */
    protected void moveToUser() {
        if (userLatLng == null) return;
        if (aMap != null) {
            CameraPosition cameraPosition = CameraPosition.builder(aMap.getCameraPosition()).
                    target(userLatLng).
                    zoom(17f).
                    build();
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Every recorder gets the fix, but appendIfRecording lets only an unpaused auto recorder
     * append it.
     */
    public void notifyRecorders(LatLng user) {
        ConcurrentHashMap<String, LineRecorder> map = recorders;
        if (map == null || map.isEmpty()) return;
        Log.e("UserDataFile", "lineRecorderListners size: " + recorders.size());
        for (Map.Entry<String, LineRecorder> entry : recorders.entrySet()) {
            entry.getValue().appendIfRecording(user);
        }
    }

    public void removePolygonPolyline(PolygonModel polygonModel) {

    }

    @Override
    protected void onPause() {
        Log.i("onPause","onPause......");
        super.onPause();
        mapView.onPause();

        LineRecorder recorder = getRecorder(LineRecorder.TYPE_AUTO);
        if (recorder == null) return;

        if (!recorder.isPaused()) {
            // 自动录制中，开启后台定位
            locationClient.enableBackgroundLocation(2001, buildBackgroundNotification());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("onResume","onResume......");
        mapView.onResume();

        locationClient.disableBackgroundLocation(true);
        loadSession();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == 1000) {
            String city = regeocodeResult.getRegeocodeAddress().getCity();
            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            String district = regeocodeResult.getRegeocodeAddress().getDistrict();
            locationMsg.setText(city + "   " + district + "\n" + address);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {//权限申请被拒绝
                    Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                    SpUtils.putValue("LocationPermission", "1");//本地保存拒绝权限
                }
                break;
            default:
                break;

        }
    }

    /**
     * Pairs a model with its map overlay, so one overlay-id lookup gives both.
     */
    private static final class ModelOverlay<T, V> {
        public final T model;
        public final V overlay;

        public ModelOverlay(T m, V v) {
            model = m;
            overlay = v;
        }
    }

    public void showToast(String msg) {
        Toast.makeText(StationEditorMapActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        ModelOverlay<PointModel, Marker> modelMarker = pointOverlays.get(marker.getId());
        if (modelMarker == null) return true;
        if (modelMarker.model == null) return true;
        if (modelMarker.model.id == null) return true;
        startActivity(new Intent(StationEditorMapActivity.this, UpdatePointActivity.class)
                .putExtra("pointId", Integer.valueOf(modelMarker.model.id))
                .putExtra("location", marker.getPosition()));
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        this.cameraTarget = cameraPosition.target.clone();
        refreshPolyline();
        // 查询准星所在位置的地址
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraTarget.latitude, cameraTarget.longitude),
                200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * ButterKnife routes taps on the listed ids here.
     */
    @OnClick({R.id.btn_addLineOnLocation, R.id.btn_addLineOnMap, R.id.btn_cancel_lineOnMap
            , R.id.btn_saveLineOnMap
            , R.id.btn_dear, R.id.btn_transcribePointInMap, R.id.btn_transcribePointInsertLine
            , R.id.btn_transcribeLineInMap, R.id.btn_transcribeLineInLocation
            , R.id.btn_save_lineOnLocation
            , R.id.iv_back, R.id.tv_action, R.id.tv_title
    })
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            //位于地图，保存，取消，手动描线，增加兴趣点按钮事件//
            case R.id.btn_transcribeLineInMap://手动描绘线路
                // Manual recording. The first tap creates a line with local id -101, adds it to
                // scenic, and registers and caches a manual recorder. Later taps only reopen the
                // panel and redraw the indicator.
                LineRecorder lineRecorder = getRecorder(LineRecorder.TYPE_MANUAL);
                if (lineRecorder == null) {
                    LineModel line = new LineModel();
                    line.id = String.valueOf(NEW_MANUAL_LINE_ID);

                    scenic.addLine(line);
                    LineRecorder recorder = new LineRecorder(line, String.valueOf(scenicId),recorderListener);
                    recorder.setType(LineRecorder.TYPE_MANUAL);
                    recorders.put(LineRecorder.cacheKey(String.valueOf(scenicId),LineRecorder.TYPE_MANUAL), recorder);
                    Log.e("UserDataFile", "lineRecorderListners put: TYPE_MANUL");
                    LineRecorder.saveCache(recorder);
                    switchMode(MODE_MANUAL);
                } else {
                    switchMode(MODE_MANUAL);
                    refreshPolyline();
                }
                break;
            case R.id.btn_addLineOnMap://手动描绘路线添加点
                if (recorders==null) break;
                LineRecorder manualRecorder = getRecorder(LineRecorder.TYPE_MANUAL);
                if (manualRecorder == null) return;
                // Adds the crosshair as the next track. addTrack writes the cache and calls
                // recorderListener, which redraws the line and the indicator.
                manualRecorder.addTrack(cameraTarget);
                break;
            case R.id.btn_cancel_lineOnMap://取消最后一条线段
             // Undo drops the last track; when none are left, drawLine removes the line overlay.
             lineRecorder = getRecorder(LineRecorder.TYPE_MANUAL);
             if (lineRecorder!=null){
                 lineRecorder.removeLastTrack();
             }

                break;
            case R.id.btn_saveLineOnMap://保存手动轨迹路线

                // -101 equals NEW_MANUAL_LINE_ID, the id that saveCallback matches against line
                // ids.
                saveRecordedLine(MODE_MANUAL,NEW_MANUAL_LINE_ID);
                break;


            //自动录制线路事件//
            case R.id.btn_transcribeLineInLocation://点击自动录制线路
                // Auto recording. The first tap creates a recorder with line id -201, left paused
                // by the constructor, and shows the play icon. Later taps reopen the panel and set
                // the button from the stored pause state.
                LineRecorder autoRecord = getRecorder(LineRecorder.TYPE_AUTO);
                if (autoRecord == null) {
                    LineModel line = new LineModel();
                    line.id = String.valueOf(NEW_AUTO_LINE_ID);
                    scenic.addLine(line);
                    LineRecorder recorder = new LineRecorder(line, String.valueOf(scenicId),recorderListener);
                    recorder.setType(LineRecorder.TYPE_AUTO);
                    recorders.put(LineRecorder.cacheKey(String.valueOf(scenicId),LineRecorder.TYPE_AUTO), recorder);
                    Log.e("UserDataFile", "lineRecorderListners put: TYPE_AUTO");
                    LineRecorder.saveCache(recorder);
                    btn_addLineOnLocation.setText("开始");
                    Drawable drawableUp4 = getResources().getDrawable(R.mipmap.play);
                    btn_addLineOnLocation.setCompoundDrawablesWithIntrinsicBounds(null, drawableUp4, null, null);
                    switchMode(MODE_AUTO);
                } else {
                    switchMode(MODE_AUTO);
                    if (!autoRecord.isPaused()) {
                        Log.i("autoPause","autoStart "+"  0000");
                        btn_addLineOnLocation.setText("录制中");
                        Drawable image1 = this.getResources().getDrawable(R.mipmap.stop);
                        btn_addLineOnLocation.setCompoundDrawablesWithIntrinsicBounds(null, image1, null, null);
                    } else {
                        Log.i("autoPause","autoStart "+"   11111");
                        btn_addLineOnLocation.setText("已暂停");
                        Drawable image1 = this.getResources().getDrawable(R.mipmap.play);
                        btn_addLineOnLocation.setCompoundDrawablesWithIntrinsicBounds(null, image1, null, null);
                    }
                }
                break;
            // Toggles recording, then saves the cache so the pause state survives and restoreCache
            // reapplies it.
            case R.id.btn_addLineOnLocation://开始或暂停线路自动记录
                LineRecorder autoRecorder = getRecorder(LineRecorder.TYPE_AUTO);
                if (autoRecorder==null) return;
                if (autoRecorder.isPaused()) {
                    Log.i("autoPause","autoStart "+"   录制中");
                    autoRecorder.resume();
                    btn_addLineOnLocation.setText("录制中");
                    Drawable image1 = this.getResources().getDrawable(R.mipmap.stop);
                    btn_addLineOnLocation.setCompoundDrawablesWithIntrinsicBounds(null, image1, null, null);
                } else {
                    autoRecorder.pause();
                    Log.i("autoPause","autoStart "+"   已暂停");
                    btn_addLineOnLocation.setText("已暂停");
                    Drawable image1 = this.getResources().getDrawable(R.mipmap.play);
                    btn_addLineOnLocation.setCompoundDrawablesWithIntrinsicBounds(null, image1, null, null);
                }
                LineRecorder.saveCache(autoRecorder);
                break;
            case R.id.btn_save_lineOnLocation://保存线路自动记录
                // -201 equals NEW_AUTO_LINE_ID, matched by saveCallback.
                saveRecordedLine(MODE_AUTO,NEW_AUTO_LINE_ID);
                break;

            //添加新的兴趣点按钮事件//
            case R.id.btn_transcribePointInMap://添加地图上的兴趣点
                // Enters point mode and reverse-geocodes the chosen position: the crosshair, else
                // the last fix, else a fixed fallback coordinate. No point is created here;
                // btn_dear does that.
                pointType = POINT_TYPE_ON_MAP;
                switchMode(MODE_POINT);// 切换编辑点模式
                LatLng position = this.cameraTarget;
                if (position != null) {
                    position = this.cameraTarget;
                } else if (userLatLng != null) {
                    position = userLatLng;
                } else {
                    //默认坐标
                    position = new LatLng(39.977290, 116.337000);
                }
                RegeocodeQuery markerOption = new RegeocodeQuery(new LatLonPoint(position.latitude, position.longitude),
                        200, GeocodeSearch.AMAP);//GPS 原始坐标系;AMAP 高德地图坐标系
                geocodeSearch.getFromLocationAsyn(markerOption);
                break;
            case R.id.btn_transcribePointInsertLine://添加兴趣点到线路上
                pointType = POINT_TYPE_OF_LINE;
                switchMode(MODE_POINT);
                LatLng position1 = this.cameraTarget;
                if (position1 != null) {
                    position1 = this.cameraTarget;
                } else if (userLatLng != null) {
                    position1 = userLatLng;
                } else {
                    //默认坐标
                    position1 = new LatLng(39.977290, 116.337000);
                }
                RegeocodeQuery markerOption2 = new RegeocodeQuery(new LatLonPoint(position1.latitude, position1.longitude),
                        200, GeocodeSearch.AMAP);//GPS 原始坐标系;AMAP 高德地图坐标系
                geocodeSearch.getFromLocationAsyn(markerOption2);
                break;
            case R.id.btn_dear://添加兴趣点
                // Passes the crosshair, the scenic id and the point kind to
                // EditTargetMessageActivity; while pointType is still 0 no kind extra is sent. The
                // new point shows after onResume reloads the data.
                Intent intent = new Intent(StationEditorMapActivity.this, EditTargetMessageActivity.class);
                intent.putExtra("latLng", cameraTarget);
                intent.putExtra("scenicId", scenicId);

                if (pointType==POINT_TYPE_ON_MAP){
                    intent.putExtra("pointType", "point");
                }else if (pointType==POINT_TYPE_OF_LINE){
                    intent.putExtra("pointType", "pointOfLine");
                }
                startActivity(intent);
                resetMode(MODE_POINT);
                break;

            case R.id.iv_back:
                // The back icon closes the active panel first, and only with mode 0 does it reach
                // the exit confirmation.
                int mode_ = mode;
                if (mode_ == 0) {
                    onBackPressed();
                } else {
                    resetMode(mode_);
                }
                break;
            case R.id.tv_action:
                // Opens the data list for this scenic area, passing the displayed title and the
                // id.
                Intent intent1 = new Intent(this, EditMessageListActivity.class);
                intent1.putExtra("title", title.getText().toString()).putExtra("scenicId", scenicId);
                startActivity(intent1);
                break;
            case R.id.tv_title:
                // Opens the area's own editor: its name and guide images.
                startActivity(new Intent(this, EditScenicActivity.class).putExtra("scenicId", scenicId));
                break;
        }
    }

    /**
     * Shows exactly one option panel and hides the main row. Values other than the three modes,
     * including 0, change nothing, so scenicCallback can call it before any mode is chosen.
     */
    public void switchMode(int mode_) {
        switch (mode_) {
            case MODE_MANUAL:// 点击手动轨迹
                ll_transcribe_map.setVisibility(View.GONE);
                ll_transcribeOnLocationOptions.setVisibility(View.GONE);
                rl_pointOptions.setVisibility(View.GONE);
                rl_transcribeOnMap_options.setVisibility(View.VISIBLE);
                mode = mode_;
                break;
            case MODE_AUTO://点击自动轨迹
                ll_transcribe_map.setVisibility(View.GONE);
                ll_transcribeOnLocationOptions.setVisibility(View.VISIBLE);
                rl_pointOptions.setVisibility(View.GONE);
                rl_transcribeOnMap_options.setVisibility(View.GONE);
                mode = mode_;
                break;
            case MODE_POINT://点击添加兴趣点
                ll_transcribe_map.setVisibility(View.GONE);
                ll_transcribeOnLocationOptions.setVisibility(View.GONE);
                rl_pointOptions.setVisibility(View.VISIBLE);
                rl_transcribeOnMap_options.setVisibility(View.GONE);
                mode = mode_;
                break;
        }
    }

    /**
     * Acts only when mode_ equals the current mode. It hides that mode's panel, shows the main row
     * again and sets mode to 0.
     */
    public void resetMode(int mode_) {
        if (this.mode == mode_) {
            switch (mode_) {
                case MODE_MANUAL:
                    rl_transcribeOnMap_options.setVisibility(View.GONE);
                    ll_transcribe_map.setVisibility(View.VISIBLE);
                    refreshPolyline();
                    mode = 0;
                    break;
                case MODE_AUTO:
                    ll_transcribeOnLocationOptions.setVisibility(View.GONE);
                    ll_transcribe_map.setVisibility(View.VISIBLE);
                    mode = 0;
                    break;
                case MODE_POINT:
                    rl_pointOptions.setVisibility(View.GONE);
                    ll_transcribe_map.setVisibility(View.VISIBLE);
                    mode = 0;
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {// 返回拦截

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("确认退出");
        alertDialog.setMessage("退出当前页面，将不会继续录制线路，请确认");
        //取消
        alertDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        //确认
        alertDialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                StationEditorMapActivity.super.onBackPressed();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Returns without a dialog when the line or its key is missing. The custom layout replaces the
     * dialog content after show(); clearing FLAG_ALT_FOCUSABLE_IM and forcing the soft input
     * visible let the name field get the keyboard.
     */
    void showLineNameDialog(LineModel lineModel, int position) {
        if (lineModel == null || lineModel.getKey() == null) return;
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.create_lint_dialog, null);
        final EditText et_lineName = inflate.findViewById(R.id.et_lineName_dialog);
        Button btn_cancel = inflate.findViewById(R.id.btn_cancelLine_dialog);
        Button btn_submit = inflate.findViewById(R.id.btn_createLineSubmit_dialog);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        dialog.setContentView(inflate);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                LineRecorder autoRecorder = getRecorder(LineRecorder.TYPE_AUTO);
                if (position == NEW_AUTO_LINE_ID && autoRecorder != null
                        && "录制中".equals(btn_addLineOnLocation.getText().toString())) {
                    autoRecorder.resume();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On submit each track becomes a "lat lng" string, e.g. (30.5, 114.3) → "30.5
                // 114.3". Upload needs a non-empty name and at least two points. position, the
                // local line id, travels to saveCallback through the observer.
                PositionedResponseObserver observer = new PositionedResponseObserver(position);
                observer.setListener(saveCallback);
                disposables.add(observer);
                List<String> lineGeom = new ArrayList<>();
                List<LatLng> tracks = lineModel.tracks;
                for (int i = 0; i < tracks.size(); i++) {
                    lineGeom.add(tracks.get(i).latitude + " " + tracks.get(i).longitude);
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("scenicId", scenicId);
                if (!TextUtils.isEmpty(et_lineName.getText())) {
                    params.put("name", et_lineName.getText().toString());
                    if (lineGeom.size() > 1) { // 坐标点数大于1时 才可上传线路
                        params.put("lineGeom", lineGeom);
                        linePresenter.addLine(token, params, observer);
                        if (loadingDialog != null)
                            loadingDialog.show();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(StationEditorMapActivity.this, "线路坐标集不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(StationEditorMapActivity.this, "线路名称不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 加载框超时回调
     *
     * @param dialog 超时的那个 dialog
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Fires when the loading dialog outlives its timeout; it only shows a message and leaves
        // the recorders untouched.
        showToast("连接超时....");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Holds one line being recorded for a scenic area, with its type and pause state. It saves
     * itself through UserManager user data files under one key per scenic id and type, and
     * notifies a listener after each track change. listener and polyline are transient, so
     * serializers that honor that skip them.
     */
    private static class LineRecorder {

        private static final String CACHE_KEY_PREFIX = "__line_recorder_cache_key__";
        /**
         * state values; appendIfRecording appends only in STATE_RUNNING.
         */
        public static final int STATE_PAUSED = 0; // 暂停
        public static final int STATE_RUNNING = 1;// 录制
        /**
         * Type values also serve as getRecorder's argument and as the last part of the cache key.
         */
        private static final int TYPE_AUTO = 0; // 自动记录
        private static final int TYPE_MANUAL = 1;//手动记录

        // child of a scenic.
        private String scenicId;
        private int type;
        //0 出于暂停状态 1 出于记录状态
        private int state;
        // line
        private LineModel line;
        private transient @Nullable LineListener listener;
        public transient Polyline polyline;

        /**
         * New recorders start as manual and paused; callers switch the type with setType and start
         * recording with resume.
         */
        public LineRecorder(LineModel line, String scenicId, LineListener listener) {
            this.line = line;
            this.scenicId = scenicId;
            //默认为手动记录
            this.type = TYPE_MANUAL;
            this.state = STATE_PAUSED;
            this.listener = listener;
        }

        /**
         * A null or empty scenic id always counts as having no cache.
         */
        public static boolean hasCache(String scenicId, int type) {
            if (scenicId == null || scenicId.isEmpty()) return false;
            return UserManager.getInstance().hasUserDataFile(cacheKey(scenicId, type));
        }

        public static void clearCache(String scenicId, int type) {

            if (scenicId == null || scenicId.isEmpty()) return;
            UserManager.getInstance().removeUserDataFile(cacheKey(scenicId, type));
        }

        public void setListener(LineListener listener) {
            this.listener = listener;
        }

        /**
         * Example: scenic "12" and type 1 give "__line_recorder_cache_key___12_1".
         */
        private static String cacheKey(String scenicId, int type) {
            return CACHE_KEY_PREFIX + "_" + scenicId + "_" + type;
        }

        /**
         * A file that fails to load is deleted, so the next start does not fail on it again.
         * Returns null in that case and when no file exists.
         */
        public static LineRecorder loadCache(String scenicId, int type) {
            if (hasCache(scenicId, type)) {
                try {
                    return UserManager.getInstance().loadObjectFromFile(cacheKey(scenicId, type), LineRecorder.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    clearCache(scenicId, type);
                    return null;
                }
            } else {
                return null;
            }
        }

        /**
         * Writes the whole recorder under its current scenic id and type, track list included, so
         * every track change rewrites the file.
         */
        public static void saveCache(LineRecorder recorder) {
            UserManager.getInstance().saveUserDataToFile(cacheKey(recorder.scenicId, recorder.type), recorder);
        }
        // instance method

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void pause() {
            this.state = STATE_PAUSED;
        }

        public void resume() {
            this.state = STATE_RUNNING;
        }

        public boolean isManual() {
            return type == TYPE_MANUAL;
        }

        public boolean isPaused() {
            return state == STATE_PAUSED;
        }

        /**
         * Appending and saving share a lock on the line, so two track changes cannot interleave
         * between add and save. The listener is called after the lock is released.
         */
        public void addTrack(@NonNull LatLng latLng) {
            synchronized (line) {
                line.tracks.add(latLng);
                saveCache(this);
            }
            if (listener != null) {
                listener.onLineChanged(line);
            }
        }

        /**
         * The empty check comes before the lock, so undo on an empty line neither writes the cache
         * nor calls the listener.
         */
        public void removeLastTrack() {
            if (line.tracks.isEmpty()) return;
            synchronized (line) {
                line.tracks.remove(line.tracks.size() - 1);
                saveCache(this);
            }
            if (listener != null) {
                listener.onLineChanged(line);
            }
        }

        public LineModel getLine() {
            return line;
        }

        public void setLine(LineModel line) {
            this.line = line;
        }

        @Nullable
        public LineListener getListener() {
            return listener;
        }

        // 自动记录且未暂停时追加用户位置
        public void appendIfRecording(@Nullable LatLng userLatLng) {
            // Manual recorders ignore fixes, and auto ones append only while running; a paused
            // auto recorder drops the fix instead of queueing it.
            if (!this.isManual() && !this.isPaused()) {
                addTrack(userLatLng);
            }
        }

        /**
         * Removes the dotted indicator from the map, and drops the reference so refreshPolyline
         * would create a new one.
         */
        public void clearIndicator() {
            Log.i("removeIndicator","removeIndicator.....");
            if (this.polyline != null) {
                this.polyline.remove();
                this.polyline = null;
            }
        }

        /**
         * Implemented by recorderListener in the activity to redraw the line and the indicator.
         */
        interface LineListener {
            void onLineChanged(LineModel model);
        }
    }

}
