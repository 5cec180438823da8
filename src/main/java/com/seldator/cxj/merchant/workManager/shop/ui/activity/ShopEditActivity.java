/*
 * Loads one product's detail by the id passed in the launching intent, fills an edit form with it,
 * and saves it back, sending only the fields the user changed. initData reads the id and the
 * stored token and starts loadShopDetail. shopDetailCallback then keeps the loaded values in
 * fields as a baseline and fills the views. The confirm branch of onClick compares the form
 * against that baseline, checks the order of the four dates, adds the chosen images as multipart
 * parts and submits through the presenter. Picking an image runs pick, compress and rotate, crop,
 * then preview across onActivityResult calls. Every request shows timeoutMonitor, which the
 * success callbacks dismiss.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannedString;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopDetailInfo;
import com.seldator.cxj.merchant.workManager.shop.presenter.ShopDetailPresenter;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopDetailObserver;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import shop.contract.ShopDetailContract;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;

import com.bigkoo.pickerview.TimePickerView;

/**
 * Form screen for editing one product. Its views are bound with ButterKnife, and it answers the
 * presenter's view contract and the progress dialog's timeout.
 */
public class ShopEditActivity extends BaseActivity
        implements View.OnClickListener, ShopDetailContract.ShopDetailView,
        TimeoutProgressDialog.TimeoutListener {

    private static final String FLAG_ON = "1";
    private static final String FLAG_OFF = "0";
    private static final String STATUS_DISPLAY = "2";
    private static final String REFUND_ALLOWED = "1";
    private static final String REFUND_FORBIDDEN = "0";
    /**
     * Request codes that carry each image through the pick step and then the crop step.
     * onActivityResult switches on them, so the four values must stay distinct.
     */
    private static final int REQUEST_SMALL_ICON_PICK = 4002;
    private static final int REQUEST_BIG_ICON_PICK = 4001;
    private static final int REQUEST_SMALL_ICON_CROP = 4003;
    private static final int REQUEST_BIG_ICON_CROP = 4004;

    /**
     * Spinner labels (lodging, tickets, food, entertainment, specialties). Position i stands for
     * subType code i+1 both when loading and when saving; for example, position 2 (food) is "3".
     */
    private static final String[] SUB_TYPE_NAMES = {"住宿", "门票", "美食", "娱乐", "特产"};

    @BindView(R.id.iv_et_smallIconSelect)
    ImageView smallIcon;
    @BindView(R.id.iv_et_bigIconSelect)
    ImageView bigIcon;
    @BindView(R.id.et_et_shopName)
    EditText et_shop_releaseName;
    @BindView(R.id.tv_shop_et_price)
    EditText tv_shop_release_price;
    @BindView(R.id.et_shop_et_unit)
    EditText et_shop_release_unit;
    @BindView(R.id.tv_shop_et_type)
    Spinner tv_shop_release_type;
    @BindView(R.id.et_shop_et_recommended)
    EditText et_shop_release_recommended;
    @BindView(R.id.et_shop_et_attention)
    EditText et_shop_release_attention;
    @BindView(R.id.et_shop_et_content)
    EditText et_shop_release_content;
    @BindView(R.id.tv_shop_et_effectTime)
    TextView tv_shop_release_effectTime;
    @BindView(R.id.tv_shop_et_failureTime)
    TextView tv_shop_release_failureTime;
    @BindView(R.id.switch_et_isRefund)
    SwitchCompat switch_isRefund;

    @BindView(R.id.tv_et_shopRefund)
    TextView tv_shopRefund;
    @BindView(R.id.switch_et_isShow)
    SwitchCompat switch_isShow;
    @BindView(R.id.tv_et_shopStatus)
    TextView tv_shopStatus;

    @BindView(R.id.tv_shop_et_shelves)
    TextView tv_shop_release_shelves;
    @BindView(R.id.tv_shop_et_unShelves)
    TextView tv_shop_release_unShelves;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stays null until the user picks an image. While it is null, save sends a blank form part
     * instead of a file.
     */
    private File smallIconFile;
    private File bigIconFile;

    /**
     * Built in initData. onClick shows each one against its TextView, and the select callback gets
     * that TextView back as v.
     */
    TimePickerView shelvesPicker;
    TimePickerView unShelvesPicker;
    TimePickerView effectTimePicker;
    TimePickerView failureTimePicker;

    private ArrayAdapter<String> typeAdapter;

    /**
     * Each request's observer is passed to disposables.add before the request starts, and the holder is disposed
     * in onDestroy.
     */
    io.reactivex.disposables.CompositeDisposable disposables;
    ShopDetailContract.ShopDetailPresenter presenter;
    /**
     * Created in initView with a 30 second limit. It is shown after every request and dismissed by
     * the success callbacks.
     */
    TimeoutProgressDialog timeoutMonitor;
    // 数据
    String shopName;
    /**
     * Baseline price from the server. Save compares it as String.valueOf(realPrice), so a loaded
     * 12.0 shows as "12.0"; if the user retypes it as "12", realPrice is sent as changed.
     */
    Double realPrice;
    String unit;
    String upDateText;
    String downDateText;
    String startTimeText;
    String endTimeText;

    String intro;
    String content;
    String subType;
    // 数据
    Date shelvesDate = null;
    Date unShelvesDate = null;
    Date effectTimeDate = null;
    Date failureTimeDate = null;
    String token = null;
    String shopId = null;
    /**
     * refundStatus and showStatus keep the loaded values. The matching *Value fields follow the
     * switches, and save sends a status only when the two differ.
     */
    String refundStatus;
    String showStatus;
    // 修改值

    private String refundStatusValue = null;
    private String showStatusValue = null;
    /**
     * Stays null until a detail load succeeds. A missing attention text is stored as "".
     */
    String attentionValue = null;

    /**
     * Makes a new observer for each load and attaches the listener before the request, so the
     * result always reaches shopDetailCallback. Called from both initData and loadData.
     */
    void loadShopDetail() {
        ShopDetailObserver customObserver = new ShopDetailObserver();
        disposables.add(customObserver);
        customObserver.setListener(shopDetailCallback);
        presenter.loadShopDetail(token, shopId, customObserver);
        if (timeoutMonitor != null)
            timeoutMonitor.show();
    }

    /**
     * Receives the detail response. It fills both the baseline fields that save compares against
     * and the views the user edits.
     */
    ShopDetailObserver.DetailListener shopDetailCallback = new ShopDetailObserver.DetailListener() {
        @Override
        public void onSuccess(ShopDetailInfo detailInfo) {

            // Dismissed only if it is still showing, because the dialog may already be gone.
            if (timeoutMonitor != null && timeoutMonitor.isShowing()) {
                timeoutMonitor.dismiss();
            }
            // Code 1 with data present is the only case handled. Any other response leaves the
            // form empty and shows nothing.
            if (detailInfo.getCode() == 1 && detailInfo.getData() != null) {
                shopName = detailInfo.getData().getName();
                realPrice = detailInfo.getData().getRealPrice();
                unit = detailInfo.getData().getUnit();
                upDateText = detailInfo.getData().getUpDate();
                downDateText = detailInfo.getData().getDownDate();
                startTimeText = detailInfo.getData().getStartTime();
                endTimeText = detailInfo.getData().getEndTime();
                // The server strings are read with the seconds pattern, while the TextViews show
                // minute precision through formatDateTime.
                shelvesDate = parseDateTime(upDateText);
                unShelvesDate = parseDateTime(downDateText);
                effectTimeDate = parseDateTime(startTimeText);
                failureTimeDate = parseDateTime(endTimeText);
                intro = detailInfo.getData().getIntro();
                if (detailInfo.getData().getAttention() != null){
                    attentionValue = detailInfo.getData().getAttention();
                } else {
                    attentionValue = "";
                }
                content = detailInfo.getData().getContent();
                subType = detailInfo.getData().getSubType();
                // Codes "1" to "5" map to spinner positions 0 to 4. Any other value leaves the
                // spinner at its current item.
                switch (subType) {
                    case "1": {
                        tv_shop_release_type.setSelection(0, true);
                        break;
                    }
                    case "2": {
                        tv_shop_release_type.setSelection(1, true);
                        break;
                    }
                    case "3": {
                        tv_shop_release_type.setSelection(2, true);
                        break;
                    }
                    case "4": {
                        tv_shop_release_type.setSelection(3, true);
                        break;
                    }
                    case "5": {
                        tv_shop_release_type.setSelection(4, true);
                        break;
                    }
                }

                et_shop_releaseName.setText(shopName);
                // The concatenation gives the same text as String.valueOf at save, so a price the
                // user leaves alone is not resent.
                tv_shop_release_price.setText(realPrice + "");
                et_shop_release_unit.setText(unit);
                tv_shop_release_effectTime.setText(formatDateTime(effectTimeDate));
                tv_shop_release_failureTime.setText(formatDateTime(failureTimeDate));
                tv_shop_release_shelves.setText(formatDateTime(shelvesDate));
                tv_shop_release_unShelves.setText(formatDateTime(unShelvesDate));
                // 显示状态
                if ("2".equals(detailInfo.getData().getStatus())) {
                    // Each *Value field is assigned after setChecked, so if the switch listener
                    // fires during setChecked, its value is replaced by the loaded one. Status "1"
                    // and "2" both show as checked; turning the switch off and on again makes the
                    // value "2".
                    switch_isShow.setChecked(true);
                    showStatus = "2";
                    showStatusValue = "2";
                    tv_shopStatus.setText("显示");
                } else if ("0".equals(detailInfo.getData().getStatus())) {
                    switch_isShow.setChecked(false);
                    showStatus = "0";
                    showStatusValue = "0";
                    tv_shopStatus.setText("隐藏");
                } else if ("1".equals(detailInfo.getData().getStatus())) {
                    switch_isShow.setChecked(true);
                    showStatus = "1";
                    showStatusValue = "1";
                    tv_shopStatus.setText("显示");
                }
                // 退款
                if ("1".equals(detailInfo.getData().getReturnStatus())) {
                    // Same order as the status block: the switch is set first and
                    // refundStatusValue last, so the loaded value always wins.
                    switch_isRefund.setChecked(true);
                    refundStatus = "1";
                    refundStatusValue = "1";
                    tv_shopRefund.setText("可退");
                } else if ("0".equals(detailInfo.getData().getReturnStatus())) {
                    switch_isRefund.setChecked(false);
                    refundStatus = "0";
                    tv_shopRefund.setText("不可退");
                    refundStatusValue = "0";
                }
                // 文本域
                et_shop_release_recommended.setText(intro);
                // Attention and content arrive as HTML and are shown as styled text. Save turns
                // them back into HTML before comparing.
                et_shop_release_attention.setText(Html.fromHtml(attentionValue));
                et_shop_release_content.setText(Html.fromHtml(content));
                // Only the part before the first "-" is used as the image key between the prefix
                // and the suffix. For example, "x-y" loads prefix + "x" + suffix.
                String[] split = detailInfo.getData().getMasterImg().split("-");
                Glide.with(ShopEditActivity.this).load(MyApplication.imageUrlPrefix + split[0] + MyApplication.imageUrlSuffix)
                        .into(bigIcon);
                String[] split1 = detailInfo.getData().getIcon().split("-");
                Glide.with(ShopEditActivity.this).load(MyApplication.imageUrlPrefix + split1[0] + MyApplication.imageUrlSuffix)
                        .into(smallIcon);
            }
        }

        @Override
        public void onFailure(String message) {
            if (timeoutMonitor != null && timeoutMonitor.isShowing()) {
                timeoutMonitor.dismiss();
            }
            // Shows a toast only when a message is present.
            if (message != null)
                showToast(message);
        }
    };

    /**
     * Shared by save and delete. Code 1 shows a success toast and closes the screen; any other
     * code shows the server's message.
     */
    ShopResultObserver.ResultListener saveCallback = new ShopResultObserver.ResultListener() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (timeoutMonitor != null && timeoutMonitor.isShowing()) {
                timeoutMonitor.dismiss();
            }
            if (resp.getCode() == 1) {
                showToast("修改成功");
                ShopEditActivity.this.finish();
            } else {
                showToast(resp.getMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            if (timeoutMonitor != null && timeoutMonitor.isShowing()) {
                timeoutMonitor.dismiss();
            }
            if (message != null)
                showToast(message);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<String> results;
        switch (requestCode) {
            case REQUEST_SMALL_ICON_PICK: {
                if (resultCode == RESULT_OK) {
                    // The picker returns a list of paths under "selectItems". Each entry starts
                    // its own crop, and the last one processed is left in smallIconFile.
                    results = data.getStringArrayListExtra("selectItems");
                    String originPath;
                    for (String result : results) {
                        // The rotation is read from the original path and then applied to the
                        // compressed copy, which is saved back into the same file.
                        int exifRotation = ImageUtils.getExifRotation(result);
                        smallIconFile = ImageUtils.compressToPictures(ShopEditActivity.this, result);
                        if (smallIconFile == null) continue;
                        originPath = smallIconFile.getPath();
                        smallIconFile = ImageUtils.saveBitmapToFile(ImageUtils.rotateBitmap(originPath, exifRotation), smallIconFile);
                        if (smallIconFile == null) continue;
                        Uri uri = ImageUtils.getUriForFile(ShopEditActivity.this, smallIconFile);
                        // Square crop at 320x320. The crop is given smallIconFile as its target,
                        // which is the file the crop-result case loads.
                        ImageUtils.cropImage(ShopEditActivity.this, uri, REQUEST_SMALL_ICON_CROP, smallIconFile, 1, 1, 320, 320);
                    }
                }
                break;
            }
            case REQUEST_BIG_ICON_PICK: {
                if (resultCode == RESULT_OK) {
                    results = data.getStringArrayListExtra("selectItems");
                    String originPath;
                    for (String result : results) {
                        int exifRotation = ImageUtils.getExifRotation(result);
                        bigIconFile = ImageUtils.compressToPictures(ShopEditActivity.this, result);
                        if (bigIconFile == null) continue;
                        originPath = bigIconFile.getPath();
                        bigIconFile = ImageUtils.saveBitmapToFile(ImageUtils.rotateBitmap(originPath, exifRotation), bigIconFile);
                        if (bigIconFile == null) continue;
                        Uri uri = ImageUtils.getUriForFile(ShopEditActivity.this, bigIconFile);
                        // The large image is cropped 2:1 at 1080x540 into bigIconFile.
                        ImageUtils.cropImage(ShopEditActivity.this, uri, REQUEST_BIG_ICON_CROP, bigIconFile, 2, 1, 1080, 540);
                    }
                }
                break;
            }
            case REQUEST_SMALL_ICON_CROP: {
                if (resultCode == RESULT_OK) {
                    Log.i("bundle", "bundle");
                    // Loads the same file that was handed to the crop step, so the preview shows
                    // the cropped image.
                    Glide.with(ShopEditActivity.this).load(smallIconFile)
                            .into(smallIcon);
                }
                break;
            }
            case REQUEST_BIG_ICON_CROP: {
                if (resultCode == RESULT_OK) {
                    Log.i("bundle", "bundle");
                    Glide.with(ShopEditActivity.this).load(bigIconFile)
                            .into(bigIcon);
                }
                break;
            }
        }
    }

    /**
     * Asks for confirmation before leaving. Only the positive button calls the base back handling;
     * cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认退出");
        builder.setMessage("退出页面，已修改内容不会保存");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShopEditActivity.super.onBackPressed();
            }
        });
        builder.create().show();
    }

    @Override
    @OnClick({R.id.btn_et_shopConfirm, R.id.btn_shopDelete, R.id.tv_shop_et_shelves, R.id.tv_shop_et_unShelves, R.id.tv_shop_et_effectTime,
            R.id.tv_shop_et_failureTime, R.id.iv_et_bigIconSelect, R.id.iv_et_smallIconSelect, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Delete uses the same submit call and saveCallback as save. Its body holds the id,
            // delFlag "1" and all four dates.
            case R.id.btn_shopDelete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("是否删除商品");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        HashMap<String, Object> body = new HashMap<>();
                        body.put("id", shopId);
                        body.put("delFlag", "1");
                        body.put("upDate", format.format(shelvesDate));
                        body.put("downDate", format.format(unShelvesDate));
                        body.put("startTime", format.format(effectTimeDate));
                        body.put("endTime", format.format(failureTimeDate));

                        // These are the same blank parts that save sends when no image has been
                        // chosen.
                        MultipartBody.Builder builder1 = new MultipartBody.Builder();
                        builder1.addFormDataPart("", "");
                        MultipartBody.Builder builder2 = new MultipartBody.Builder();
                        builder2.addFormDataPart("", "");

                        ShopResultObserver customObserver = new ShopResultObserver();
                        disposables.add(customObserver);
                        customObserver.setListener(saveCallback);
                        presenter.submitShopDetail(token, body, builder1.build(), builder2.build(), customObserver);
                        if (timeoutMonitor != null)
                            timeoutMonitor.show();
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_et_shopConfirm:
                if (shopName == null || shelvesDate == null || unShelvesDate == null
                        || effectTimeDate == null || failureTimeDate == null) {
                    showToast("商品信息未加载");
                    break;
                }
                // New values are read here as text. The attention and content fields are converted
                // to HTML before they are compared with the baseline.
                String newName = et_shop_releaseName.getText().toString();
                String newPrice = tv_shop_release_price.getText().toString();
                String newUnit = et_shop_release_unit.getText().toString();
                // getSelectedItemId on an ArrayAdapter gives the position, so position 2 becomes
                // "3".
                String newType = String.valueOf(tv_shop_release_type.getSelectedItemId() + 1);
                String newIntro = et_shop_release_recommended.getText().toString();
                String newAttention = et_shop_release_attention.getText().toString();
                Log.i("attention", newAttention);
                // Html.toHtml wraps the plain text in paragraph markup. The dir attribute is
                // removed, so are the markup's own newlines (toHtml already writes <br> for line
                // breaks), and the result goes through StringEscapeUtils.unescapeHtml.
                String attention_last = Html.toHtml(new SpannedString(newAttention));
                String attention1 = attention_last.replace(" dir=\"ltr\"", "").replace("\n", "");
                newAttention = StringEscapeUtils.unescapeHtml(attention1);
                Log.i("attention", ("\n" + newAttention));
                String newContent = et_shop_release_content.getText().toString();
                String content_last = Html.toHtml(new SpannedString(newContent));
                String content1 = content_last.replace(" dir=\"ltr\"", "").replace("\n", "");
                newContent = StringEscapeUtils.unescapeHtml(content1);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                HashMap<String, Object> body = new HashMap<>();
                // 判断名字是否修改
                if (!shopName.equals(newName)) {
                    body.put("name", newName);
                }
                // 判断价格是否修改
                if (!String.valueOf(realPrice).equals(newPrice)) {
                    body.put("realPrice", newPrice);
                }
                // 判断单位是否修改
                if (!unit.equals(newUnit)) {
                    body.put("unit", newUnit);
                }
                // 判断文本域是否修改
                if (!intro.equals(newIntro)) {
                    body.put("intro", newIntro);
                }
                if (!attentionValue.equals(newAttention)) {
                    body.put("attention", newAttention);
                }
                if (!content.equals(newContent)) {
                    body.put("content", newContent);
                }
                // 判断时间是否合法
                if (unShelvesDate.before(shelvesDate)) {
                    showToast("下架时间不得早于上架时间");
                    break;
                } else if (failureTimeDate.before(effectTimeDate)) {
                    showToast("失效时间不得早于生效时间");
                    break;
                } else if (failureTimeDate.before(unShelvesDate)) {
                    showToast("失效时间不得早于下架时间");
                    break;
                } else {
                    // 判断是否可退款
                    if (!refundStatus.equals(refundStatusValue))
                        body.put("returnStatus", refundStatusValue);
                    // 判断是否显示
                    if (!showStatus.equals(showStatusValue))
                        body.put("status", showStatusValue);
                    // 判断类型是否修改
                    if (!subType.equals(newType))
                        body.put("subType", newType);
                    // The id and all four dates are always sent, whether they changed or not.
                    body.put("id", shopId);
                    body.put("upDate", format.format(shelvesDate));
                    body.put("downDate", format.format(unShelvesDate));
                    body.put("startTime", format.format(effectTimeDate));
                    body.put("endTime", format.format(failureTimeDate));

                    // 未选择图片时添加空表单项，保证请求体不为空
                    MultipartBody.Builder builder1 = new MultipartBody.Builder();
                    if (bigIconFile == null) {
                        builder1.addFormDataPart("", "");
                    } else {
                        // The large image is sent under part name "files" and the small one under
                        // "iconFile", each with its file name.
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), bigIconFile);
                        builder1.addFormDataPart("files", bigIconFile.getName(), requestFile);
                    }
                    MultipartBody.Builder builder2 = new MultipartBody.Builder();
                    if (smallIconFile == null) {
                        builder2.addFormDataPart("", "");
                    } else {
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), smallIconFile);
                        builder2.addFormDataPart("iconFile", smallIconFile.getName(), requestFile);
                    }
                    // New observer for this request, with saveCallback attached before submitting.
                    ShopResultObserver customObserver = new ShopResultObserver();
                    disposables.add(customObserver);
                    customObserver.setListener(saveCallback);
                    presenter.submitShopDetail(token, body, builder1.build(), builder2.build(), customObserver);
                    if (timeoutMonitor != null)
                        timeoutMonitor.show();
                }
                break;
            // The picker is given the TextView it should update, and its callback writes the
            // chosen time back into that view.
            case R.id.tv_shop_et_shelves:
                shelvesPicker.show(tv_shop_release_shelves);
                break;
            case R.id.tv_shop_et_unShelves:
                unShelvesPicker.show(tv_shop_release_unShelves);
                break;
            case R.id.tv_shop_et_effectTime:
                effectTimePicker.show(tv_shop_release_effectTime);
                break;
            case R.id.tv_shop_et_failureTime:
                failureTimePicker.show(tv_shop_release_failureTime);
                break;
            // Opens the gallery picker. The chosen paths come back in onActivityResult under this
            // request code.
            case R.id.iv_et_smallIconSelect:
                ImageUtils.openGalleryPicker(this, REQUEST_SMALL_ICON_PICK);
                break;
            case R.id.iv_et_bigIconSelect:
                ImageUtils.openGalleryPicker(this, REQUEST_BIG_ICON_PICK);
                break;
        }
    }

    /**
     * Formats to minute precision for display. Each call creates its own formatter.
     */
    private String formatDateTime(Date time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the request holder and, if the dialog is still showing, dismisses it before
        // dropping the reference.
        disposables.dispose();
        if (timeoutMonitor != null) {
            if (timeoutMonitor.isShowing())
                timeoutMonitor.dismiss();
            timeoutMonitor = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 11 is the request made in initView. If it is denied or returns empty,
            // "CameraPermission" is stored as "1", and initView then stops asking.
            case 11:
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                    SpUtils.putValue("CameraPermission", "1");
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // The product id comes from the "id" extra. The token comes from preferences, defaulting
        // to "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            shopId = (String) bundle.get("id");
        }
        token = (String) SpUtils.getValue("token", "");
        tv_title.setText("商品编辑");
        loadShopDetail();
        /* 上架时间选择控件 */
        shelvesPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                TextView tv = (TextView) v;
                tv.setText(formatDateTime(date));
                shelvesDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).setDividerColor(0xFF444444).setContentSize(18).setDecorView(null).build();
        /* 下架时间选择控件 */
        unShelvesPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                TextView tv = (TextView) v;
                tv.setText(formatDateTime(date));
                unShelvesDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).setDividerColor(0xFF444444).setContentSize(18).setDecorView(null).build();
        /* 生效时间选择控件 */
        effectTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                TextView tv = (TextView) v;
                tv.setText(formatDateTime(date));
                effectTimeDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).setDividerColor(0xFF444444).setContentSize(18).setDecorView(null).build();
        /* 失效时间选择控件 */
        failureTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                TextView tv = (TextView) v;
                tv.setText(formatDateTime(date));
                failureTimeDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true).setDividerColor(0xFF444444).setContentSize(18).setDecorView(null).build();
        // Only refundStatusValue and its label change here; the baseline refundStatus stays as
        // loaded. Checked means "1" and unchecked means "0".
        switch_isRefund.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    refundStatusValue = "1";
                    tv_shopRefund.setText("可退");
                } else {
                    refundStatusValue = "0";
                    tv_shopRefund.setText("不可退");
                }
            }
        });
        // Checked means "2" and unchecked means "0"; showStatus keeps the loaded value for
        // comparison at save.
        switch_isShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showStatusValue = "2";
                    tv_shopStatus.setText("显示");
                } else {
                    showStatusValue = "0";
                    tv_shopStatus.setText("隐藏");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_edit;
    }

    @Override
    protected void loadData() {
        // Starts another detail load through the same path as initData.
        loadShopDetail();
    }

    @Override
    protected void initView() {
        String cameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
        if (!cameraPermission.equals("1")) {
            // The non-short-circuit | evaluates both checks. A request for all four permissions
            // under code 11 is made if either camera or external storage is not granted.
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    | (ContextCompat.checkSelfPermission(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this,
                        new String[]
                                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
            }
        }
        // 30 * 1000L gives a 30000 ms limit; on timeout, onTimeout shows a toast.
        timeoutMonitor = TimeoutProgressDialog.create(this, 30 * 1000L, this::onTimeout);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new ShopDetailPresenter();
        /* 设置下划线 */
        tv_shop_release_shelves.getPaint().setFlags(tv_shop_release_shelves.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_shop_release_unShelves.getPaint().setFlags(tv_shop_release_unShelves.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_shop_release_effectTime.getPaint().setFlags(tv_shop_release_effectTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_shop_release_failureTime.getPaint().setFlags(tv_shop_release_failureTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Lets the multiline attention and content fields scroll inside themselves.
        et_shop_release_attention.setMovementMethod(ScrollingMovementMethod.getInstance());
        et_shop_release_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        typeAdapter = new ArrayAdapter<>(this,
                R.layout.item_spiner, SUB_TYPE_NAMES);
        tv_shop_release_type.setAdapter(typeAdapter);
        // Restyles the selected item's view: theme colour, 12sp text, centred horizontally.
        tv_shop_release_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.theme));
                tv.setTextSize(12f);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Expects the "yyyy-MM-dd HH:mm:ss" pattern. When parsing fails it prints the stack trace and
     * returns null.
     */
    public Date parseDateTime(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * These view contract methods are left empty; this screen reports progress through its
     * observers and timeoutMonitor instead.
     */
    @Override
    public void onComplete() { }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    @Override
    public void showMessage(String msg) { }

    @Override
    public void onFinish() { }

    /**
     * Called when timeoutMonitor's 30 seconds run out. It only shows a "connection timed out"
     * toast.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试......");
    }
}
