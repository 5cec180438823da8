/*
 * Lets the user edit an existing map point: it loads the point by the id passed in the intent,
 * then shows its name, description, type and images for editing. The image list mixes remote
 * images, whose URLs are built from the server data, with local photos the user picks; local
 * photos are compressed and rotated before they are added. Submitting sends the text fields, the
 * chosen type and only the newly picked files as one multipart request. Deleting sends a request
 * to remove the whole point. Each request's observer goes into compositeDisposable, and the shared
 * loadingDialog is shown when a request starts and dismissed when it ends or in onDestroy.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.collect.adapter.AddImgAdapter;
import com.seldator.cxj.merchant.workManager.collect.adapter.GeogTypeAdapter;
import com.seldator.cxj.merchant.workManager.collect.data.GeogType;
import com.seldator.cxj.merchant.workManager.collect.data.PointData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.ResponseDataObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PointObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.UncheckedResponseObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.PointEditPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import contract.PointContract;

public class UpdatePointActivity extends AppCompatActivity implements View.OnClickListener, AddImgAdapter.ImageActionListener, PointContract.PointView, TimeoutProgressDialog.TimeoutListener, AdapterView.OnItemClickListener {

    /**
     * Request code for the image picker opened in onAddClick; onActivityResult handles only
     * results carrying this code.
     */
    private static final int REQUEST_PICK_IMAGE = 401;
    Button submitButton, deleteButton;
    ImageView backImage;
    ImageView pointTypeIcon;
    EditText nameEdit, describeEdit;
    /**
     * Created in onCreate before loadPointData runs; every network call in this screen goes
     * through it.
     */
    PointContract.PointPresenter presenter;
    //编辑时图片上传,选择的图片
    List<File> imgFiles = new ArrayList<>();
    //添加图片的,显示未编辑的原图和添加的图片
    List<String> imgPaths = new ArrayList<>();
    /**
     * Built over the same imgPaths list, so code adds to imgPaths and then calls
     * notifyDataSetChanged to refresh the grid.
     */
    AddImgAdapter addImgAdapter;
    RecyclerView imgRecycler;
    TextView titleText,pointTypeNameText;
    /**
     * Collects every request observer so that onDestroy can dispose any request still pending.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Stays 0 until loadPointData reads the "pointId" extra; it is sent as "id" in every request.
     */
    int pointId = 0;
    String token, cachedImagePath;

    /**
     * A URL containing MyApplication.ossEndpoint belongs to an image already on the server, so it
     * is deleted remotely. Any other value is a local path: the first file in imgFiles whose path
     * contains it is dropped. The break matters because removing inside a for-each and then
     * continuing would throw ConcurrentModificationException.
     */
    @Override
    public void onItemDelete(View view, int position, String imgUrl) {

        if (!imgUrl.contains(MyApplication.ossEndpoint)) {

            for (File file : imgFiles) {

                if (file.getPath().contains(imgUrl)) {

                    imgFiles.remove(file);
                    break;
                }
            }
            // Returning here keeps deletions of local, not-yet-uploaded images from reaching the
            // server.
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", pointId);
        params.put("flag", "0");
        params.put("imgUrl", imgUrl);
        presenter.deleteImage(token, params);
    }

    /**
     * resultCode -1 is Activity.RESULT_OK. For each picked path, the code reads the EXIF rotation,
     * writes a compressed copy, rotates it by that angle and saves it back. It then records the
     * file twice: its path in imgPaths for display and the File itself in imgFiles for upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {

            // "selectItems" is the extra the picker opened by ImageUtils.openMultiPicker returns
            // the chosen paths under.
            ArrayList<String> selectedFileInfoList = data.getStringArrayListExtra("selectItems");

            for (String uri : selectedFileInfoList) {

                Log.e("file", "uri:"+uri);

                int degree = ImageUtils.getExifRotation(uri);//获取图片旋转角度
                Log.i("degree:",degree+"......");
                //压缩图片
                File compressFile = ImageUtils.scaleAndSaveToPictures(this, uri, 3000);
                // A null result is logged and the image is skipped.
                if (compressFile != null) {
                    Log.e("file", compressFile.getPath());
                } else {
                  Log.e("file", "no file.....");
                  continue;
                }

                //判断图片是否需要旋转，如需要则旋转图片
                Bitmap bitmap = ImageUtils.rotateBitmap(compressFile.getPath(),degree);

                // The rotated bitmap is written back over the compressed file, and the returned
                // File replaces the reference used below.
                compressFile = ImageUtils.saveBitmapToFile(bitmap, compressFile);
                if (compressFile == null) continue;

                imgPaths.add(compressFile.getPath());
                addImgAdapter.notifyDataSetChanged();

                this.imgFiles.add(compressFile);
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id: back closes the screen, delete asks for
        // confirmation, submit uploads the edits.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_cancelOrDelete:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("删除点");

                builder.setMessage("删除该点的所有数据");

                // The positive button is labelled cancel and only closes the dialog; the negative
                // button, labelled confirm, performs the deletion.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                        // The same "id" and "flag" "0" pair is used for single-image deletion in
                        // onItemDelete.
                        HashMap<String, Object> params = new HashMap<>();

                        params.put("id",pointId);
                        params.put("flag","0");

                        ResponseDataObserver observer = new ResponseDataObserver();

                        // Registered before the request is sent so that onDestroy can still
                        // dispose it if the screen closes first.
                        compositeDisposable.add(observer);

                        observer.setListener(deleteCallback);

                        presenter.deleteGeog(token,params,observer);

                        if (loadingDialog != null) {

                            loadingDialog.show();
                        }

                        return;
                    }
                });

                builder.create().show();

                break;

            case R.id.btn_targetSubmit:

                MultipartBody.Builder multiBuilder = new MultipartBody.Builder();
                if (imgFiles.size() > 0) {

                    for (File file : imgFiles) {

                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

                        multiBuilder.addFormDataPart("file", file.getName(), requestBody);
                    }

                }else{

                    // OkHttp's MultipartBody.Builder.build() throws when no parts were added, so a
                    // blank part is added when no new images were picked.
                    multiBuilder.addFormDataPart("","");
                }

                UncheckedResponseObserver observer = new UncheckedResponseObserver();

                compositeDisposable.add(observer);

                observer.setListener(updateCallback);

                // pointType holds either the loaded type or the user's last pick. The server reply
                // is handled by updateCallback.
                presenter.updatePoint(token, pointId, nameEdit.getText().toString(),describeEdit.getText().toString(),pointType,null,multiBuilder.build(),observer);

                if (loadingDialog!=null){
                    loadingDialog.show();
                }

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_point_message);

        nameEdit = (EditText) findViewById(R.id.et_targetName);
        describeEdit = (EditText) findViewById(R.id.et_targetDescribe);
        submitButton = (Button) findViewById(R.id.btn_targetSubmit);
        backImage = (ImageView) findViewById(R.id.iv_back);
        pointTypeNameText = (TextView) findViewById(R.id.tv_pointTypeName);
        pointTypeIcon = (ImageView) findViewById(R.id.iv_pointTypeIcon);
        backImage.setOnClickListener(this);
        imgGridView = (GridView) findViewById(R.id.grid_img);
        gridAdapter = new GeogTypeAdapter(this, geogTypes);
        imgGridView.setAdapter(gridAdapter);
        imgGridView.setOnItemClickListener(this);

        deleteButton = (Button) findViewById(R.id.btn_cancelOrDelete);
        deleteButton.setText("删除");
        deleteButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("更新点");
        submitButton.setOnClickListener(this);
        imgRecycler = (RecyclerView) findViewById(R.id.recyclerView_img_point);
        imgRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addImgAdapter = new AddImgAdapter(this, imgPaths);
        imgRecycler.setAdapter(addImgAdapter);
        addImgAdapter.setActionListener(this);
        presenter = new PointEditPresenter(this);
        compositeDisposable = new CompositeDisposable();
        // The dialog times out after 60000 ms and reports back to this activity's onTimeout.
        loadingDialog = TimeoutProgressDialog.create(this, 60000L, this);

        //判断是否授予了相机权限
        if(!((String)SpUtils.getValue("CameraPermission","0")).equals("1")){

            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    !=PackageManager.PERMISSION_GRANTED
                    | ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    !=PackageManager.PERMISSION_GRANTED){

                ActivityCompat.requestPermissions(this,new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                },11);

            }
        }

        // Must come last, because it relies on the presenter, compositeDisposable, loadingDialog
        // and gridAdapter set up above.
        loadPointData();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        presenter.detachView();
        // The dialog is dismissed so its window is not left attached, then set to null so the
        // later null checks in the callbacks skip it.
        if (loadingDialog != null) {

            if (loadingDialog.isShowing()) {

                loadingDialog.dismiss();
            }

            loadingDialog = null;
        }
        compositeDisposable.dispose();
    }
    /**
     * It dismisses the dialog; on code 1 it then shows a success toast and closes the screen, and
     * any other code does nothing more. A failure dismisses the dialog and shows the message.
     */
    UncheckedResponseObserver.UncheckedListener updateCallback = new UncheckedResponseObserver.UncheckedListener() {
        @Override
        public void onSuccess(ResponseData responseData) {

            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (responseData.getCode()==1){

                Toast.makeText(UpdatePointActivity.this,"成功",Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        @Override
        public void onFailure(String msg) {

            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (msg != null) {

                Toast.makeText(UpdatePointActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * A grid position indexes the parallel type arrays directly, because geogTypes was built from
     * them in the same order. For example, a tap at position 7 sets pointType to 8 and shows "厕所"
     * with its icon.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        pointType = typeIds[position];
        gridAdapter.setSelectedIndex(position);
        selectedIndex = position;
        pointTypeNameText.setText(typeNames[position]);
        pointTypeIcon.setImageResource(typeIcons[position]);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode==11){

            // Only the first result, for CAMERA, decides whether the request counts as denied.
            if (grantResults.length > 0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {

            } else {

                Toast.makeText(this,"用户拒绝权限",Toast.LENGTH_SHORT).show();
                // Saving "1" is what makes onCreate skip the permission request from then on.
                SpUtils.putValue("CameraPermission","1");
            }

        }
    }

    GridView imgGridView;
    GeogTypeAdapter gridAdapter;
    /**
     * Filled with the 16 type entries in loadPointData; the grid adapter reads this same list.
     */
    List<GeogType.DataBean> geogTypes = new ArrayList<>();
    /**
     * These four arrays are parallel: index i in each describes the same type. loadPointData loops
     * over exactly 16 entries, so all four arrays must keep that length and order.
     */
    Integer typeIds[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11,12, 13, 14, 15, 16};
    String typeNames[] = {"景点", "餐饮", "住宿", "商店", "娱乐", "进出口", "停车场", "厕所", "观光车", "警亭", "缆车","码头", "售票处", "医疗", "游客中心", "租车点"};
    int typeIcons[] = {R.mipmap.geog, R.mipmap.catering, R.mipmap.accommodation, R.mipmap.shop, R.mipmap.recreation, R.mipmap.exit, R.mipmap.park, R.mipmap
            .toilet, R.mipmap.tour_bus, R.mipmap.police,R.mipmap.cable_bus,R.mipmap.wharf, R.mipmap.sell, R.mipmap.hospital, R.mipmap.visitor_center, R.mipmap.bus_station};
    int typeUnselectIcons[] = {R.mipmap.geog_unselect, R.mipmap.catering_unselect, R.mipmap.accommodation_unselect, R.mipmap.shop_unselect, R.mipmap
            .recreation_unselect, R.mipmap.exit_unselect, R.mipmap.park_unselect, R.mipmap.toilet_unselect, R.mipmap.tour_bus_unselect, R.mipmap
            .police_unselect,R.mipmap.cable_bus_unselect,R.mipmap.wharf_unselect, R.mipmap.sell_unselect, R.mipmap.hospital_unselect, R.mipmap.visitor_center_unselect, R
            .mipmap.bus_station_unselect};

    /**
     * Reads the point id, then requests the point and shows the loading dialog. After that it
     * builds the type list used by the grid. pointInfoCallback searches geogTypes to select the
     * saved type, so the list must be filled by the time the response is handled.
     */
    public void loadPointData() {

        if (getIntent() != null) {

            // The extra is cast from Object to int; this requires the caller to have stored
            // "pointId" as an Integer.
            pointId = (int) getIntent().getExtras().get("pointId");
        }

        // Returns "" when no token has been stored; the value is passed as is to every presenter
        // call.
        this.token = (String) SpUtils.getValue("token", "");

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", pointId);

        PointObserver observer = new PointObserver();
        compositeDisposable.add(observer);
        observer.setListener(pointInfoCallback);
        presenter.getPointById(token, params, observer);

        if (loadingDialog != null) {

            loadingDialog.show();
        }

        for (int i = 0; i < 16; i++) {

            GeogType.DataBean geogType = new GeogType.DataBean();
            geogType.setId(typeIds[i]);
            geogType.setName(typeNames[i]);
            geogType.setSelectImg(typeIcons[i]);
            geogType.setUnSelectImg(typeUnselectIcons[i]);
            geogTypes.add(geogType);
            gridAdapter.notifyDataSetChanged();
        }

    }

    TimeoutProgressDialog loadingDialog;

    /**
     * Fills the form from the loaded point. Like updateCallback, it dismisses the dialog first.
     */
    PointObserver.PointListener pointInfoCallback = new PointObserver.PointListener() {
        @Override
        public void onSuccess(PointData pointData) {

            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (pointData.getCode() == 1) {

                if (pointData.getData() != null) {

                    if (null!=pointData.getData().getName()){

                        nameEdit.setText(pointData.getData().getName());
                    }
                    if(null!=pointData.getData().getDescribe()){

                        describeEdit.setText(pointData.getData().getDescribe());
                    }

                    String [] imgUrls;

                    if (pointData.getData().getImgUrls() != null) {

                         // imgUrls is a comma-separated list. Each item's text before the first
                         // "-" is the image key, which is placed between ossEndpoint and
                         // ossStyleSuffix. For example, "a.jpg-1,b.jpg-2" yields
                         // endpoint+"a.jpg"+suffix and endpoint+"b.jpg"+suffix.
                         imgUrls = pointData.getData().getImgUrls().split(",");

                        for (String s : imgUrls) {

                            String [] imgUrl = s.split("-");

                            String url = MyApplication.ossEndpoint+imgUrl[0] + MyApplication.ossStyleSuffix;
                            // Remote images go only into imgPaths, never into imgFiles, so
                            // submitting does not upload them again. Their ossEndpoint prefix is
                            // how onItemDelete recognises them.
                            imgPaths.add(url);
                            addImgAdapter.notifyDataSetChanged();
                        }


                    }

                    // Finds the list entry whose id matches the saved type and selects it the same
                    // way onItemClick does. If nothing matches, pointType stays 0.
                    for (int i=0;i<geogTypes.size();i++){

                        if (pointData.getData().getType()==geogTypes.get(i).getId()){

                            gridAdapter.setSelectedIndex(i);
                            UpdatePointActivity.this.selectedIndex = i;
                            pointType = typeIds[i];
                            pointTypeNameText.setText(typeNames[i]);
                            pointTypeIcon.setImageResource(typeIcons[i]);
                            break;

                        }
                    }

                }
            }
        }

        @Override
        public void onFailure(String msg) {

            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (msg != null) {

                Toast.makeText(UpdatePointActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Passes the number of images already shown, remote ones included, to the picker.
     */
    @Override
    public void onAddClick(View view, int pos) {

        //打开图片选择器
        ImageUtils.openMultiPicker(this,this.imgPaths.size(),REQUEST_PICK_IMAGE);
    }

    /**
     * Left empty: this screen's requests report their results through the observer listeners
     * instead.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void onResponse(ResponseData responseData) {

    }
    /**
     * It dismisses the loading dialog; on code 1 it then closes the screen and shows a toast. A
     * failure dismisses the dialog and shows the message.
     */
    ResponseDataObserver.DataListener deleteCallback = new ResponseDataObserver.DataListener() {
        @Override
        public void onFailure(String msg) {

            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (msg != null) {

                Toast.makeText(UpdatePointActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onData(ResponseData data) {

            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            if (data.getCode()==1){

                finish();
                Toast.makeText(UpdatePointActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * Only shows a toast; the request itself is not cancelled or retried here.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {

        Toast.makeText(this, "连接超时....", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onMessage(String msg) {

        if (msg != null) {

            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestComplete() {

    }

    /**
     * pointType is 0 until a type is loaded or picked. selectedIndex mirrors the position selected
     * in gridAdapter.
     */
    int pointType = 0, selectedIndex = 0;
}
