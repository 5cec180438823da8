/*
 * Edits a scenic area by id. initData queries it, onScenicLoaded puts the name into the title and
 * the edit field and the image URLs into the grid, and the submit button sends the edited name
 * with any newly picked pictures in a multipart body. Presenter results come back through the
 * ScenicView callbacks, where a code of 1 is treated as success. As in the line editor, imgPaths
 * backs the grid with both server URLs and local paths, while imgFiles keeps only local files for
 * upload. initViews must run before initData, since it reads the token and creates the presenter.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicMessageData;
import com.seldator.cxj.merchant.workManager.collect.presenter.CollectPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import contract.ScenicContract;

/**
 * 通过景区id更新该景区的名称，上传景区的照片
 */
public class EditScenicActivity extends BaseActivity implements ScenicContract.ScenicView, View.OnClickListener, AddImgAdapter.ImageActionListener {
    @BindView(R.id.et_createView)
    EditText et_createView;

    @BindView(R.id.rcy_createScenic)
    RecyclerView rcy_createScenic;
    AddImgAdapter imgAdapter;
    /**
     * Server URLs and locally picked paths shown in the grid; local entries lack ossEndpoint.
     */
    List<String> imgPaths = new ArrayList<>();
    /**
     * Only files picked on this screen; these are sent on submit.
     */
    List<File> imgFiles = new ArrayList<>();
    private static final int REQUEST_PICK_IMAGE = 0x29;
    @BindView(R.id.tv_title)
    TextView title;
    ScenicContract.ScenicPresenter presenter;
    /**
     * From the "scenicId" extra; 0 until initData reads it.
     */
    int scenicId = 0;
    String token = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_view;
    }

    @Override
    protected void onAfterInit() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onScenicLoaded(ScenicMessageData data) {
        // 加载景区信息
        if (data.getCode() == 1) {
            if (data.getData().getName() != null) {
                title.setText(data.getData().getName());
                et_createView.setText(data.getData().getName());
            }
            if (data.getData().getImgTourGuide() != null) {
                // Example: "x.png-3,y.png-4" yields ossEndpoint + "x.png" + ossStyleSuffix and the
                // same for "y.png"; the text after "-" is dropped.
                String[] urls = data.getData().getImgTourGuide().split(",");
                for (String url : urls) {
                    String[] list = url.split("-");
                    String finalUrl = MyApplication.ossEndpoint + list[0] + MyApplication.ossStyleSuffix;
                    imgPaths.add(finalUrl);
                    imgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onSubmitResult(ResponseData response) {

        if (response.getCode() == 1) {
            finish();
        }
    }


    @Override
    public void onDeleteResult(ResponseData response) {

    }

    @Override
    public void onItemDelete(View view, int position, String item) {
        if (!item.contains(MyApplication.ossEndpoint)) {
            for (File file : imgFiles) {
                if (file.getPath().contains(item)) {
                    imgFiles.remove(file);
                    break;
                }
            }
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", scenicId);
            map.put("flag", "3");
            map.put("imgUrl", item);
            presenter.deleteImage(token, map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            for (String selectItem : selectItems) {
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

    @OnClick({R.id.iv_back, R.id.btn_crateView})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_crateView:
                // Builds the upload body; the name is sent exactly as typed in the edit field.
                MultipartBody.Builder builder = new MultipartBody.Builder();
                if (imgFiles.size() > 0) {
                    for (File file : imgFiles) {
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                        builder.addFormDataPart("file", file.getName(), fileBody);
                    }
                } else {
                    // A placeholder part, so that build() does not fail on an empty multipart
                    // body.
                    builder.addFormDataPart("", "");
                }
                presenter.uploadImage(token, scenicId, et_createView.getText().toString(), builder.build());
                break;
        }
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // getExtras() must carry an int "scenicId"; the query uses the token read in
            // initViews.
            scenicId = (int) getIntent().getExtras().get("scenicId");
            presenter.queryScenicMessage(token, scenicId);
        }
    }

    @Override
    protected void initViews() {
        // The token is read here because initData needs it for the first query.
        token = (String) SpUtils.getValue("token", "");
        rcy_createScenic.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter = new AddImgAdapter(EditScenicActivity.this, imgPaths);
        rcy_createScenic.setAdapter(imgAdapter);
        imgAdapter.setActionListener(EditScenicActivity.this);
        presenter = new CollectPresenter(this);
    }


    @Override
    public void onLoadStart() {

    }

    @Override
    public void onAddClick(View view, int position) {
        // Opens the picker with the current image count; results return under REQUEST_PICK_IMAGE.
        ImageUtils.openMultiPicker(EditScenicActivity.this, imgPaths.size(), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
