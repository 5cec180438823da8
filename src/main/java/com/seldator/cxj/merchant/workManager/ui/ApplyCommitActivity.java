/*
 * Collects a site application (a name, a contact, a phone, a mail address, one or more type
 * checkboxes and at least one image) and posts it as a multipart request through the presenter.
 * Checkbox clicks flip boolean flags, and submit turns them into a semicolon-joined type string.
 * Picked images fill imageFiles, which submit turns into file parts. initViews creates the
 * presenter, the disposable set and the 60-second dialog that submit and onDestroy use.
 * commitCallback receives the result, closes the dialog, and either finishes on code 1 or shows
 * the server message.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import contract2.ApplyContract;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.PhoneUtils;
import com.seldator.cxj.merchant.workManager.data.ApplyInfo;
import com.seldator.cxj.merchant.workManager.presenter.ApplyInfoObserver;
import com.seldator.cxj.merchant.workManager.presenter.ApplyInfoPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyCommitActivity extends BaseActivity implements View.OnClickListener, ApplyContract.ApplyView, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_viewName)
    EditText et_name;
    @BindView(R.id.et_apply_companyContact)
    EditText et_contactName;
    @BindView(R.id.et_apply_companyContactPhone)
    EditText et_contactPhone;
    @BindView(R.id.et_apply_companyContactMail)
    EditText et_contractMail;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    /**
     * Each flag mirrors one type checkbox and starts false. A click flips the flag without reading
     * the widget back, so the flag tracks the box only while each click toggles it once.
     */
    private boolean scenicChecked, parkChecked, farmChecked, hotelChecked, otherChecked = false;

    /**
     * Ties the gallery picker launched from the upload view to the result handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 401;

    private ApplyContract.ApplyPresenter presenter;
    private CompositeDisposable disposables;

    TimeoutProgressDialog timeoutDialog;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            List<String> imgPaths = data.getStringArrayListExtra("selectItems");
            for (String imgPath : imgPaths) {
                int degree = ImageUtils.getExifRotation(imgPath);
                File file = ImageUtils.compressToPictures(this, imgPath);
                if (file == null) continue;
                Bitmap bitmap = ImageUtils.rotateBitmap(file.getPath(), degree);
                File savedFile = ImageUtils.saveBitmapToFile(bitmap, file);
                if (savedFile == null) continue;
                imageFiles.add(savedFile);
                iv_upload.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Holds the images from the latest pick only: a tap on the upload view clears it first, so a
     * new pick replaces the set. Each entry becomes one part of the submit request.
     */
    List<File> imageFiles = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.bt_apply_commit,
            R.id.checkbox_1, R.id.checkbox_2, R.id.checkbox_3, R.id.checkbox_4,
            R.id.checkbox_5,R.id.iv_upload
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_apply_commit:
                StringBuffer sb = new StringBuffer();
                String companyPhone = et_contactPhone.getText().toString();
                String contactName = et_contactName.getText().toString();
                String viewName = et_name.getText().toString();
                String mail = et_contractMail.getText().toString();
                // Types are appended in checkbox order 1 to 5, each followed by ';'. With boxes 1
                // and 3 checked, the string holds the first label and then the third. With none
                // checked it stays empty, and the type check below rejects it.
                if (scenicChecked)
                    sb.append("旅游景区;");
                if (parkChecked)
                    sb.append("游乐公园;");
                if (hotelChecked)
                    sb.append("度假酒店;");
                if (farmChecked)
                    sb.append("农家庄园;");
                if (otherChecked)
                    sb.append("其他;");
                // Each failed check shows one toast and stops the submit, so the user sees only
                // the first problem in this order.
                if (TextUtils.isEmpty(viewName)) {
                    showToast("景区名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(contactName)) {
                    showToast("联系人不能为空");
                    return;
                }
                // The format result is computed here but used after the emptiness test, so an
                // empty field gets the empty-field message rather than the format one.
                boolean isPhone = PhoneUtils.isPhoneValid(companyPhone);
                if (TextUtils.isEmpty(companyPhone)) {
                    showToast("联系方式不能为空");
                    return;
                }
                if (!isPhone) {
                    showToast("请输入正确的联系方式");
                    return;
                }
                if (TextUtils.isEmpty(mail)) {
                    showToast("请输入邮件地址");
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    showToast("请选择景区类型");
                    break;
                }

                MultipartBody.Builder builder = new MultipartBody.Builder();

                // No request is sent without at least one image. This runs after the text checks,
                // so text errors are reported first.
                if (imageFiles.size() <= 0) {
                    showToast("营业执照不能为空");
                    return;
                }
                for (File imageFile : imageFiles) {
                    // Every image goes under the same form field name with its own file name, so
                    // they arrive as repeated parts.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                    builder.addFormDataPart("file", imageFile.getName(), requestBody);
                }

                // The observer joins disposables before the request starts, so onDestroy can
                // dispose it if the screen closes mid-upload.
                ApplyInfoObserver observer = new ApplyInfoObserver();
                disposables.add(observer);
                observer.setApplyInfoView(commitCallback);

                presenter.submitApply(contactName, companyPhone, viewName, sb.toString(), mail, "cx88888888", "4", builder.build(), observer);

                // The dialog is shown only after the request starts; it is dismissed by the
                // result or error callback or by its own 60 second timeout.
                if (timeoutDialog != null)
                    timeoutDialog.show();

                break;
            case R.id.checkbox_1:
                scenicChecked = !scenicChecked;
                break;
            case R.id.checkbox_2:
                parkChecked = !parkChecked;
                break;
            case R.id.checkbox_3:
                hotelChecked = !hotelChecked;
                break;
            case R.id.checkbox_4:
                farmChecked = !farmChecked;
                break;
            case R.id.checkbox_5:
                otherChecked = !otherChecked;
                break;
            case R.id.iv_upload:
                imageFiles.clear();
                ImageUtils.openGalleryPicker(ApplyCommitActivity.this, REQUEST_CODE_PICK_IMAGE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeoutDialog != null) {
            if (timeoutDialog.isShowing()) timeoutDialog.dismiss();
            timeoutDialog = null;
        }
        disposables.dispose();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply;
    }

    @Override
    protected void initViews() {
        presenter = new ApplyInfoPresenter();
        disposables = new CompositeDisposable();
        timeoutDialog = TimeoutProgressDialog.create(this, 60 * 1000, this::onTimeout);
    }

    @Override
    protected void initData() {
        tv_title.setText("景区入驻");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefreshData() {

    }


    /**
     * Code 1 closes the screen. Any other code keeps the form and imageFiles and shows the server
     * message, so the user can correct and resend.
     */
    ApplyInfoObserver.ApplyInfoView commitCallback = new ApplyInfoObserver.ApplyInfoView() {
        @Override
        public void showApplyInfo(ApplyInfo data) {
            if (timeoutDialog != null && timeoutDialog.isShowing())
                timeoutDialog.dismiss();
            if (data.getCode() == 1) {
                showToast("提交成功,请等待审核!");
                finish();
            } else {
                showToast(data.getMsg());
            }
        }

        // The error path closes the progress dialog so the form can be retried.
        @Override
        public void showError(String err) {
            if (timeoutDialog != null && timeoutDialog.isShowing())
                timeoutDialog.dismiss();
            showToast(err);
        }
    };


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        Toast.makeText(this, "连接超时....", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showMessage(String msg) {

    }
}
