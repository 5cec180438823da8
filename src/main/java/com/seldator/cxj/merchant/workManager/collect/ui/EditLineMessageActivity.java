/*
 * Edits an existing line record. It loads the line by the id passed in the intent, fills the name
 * and description fields and an image grid, then lets the user add local pictures, delete images,
 * submit changes as a multipart request or delete the whole line. Each request goes through the
 * presenter with an observer whose listener is one of the three callback fields, and each observer
 * is also added to the shared CompositeDisposable, which onDestroy disposes. Server image URLs and
 * newly picked local paths share imgPaths, which backs the grid, while imgFiles holds only the
 * local files that will be uploaded. initViews must run before loadLineData, because it creates
 * the disposables, presenter and progress dialog that loading uses.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.collect.adapter.AddImgAdapter;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PlainResponseObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.PolylineObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.CustomObserver.SimpleResponseObserver;
import com.seldator.cxj.merchant.workManager.collect.presenter.GeogEditPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import contract.LineContract2;

public class EditLineMessageActivity extends BaseActivity implements View.OnClickListener, AddImgAdapter.ImageActionListener, TimeoutProgressDialog.TimeoutListener, LineContract2.LineView {

    @BindView(R.id.et_updateLine_Name)
    EditText et_lineName;
    @BindView(R.id.et_updateLine_Describe)
    EditText et_describe;

    @BindView(R.id.recyclerView_img_line)
    RecyclerView rcy;
    /**
     * Grid adapter over imgPaths; it reports deletions and the add-image click back to this
     * activity through ImageActionListener.
     */
    AddImgAdapter imgAdapter;
    /**
     * Holds URLs built from the server's image list plus paths of locally picked files; only the
     * local entries lack ossEndpoint, which onItemDelete relies on to tell them apart.
     */
    List<String> imgPaths = new ArrayList<>();
    /**
     * Files picked on this screen; only these are sent on submit, while server images stay as URLs
     * in imgPaths.
     */
    List<File> imgFiles = new ArrayList<>();
    /**
     * Request code for the image picker, matched in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 0x191;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Set from the "lineId" intent extra and used by every request; it stays 0 if there is no
     * intent.
     */
    private int lineId = 0;
    String token;
    LineContract2.Presenter presenter;
    /**
     * Shown after each request and dismissed when it ends; onDestroy sets it to null, hence the
     * null checks everywhere.
     */
    TimeoutProgressDialog timeoutHelper;
    CompositeDisposable disposables;
    /**
     * Fills the form from the loaded line; onFailure only closes the dialog, so errors reach the
     * user only through onError.
     */
    PolylineObserver.PolylineListener loadCallback = new PolylineObserver.PolylineListener() {
        @Override
        public void onSuccess(PolylineData data) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            if (data.getData() != null) {
                if (data.getData().getName() != null)
                    et_lineName.setText(data.getData().getName());
                if (data.getData().getDescribe() != null)
                    et_describe.setText(data.getData().getDescribe());
                if (data.getData().getImgUrls() != null) {
                    // Example: imgUrls "a.jpg-1,b.jpg-2" splits on commas into two entries; each
                    // is split on "-" and only "a.jpg" or "b.jpg" is kept, giving ossEndpoint +
                    // "a.jpg" + ossStyleSuffix.
                    String[] urls = data.getData().getImgUrls().split(",");
                    for (String url : urls) {
                        String[] list = url.split("-");
                        String finalUrl = MyApplication.ossEndpoint + list[0] + MyApplication.ossStyleSuffix;
                        imgPaths.add(finalUrl);
                        // Refreshes the whole grid after each URL is added.
                        imgAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
        }

    };
    /**
     * After a successful update it shows a message and closes the screen.
     */
    PlainResponseObserver.PlainListener saveCallback = new PlainResponseObserver.PlainListener() {
        @Override
        public void onSuccess(ResponseData data) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            showMessage("成功");
            finish();
        }

        @Override
        public void onFailure(String errorMessage) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            onError(errorMessage);
        }
    };
    /**
     * After the line is deleted it shows a message and closes the screen, since there is nothing
     * left to edit.
     */
    SimpleResponseObserver.SimpleListener deleteCallback=new SimpleResponseObserver.SimpleListener() {
        @Override
        public void onSuccess(ResponseData data) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            showMessage("删除成功");
            finish();
        }

        @Override
        public void onFailure(String errorMessage) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_line_message;
    }

    @Override
    protected void initData() {
        loadLineData();
    }

    @Override
    protected void onAfterInit() {

    }


    /**
     * Reads the line id and the stored token, then starts the load request; the result arrives in
     * loadCallback.
     */
    public void loadLineData() {
        tv_title.setText("更新线");
        et_describe.setHint("输入对该条线的描述");
        if (getIntent() != null) {
            // getExtras() must hold an int under "lineId"; the cast unboxes it.
            lineId = (int) getIntent().getExtras().get("lineId");
        }
        // The token is kept for every later request from this screen, including submit and both
        // kinds of delete.
        token = (String) SpUtils.getValue("token", "");
        PolylineObserver observer = new PolylineObserver();
        observer.setListener(loadCallback);
        // Registered so that onDestroy can dispose the pending load.
        disposables.add(observer);
        presenter.getLineById(token, lineId, observer);
        if (timeoutHelper != null) timeoutHelper.show();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onImageDeleted(ResponseData response) {
        if (timeoutHelper != null && timeoutHelper.isShowing()) {
            timeoutHelper.dismiss();
        }
        if (response.getCode() == 1) {
            showMessage("删除图片成功");
        }
    }

    @Override
    public void onItemDelete(View view, int position, String item) {
        if (!item.contains(MyApplication.ossEndpoint)) {
            // Removes only the first file whose path contains the item, then breaks, so the loop
            // never continues over a list it has just changed.
            for (File file : imgFiles) {
                if (file.getPath().contains(item)) {
                    imgFiles.remove(file);
                    break;
                }
            }
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", lineId);
            map.put("flag", "1");
            map.put("imgUrl", item);
            presenter.deleteImage(token, map);
            if (timeoutHelper != null)
                timeoutHelper.show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            for (String selectItem : selectItems) {
                // Orientation is read from the picked source and then applied to the compressed
                // copy.
                int orientation = ImageUtils.getExifRotation(selectItem);
                File oldFile = ImageUtils.compressToPictures(this, selectItem);
                if (oldFile == null) continue;
                Bitmap rotated = ImageUtils.rotateBitmap(oldFile.getPath(), orientation);
                File file2 = ImageUtils.saveBitmapToFile(rotated, oldFile);
                if (file2 == null) continue;
                imgPaths.add(file2.getPath());
                imgAdapter.notifyDataSetChanged();
                imgFiles.add(file2);
            }
        }
    }


    @Override
    @OnClick({R.id.iv_back, R.id.btn_updateLine_delete, R.id.btn_updateLine_Submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_updateLine_Submit:
                MultipartBody.Builder builder = new MultipartBody.Builder();
                if (imgFiles.size() > 0) {
                    for (File file : imgFiles) {
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                        builder.addFormDataPart("file", file.getName(), fileBody);
                    }
                } else {
                    // With no new images an empty part is added, because OkHttp's
                    // MultipartBody.Builder.build() throws when the body has no parts.
                    builder.addFormDataPart("", "");
                }
                PlainResponseObserver observer = new PlainResponseObserver();
                observer.setListener(saveCallback);
                disposables.add(observer);
                presenter.updateLine(token, lineId, et_lineName.getText().toString(), et_describe.getText().toString(), null, builder.build(), observer);
                if (timeoutHelper != null)
                    timeoutHelper.show();
                break;
            case R.id.btn_updateLine_delete:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("删除线");
                dialog.setMessage("删除该条线的所有数据");
                // The positive button only closes the dialog; the negative button is the one that
                // sends the delete.
                dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the line by id with flag "1"; deleteCallback closes the screen
                        // on success.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", lineId);
                        map.put("flag", "1");
                        SimpleResponseObserver observer = new SimpleResponseObserver();
                        observer.setListener(deleteCallback);
                        disposables.add(observer);
                        presenter.deleteGeog(token, map, observer);
                        if (timeoutHelper != null)
                            timeoutHelper.show();
                    }
                });
                dialog.create().show();

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (timeoutHelper != null) {
            if (timeoutHelper.isShowing()) timeoutHelper.dismiss();
            timeoutHelper = null;
        }
        disposables.dispose();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理权限回调
        if (requestCode == 0x0B) {
            // 0x0B equals the 11 used in initViews; on denial or an empty result,
            // "CameraPermission" is stored as "1", which initViews checks so it stops asking.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //用户拒绝权限
                Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                SpUtils.putValue("CameraPermission", "1");
            }
        }
    }

    @Override
    protected void initViews() {
        disposables = new CompositeDisposable();
        rcy.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new AddImgAdapter(EditLineMessageActivity.this, imgPaths);
        rcy.setAdapter(imgAdapter);
        imgAdapter.setActionListener(EditLineMessageActivity.this);
        presenter = new GeogEditPresenter(this);
        timeoutHelper = TimeoutProgressDialog.create(this, 60000L, this::onTimeout);
        if (!((String) SpUtils.getValue("CameraPermission", "0")).equals("1")) {
            // The non-short-circuit "|" evaluates both checks; the request fires if either
            // permission is missing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED |
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
            }
        }
    }


    @Override
    public void onLoadStart() {

    }

    @Override
    public void onAddClick(View view, int position) {
        // Opens the multi-image picker, passing how many images are already in the grid; results
        // return under REQUEST_PICK_IMAGE.
        ImageUtils.openMultiPicker(EditLineMessageActivity.this, imgPaths.size(), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时......");
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String errorMessage) {
        if (timeoutHelper != null && timeoutHelper.isShowing()) {
            timeoutHelper.dismiss();
        }
        if (errorMessage != null) {
            showMessage(errorMessage);
        }
    }
}
