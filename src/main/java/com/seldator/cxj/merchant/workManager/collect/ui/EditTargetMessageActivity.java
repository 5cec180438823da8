/*
 * Screen for creating a map point. initData reads the point kind, coordinates and scenic id from
 * the launching intent, the user picks one of sixteen point types in a grid and may attach photos,
 * and submitting sends all of it as a multipart request through PointContract.Presenter. Picked
 * photos come back through onActivityResult and are kept in two parallel lists: imgPaths feeds the
 * thumbnail adapter and imgFiles feeds the upload. createCallback receives the create response;
 * when lineId is non-zero it chains an insertLinePoint call handled by insertCallback, otherwise
 * it closes the screen. Every request observer is added to disposables, which onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.seldator.cxj.merchant.R;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.UserManager;
import com.seldator.cxj.merchant.workManager.collect.adapter.AddImgAdapter;
import com.seldator.cxj.merchant.workManager.collect.adapter.GeogTypeAdapter;
import com.seldator.cxj.merchant.workManager.collect.data.GeogType;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.ResponseObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.RouteObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.PointAddPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import contract.PointContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditTargetMessageActivity extends AppCompatActivity implements View.OnClickListener, AddImgAdapter.ImageActionListener, PointContract.View, TimeoutProgressDialog.TimeoutListener, AdapterView.OnItemClickListener {
    EditText targetName;
    EditText targetDescribe;
    Button submitButton;
    Button cancelButton;
    GridView gridView;
    AddImgAdapter imgAdapter;
    RecyclerView imgRecyclerView;
    CompositeDisposable disposables;
    PointContract.Presenter presenter;
    TextView titleView;
    ImageView backIcon;
    LinearLayout pointDescribeLayout;
    /**
     * Backing list of imgAdapter; the adapter is built on this same list, so it is changed in
     * place and followed by a notify call.
     */
    List<String> imgPaths = new ArrayList<>();
    GeogTypeAdapter typeAdapter;

    ImageView pointTypeIcon;
    TextView pointTypeName;
    String token;
    TimeoutProgressDialog loadingDialog;
    /**
     * Passed to the picker in onAddClick; onActivityResult matches the same value.
     */
    private static final int REQUEST_PICK_IMG = 401;
    int scenicId = 0;
    /**
     * Filled by initData as "latitude longitude", separated by one space, and sent with the create
     * request.
     */
    String location = null;
    String extraText;
    /**
     * Read from the "lineId" extra; 0, also when the extra is absent, makes a successful create
     * skip the line-linking request and close the screen directly.
     */
    int lineId = 0;

    /**
     * Upload files kept in the same order as imgPaths; each becomes one "file" form part on
     * submit.
     */
    List<File> imgFiles = new ArrayList<>();
    /**
     * Starts empty and is filled by initData; typeAdapter reads this list.
     */
    List<GeogType.DataBean> pointTypes = new ArrayList<>();
    /**
     * The four arrays are indexed together: grid position i maps to typeIds[i], typeNames[i],
     * selectedIcons[i] and unselectedIcons[i], so all four must keep sixteen entries in the same
     * order.
     */
    Integer[] typeIds = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    String[] typeNames = {"景点", "餐饮", "住宿", "商店", "娱乐", "进出口", "停车场", "厕所", "观光车", "警亭", "缆车", "码头", "售票处", "医疗", "游客中心", "租车点"};
    int[] selectedIcons = {R.mipmap.geog, R.mipmap.catering, R.mipmap.accommodation, R.mipmap.shop, R.mipmap.recreation,
            R.mipmap.exit, R.mipmap.park, R.mipmap.toilet, R.mipmap.tour_bus, R.mipmap.police,
            R.mipmap.cable_bus, R.mipmap.wharf, R.mipmap.sell, R.mipmap.hospital, R.mipmap.visitor_center, R.mipmap.bus_station};
    int[] unselectedIcons = {R.mipmap.geog_unselect, R.mipmap.catering_unselect, R.mipmap.accommodation_unselect, R.mipmap.shop_unselect, R.mipmap.recreation_unselect,
            R.mipmap.exit_unselect, R.mipmap.park_unselect, R.mipmap.toilet_unselect, R.mipmap.tour_bus_unselect, R.mipmap.police_unselect,
            R.mipmap.cable_bus_unselect, R.mipmap.wharf_unselect, R.mipmap.sell_unselect, R.mipmap.hospital_unselect, R.mipmap.visitor_center_unselect, R.mipmap.bus_station_unselect};


    /**
     * Default matches index 0 (typeIds[0] is 1), which is the type onCreate shows in the header
     * before any tap.
     */
    int selectedTypeId = 1;
    int selectedIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMG && resultCode == RESULT_OK) {
            // The picker returns the chosen paths under the "selectItems" extra.
            List<String> paths = data.getStringArrayListExtra("selectItems");
            for (String s : paths) {
                // The rotation is read from the original path s and then applied to the compressed
                // copy.
                int rot = ImageUtils.getExifRotation(s);
                File result = ImageUtils.compressToPictures(this, s);
                if (result == null) continue;
                Bitmap bitmap = ImageUtils.rotateBitmap(result.getPath(), rot);
                File file1 = ImageUtils.saveBitmapToFile(bitmap, result);
                if (file1 == null) continue;
                // Both lists are appended in the same iteration, so an index into imgPaths points
                // at the matching file in imgFiles.
                imgPaths.add(file1.getPath());
                imgAdapter.notifyDataSetChanged();
                imgFiles.add(file1);
            }
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_targetSubmit:

                MultipartBody.Builder builder = new MultipartBody.Builder();
                if (imgFiles.size() > 0) {
                    for (File file : imgFiles) {
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), file);
                        builder.addFormDataPart("file", file.getName(), requestFile);
                    }
                } else {
                    // OkHttp's MultipartBody.Builder.build throws when no part was added, so an
                    // empty part stands in when there are no images.
                    builder.addFormDataPart("", "");
                }

                // A new observer per submit, registered in disposables so onDestroy can dispose
                // it; its callback is the createCallback field.
                ResponseObserver createObserver = new ResponseObserver();
                createObserver.setCallback(this.createCallback);
                disposables.add(createObserver);
                // Sends the typed name and description, the location string from initData and the
                // type id picked in the grid.
                presenter.addPoint(token, scenicId, targetName.getText().toString(), targetDescribe.getText().toString(), location, selectedTypeId, builder.build(), createObserver);
                // The dialog is dismissed by the create callbacks; on a 60-second timeout
                // onTimeout just shows a toast.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                break;
            case R.id.btn_cancelOrDelete:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_point_message);
        targetName = findViewById(R.id.et_targetName);
        targetDescribe = findViewById(R.id.et_targetDescribe);
        submitButton = findViewById(R.id.btn_targetSubmit);
        pointDescribeLayout = findViewById(R.id.ll_pointDescribe);
        gridView = findViewById(R.id.grid_img);
        pointTypeName = findViewById(R.id.tv_pointTypeName);
        pointTypeIcon = findViewById(R.id.iv_pointTypeIcon);
        // The header starts on type index 0 to match the default selectedTypeId.
        pointTypeName.setText(typeNames[0]);
        pointTypeIcon.setImageResource(selectedIcons[0]);

        // The adapter is built over the still-empty pointTypes; initData fills it, so initData
        // must run after this line.
        typeAdapter = new GeogTypeAdapter(this, pointTypes);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(this);

        cancelButton = findViewById(R.id.btn_cancelOrDelete);
        cancelButton.setOnClickListener(this);
        backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(this);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("创建点");
        submitButton.setOnClickListener(this);
        imgRecyclerView = findViewById(R.id.recyclerView_img_point);
        // Thumbnails are laid out three per row.
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new AddImgAdapter(this, imgPaths);
        imgRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setActionListener(this);

        presenter = new PointAddPresenter(this);
        disposables = new CompositeDisposable();
        UserManager.getInstance().getCurrentUser();

        // The dialog times out after 60 000 ms and then calls onTimeout.
        loadingDialog = TimeoutProgressDialog.create(this, 60000L, this::onTimeout);

        // The token comes from SpUtils, with an empty string when none is stored.
        token = (String) SpUtils.getValue("token", "");

        // Runs last because it uses imgRecyclerView, pointDescribeLayout and typeAdapter, all set
        // up above.
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the activity goes away, then dropped so later callbacks
        // see null and skip it.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            loadingDialog = null;
        }
        // Disposes every request observer added above, so pending responses no longer reach this
        // screen's callbacks.
        disposables.dispose();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the parallel arrays: tapping position 7 sets selectedTypeId to 8 and
        // shows typeNames[7] with selectedIcons[7].
        selectedTypeId = typeIds[position];
        typeAdapter.setSelectedIndex(position);
        selectedIndex = position;
        pointTypeName.setText(typeNames[position]);
        pointTypeIcon.setImageResource(selectedIcons[position]);

    }

    public void initData() {

        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();

            // "pointOfLine" hides the photo list and the description block; "point" leaves the
            // layout unchanged.
            String type = (String) b.get("pointType");
            if (type.equals("pointOfLine")) {
                imgRecyclerView.setVisibility(View.GONE);
                pointDescribeLayout.setVisibility(View.GONE);
            } else if (type.equals("point")) {

            }

            // A LatLng of (30.5, 114.3) becomes the string "30.5 114.3".
            LatLng latLng = (LatLng) b.get("latLng");
            location = latLng.latitude + " " + latLng.longitude;
            // Bundle.getInt yields 0 when the key is absent.
            scenicId = b.getInt("scenicId");
            lineId = b.getInt("lineId");
        }

        // One DataBean per index, so the grid order equals the array order and a tap position can
        // index the arrays directly.
        for (int i = 0; i < typeIds.length; i++) {
            GeogType.DataBean p = new GeogType.DataBean();
            p.setId(typeIds[i]);
            p.setName(typeNames[i]);
            p.setUnSelectImg(unselectedIcons[i]);
            p.setSelectImg(selectedIcons[i]);
            pointTypes.add(p);
            typeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onAddClick(View v, int position) {
        // Passes the number of images already attached along with REQUEST_PICK_IMG; the chosen
        // paths arrive in onActivityResult.
        ImageUtils.openMultiPicker(this, imgPaths.size(), REQUEST_PICK_IMG);
    }


    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        Toast.makeText(this, "连接超时....", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(ResponseData data) {
        data.getCode();

    }

    @Override
    public void onItemDelete(View v, int position, String path) {
        // position is the thumbnail index reported by the adapter; imgFiles is ordered the same
        // way as imgPaths.
        imgFiles.remove(position);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onError(String error) {

        // Errors are only logged; the loading dialog stays as it is.
        if (error != null) {
            Log.i("error", error);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles the create response; nothing happens when the response carries no data.
     */
    ResponseObserver.Callback createCallback = new ResponseObserver.Callback() {
        @Override
        public void onSuccess(ResponseData data) {
            if (data.getData() != null) {
                // The new point's id arrives as a Double, for example 42.0, and is floored and
                // cast to the int 42.
                int pointId = (int) Math.floor((Double) data.getData());

                Toast.makeText(EditTargetMessageActivity.this, "创建成功", Toast.LENGTH_SHORT).show();

                // A non-zero lineId sends the new point id with that line id to insertLinePoint;
                // insertCallback then closes the screen.
                if (lineId != 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("lineId", lineId);
                    map.put("pointId", pointId);
                    RouteObserver observer = new RouteObserver();
                    observer.setListener(insertCallback);
                    disposables.add(observer);
                    presenter.insertLinePoint(token, map, observer);
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    finish();
                }

            }
        }

        @Override
        public void onFailure(String error) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Toast.makeText(EditTargetMessageActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Receives the insertLinePoint result; on success it dismisses the dialog and closes the
     * screen, as createCallback does when there is no line.
     */
    RouteObserver.RouteListener insertCallback = new RouteObserver.RouteListener() {
        @Override
        public void onSuccess(ResponseData data) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            finish();
        }

        @Override
        public void onFailure(String error) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void onHide() {

    }
}
