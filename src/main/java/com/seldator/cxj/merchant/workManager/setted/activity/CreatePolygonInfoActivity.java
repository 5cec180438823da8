/*
 * Collects the attributes of one area fence and sends them to the server as a new area or as an
 * update. The attributes are the centre point, the polygon, the allowed or forbidden type and the
 * enabled status. initView reads the "FenceTag" extra to pick the mode; update mode copies the
 * server values into both the working fields and the original* fields. Row clicks open child
 * screens, and their results in onActivityResult replace centerPoint or polygonPoints, while the
 * switch and spinner set status and type. On commit, createArea or updateArea builds a parameter
 * map and hands an ApiRequest to areaPresenter with the stored token.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledAreaContract;
import com.seldator.cxj.merchant.workManager.setted.contract.AreaPresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.data.AreaPolygonInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreatePolygonInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_centerPoint)
    TextView tv_centerPoint;
    @BindView(R.id.spinner_type_arePolygon)
    Spinner spinner_type_arePolygon;
    @BindView(R.id.switch_area_isEnable)
    SwitchCompat switch_area_isEnable;
    /**
     * The three request codes are the keys that onActivityResult switches on.
     */
    public static final int REQUEST_CREATE_FENCE_ON_MAP = 1005;
    public static final int REQUEST_UPDATE_FENCE = 1007;
    public static final int REQUEST_CENTER_POINT = 1008;
    /**
     * Holds "0" or "1". initView sets it first, the switch listener changes it afterwards, and it
     * is sent as the "status" parameter.
     */
    private String status = null;
    /**
     * The original* fields keep the server values in update mode; updateArea compares against them
     * to decide which fields to send.
     */
    private String originalStatus = null;
    private String token ;
    SettledAreaContract.AreaPresenter areaPresenter;
    io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public static final String CREATE_FENCE_TAG = "CREATE_POLYGON";
    private static final String STATUS_ENABLED = "1";
    private static final String STATUS_DISABLED = "0";
    private static final String TYPE_ALLOWED = "1";
    private static final String TYPE_FORBIDDEN = "2";
    public static final String UPDATE_FENCE_TAG = "UPDATE_POLYGON";
    /**
     * Holds CREATE_FENCE_TAG or UPDATE_FENCE_TAG, set in initView from the FenceTag extra; it
     * decides which request commit sends.
     */
    private static String fenceMode;
    /**
     * Order matters: index 0 maps to type "1" (allowed) and index 1 to "2" (forbidden), both on
     * commit and when initView selects a row.
     */
    private static final String[] typeNames = { "可行驶区域", "禁止行驶区域"};
    private ArrayAdapter<String> typeAdapter;
    private LatLng centerPoint;
    private LatLng originalCenterPoint;
    private String areaId;
    private String originalType =null;
    /**
     * Kept as an open ring without the closing duplicate; the first point is appended again only
     * when the polygon string is built.
     */
    List<LatLng> polygonPoints = new ArrayList<>();
    List<LatLng> originalPolygonPoints = new ArrayList<>();
    private Long fenceId;



    @OnClick({R.id.rl_centerPoint_areaInfo, R.id.rl_area_polygon_range, R.id.btn_create_area_commit, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_centerPoint_areaInfo:
                startActivityForResult(new Intent(CreatePolygonInfoActivity.this, GetCenterLocationActivity.class), REQUEST_CENTER_POINT);
                break;
            case R.id.rl_area_polygon_range:
                // An empty list means drawing from scratch around the centre, which is why a
                // centre is required here; an existing list is passed to the editor instead.
                if (polygonPoints.isEmpty()) {
                    if (centerPoint == null) {
                        CreatePolygonInfoActivity.this.showMessage("未创建区域中心点");
                        return;
                    }
                    Intent intent = new Intent(CreatePolygonInfoActivity.this, CreatePolygonOnMapActivity.class);
                    intent.putExtra("centerPoint", centerPoint);
                    startActivityForResult(intent, REQUEST_CREATE_FENCE_ON_MAP);
                }else {
                    Intent intent = new Intent(CreatePolygonInfoActivity.this, UpdateFenceActivity.class);
                    // putExtra has no List overload, so the list is passed as Serializable.
                    intent.putExtra("PolygonLatLng", (Serializable) polygonPoints);
                    intent.putExtra("centerPoint", centerPoint);
                    startActivityForResult(intent, REQUEST_UPDATE_FENCE);
                }
                break;
            case R.id.btn_create_area_commit:
                // ArrayAdapter item ids equal positions, so selection 0 gives "1" and selection 1
                // gives "2".
                String type = String.valueOf(spinner_type_arePolygon.getSelectedItemId() + 1);
                // Create mode needs a user-picked centre because createArea reads its coordinates;
                // update mode already has one from the server.
                if (fenceMode.equals(CREATE_FENCE_TAG)) {
                    if (centerPoint == null) {
                        CreatePolygonInfoActivity.this.showMessage("未创建区域中心点");
                        return;
                    }
                    if (polygonPoints == null || polygonPoints.isEmpty()) {
                        CreatePolygonInfoActivity.this.showMessage("未创建区域范围");
                        return;
                    }
                    createArea(type);
                }else if(fenceMode.equals(UPDATE_FENCE_TAG)){
                    updateArea(type);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CREATE_FENCE_ON_MAP:
                case REQUEST_UPDATE_FENCE:
                    // Both the drawing and editing screens return the whole new list under
                    // "latlngList", and it replaces the current points.
                    polygonPoints = (List<LatLng>) data.getExtras().get("latlngList");
                    break;
                case REQUEST_CENTER_POINT:
                    // The extras are unboxed doubles; the label shows them as "lat,lng".
                    double latitude = (double) data.getExtras().get("latitude");
                    double longitude = (double) data.getExtras().get("longitude");
                    centerPoint = new LatLng(latitude, longitude);
                    tv_centerPoint.setText(latitude + "," + longitude);
                    break;
            }
        }
    }
    /**
     * Sends areaId, centre, type, status and polygon. The polygon needs at least one point,
     * because get(0) is read to close the ring.
     */
    void createArea(String type) {
        //创建围栏
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaId",areaId);
        params.put("latitude", centerPoint.latitude);
        params.put("longitude", centerPoint.longitude);
        params.put("type",type);
        params.put("status",status);
        // Writes "lat lng," for each point, then repeats the first point. For example,
        // (30.1,120.2),(30.3,120.4) becomes "30.1 120.2,30.3 120.4,30.1 120.2".
        StringBuilder strings = new StringBuilder();
        for (int i = 0; i <polygonPoints.size(); i++) {
            strings.append(polygonPoints.get(i).latitude+" "+polygonPoints.get(i).longitude+",");
        }
        params.put("polygon",strings.append(polygonPoints.get(0).latitude+" "+polygonPoints.get(0).longitude).toString());

        ApiRequest req = new ApiRequest();
        compositeDisposable.add(req);
        req.setCallback(createCallback);
        areaPresenter.saveArea(token,params,req);
    }
    /**
     * Builds a partial update: id is always sent, and status, type, centre and polygon are added
     * only under the conditions below.
     */
    void updateArea(String type) {
        HashMap<String, Object> params = new HashMap<>();
        if (!status.equals(originalStatus)) {
            params.put("status",status);
        }
        if (!type.equals(originalType)) {
            params.put("type", type);
        }
        params.put("id",fenceId);
        if (centerPoint != originalCenterPoint) {
            params.put("latitude", centerPoint.latitude);
            params.put("longitude", centerPoint.longitude);
        }
        if (!polygonPoints.equals(originalPolygonPoints)) {
            StringBuilder strings = new StringBuilder();
            for (int i = 0; i <polygonPoints.size(); i++) {
                strings.append(polygonPoints.get(i).latitude+" "+polygonPoints.get(i).longitude+",");
            }
            // Uses the same closed-ring string format as createArea.
            params.put("polygon",strings.append(polygonPoints.get(0).latitude+" "+polygonPoints.get(0).longitude).toString());
        }

        ApiRequest req = new ApiRequest();
        compositeDisposable.add(req);
        req.setCallback(updateCallback);
        areaPresenter.updateArea(token,params,req);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_create_area_info;
    }

    @Override
    protected void initView() {
        // With no extras, neither mode nor any fence state is set.
        tv_title.setText("区域信息");
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String tag = (String) bundle.get("FenceTag");
            // A new fence starts disabled with status "0"; areaId comes from the caller.
            if (tag.equals(CREATE_FENCE_TAG)) {
                fenceMode = CREATE_FENCE_TAG;
                areaId = (String) bundle.get("areaId");
                switch_area_isEnable.setChecked(false);
                status = "0";
            }else if (tag.equals(UPDATE_FENCE_TAG)){
                fenceMode = UPDATE_FENCE_TAG;
                AreaPolygonInfo.Data data = (AreaPolygonInfo.Data) bundle.getSerializable("areaPolygonInfo");
                if (data.getStatus().equals("0")){
                    status = "0";
                    originalStatus = "0";
                    switch_area_isEnable.setChecked(false);
                }else if (data.getStatus().equals("1")){
                    status = "1";
                    originalStatus = "1";
                    switch_area_isEnable.setChecked(true);
                }
                if (data.getType().equals(TYPE_ALLOWED)) {
                    spinner_type_arePolygon.setSelection(0);
                    originalType = "1";
                }else if (data.getType().equals(TYPE_FORBIDDEN)){
                    spinner_type_arePolygon.setSelection(1);
                    originalType = "2";
                }
                tv_centerPoint.setText(data.getLatitude()+","+data.getLongitude());
                centerPoint = new LatLng(data.getLatitude(),data.getLongitude());
                // Four levels of nested lists; the innermost holds one point, read here as [lat,
                // lng]. Every point is flattened into a single list in order.
                List<List<List<List<Double>>>> polygon = data.getPolygon().getCoordinates();
                for (List<List<List<Double>>> rings : polygon) {
                    for (List<List<Double>> ring : rings) {
                        for (List<Double> point : ring) {
                            double lat = point.get(0);
                            double lng = point.get(1);
                            polygonPoints.add(new LatLng(lat, lng));
                            originalPolygonPoints.add( new LatLng(lat, lng));
                        }
                    }
                }
                // 去掉闭合多边形重复的最后一个点
                polygonPoints.remove(polygonPoints.size() - 1);
                // Both lists are trimmed the same way, so they start out equal.
                originalPolygonPoints.remove(originalPolygonPoints.size() - 1);
                fenceId = data.getId();
                originalCenterPoint = new LatLng(data.getLatitude(),data.getLongitude());
            }
        }
        // Attached after setChecked, so the initial setChecked calls do not fire it; status was
        // set directly above for that reason.
        switch_area_isEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    status = STATUS_ENABLED;
                }else {
                    status = STATUS_DISABLED;
                }
            }
        });
    }

    @Override
    protected void initSpinner() {
        // Falls back to an empty string when no token is stored; both create and update send this
        // value.
        token  = (String) SpUtils.getValue("token","");
        areaPresenter = new AreaPresenterImpl();
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        typeAdapter = new ArrayAdapter<>(this, R.layout.item_spiner, typeNames);
        spinner_type_arePolygon.setAdapter(typeAdapter);
        spinner_type_arePolygon.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Styles the view of the selected item: theme colour, 12 sp text and gravity 1,
                // which is horizontal centring.
                TextView textView = (TextView) view;
                textView.setTextColor(getResources().getColor(R.color.theme));
                textView.setTextSize(12.0f);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    @Override
    protected void onPostInit() {
    }
    @Override
    protected void onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }
    /**
     * Only code 1 is logged as success; failures are ignored, and the activity stays open either
     * way.
     */
    ApiRequest.ResponseCallback createCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                Log.e("createArea","create success");
            }
        }

        @Override
        public void onFailure(String msg) {

        }
    };
    ApiRequest.ResponseCallback updateCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                Log.e("update","update success");
            }
        }

        @Override
        public void onFailure(String msg) {
            
        }
    };

}
