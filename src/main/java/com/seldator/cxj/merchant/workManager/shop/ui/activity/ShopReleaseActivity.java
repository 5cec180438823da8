/*
 * Collects a new product listing from a form and uploads it with two images. Text fields, a type
 * spinner, two switches and four date pickers fill this activity's fields and labels. Gallery
 * picks pass through compress, rotate and crop steps in onActivityResult and end up in bigIconFile
 * and smallIconFile. The confirm button checks each input in a fixed order, builds a parameter map
 * and two multipart bodies, and hands them with a stored token to the presenter. A
 * ShopActionObserver, kept in disposables, reports back through actionListener, which closes the
 * progress dialog and clears the form on response code 1.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.SpannedString;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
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

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.workManager.shop.presenter.ShopUploadPresenter;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopActionObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import shop.contract.UploadContract;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Serves as the click handler for the bound views, as the timeout listener passed to
 * TimeoutProgressDialog.create in initData, and as the UploadView of the upload contract.
 */
public class ShopReleaseActivity extends BaseActivity implements View.OnClickListener,
        TimeoutProgressDialog.TimeoutListener,UploadContract.UploadView {
    /**
     * ButterKnife fills these fields from the layout that getLayoutId returns, so they can be used
     * only after the activity is bound.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView (R.id.et_shop_releaseName)
    EditText et_shop_releaseName;
    @BindView (R.id.tv_shop_release_price)
    EditText tv_shop_release_price;
    /**
     * On submit, the spinner's selected item id plus one is sent as subType.
     */
    @BindView (R.id.tv_shop_release_type)
    Spinner tv_shop_release_type;
    /**
     * The four date labels also hold state: onClick compares their text with the placeholder
     * labels set in initView to tell whether a date was picked.
     */
    @BindView (R.id.tv_shop_release_shelves)
    TextView tv_shop_release_shelves;
    @BindView (R.id.tv_shop_release_unShelves)
    TextView tv_shop_release_unShelves;
    @BindView(R.id.tv_shop_release_effectTime)
    TextView tv_shop_release_effectTime;
    @BindView(R.id.tv_shop_release_failureTime)
    TextView tv_shop_release_failureTime;
    @BindView(R.id.tv_shopRefund)
    TextView tv_shopRefund;
    @BindView(R.id.tv_shopStatus)
    TextView tv_shopStatus;
    @BindView(R.id.et_shop_release_recommended)
    EditText et_shop_release_recommended;
    @BindView(R.id.et_shop_release_attention)
    EditText et_shop_release_attention;
    @BindView(R.id.et_shop_release_content)
    EditText et_shop_release_content;
    /**
     * switch_isShow drives status and tv_shopStatus, and switch_isRefund drives returnStatus and
     * tv_shopRefund, through listeners set in initView.
     */
    @BindView(R.id.switch_isShow)
    SwitchCompat switch_isShow;
    @BindView(R.id.switch_isRefund)
    SwitchCompat switch_isRefund;
    /**
     * bigIcon and smallIcon show the cropped previews and are also the click targets that open the
     * gallery.
     */
    @BindView(R.id.iv_bigIconSelect)
    ImageView bigIcon;
    @BindView(R.id.iv_smallIconSelect)
    ImageView smallIcon;
    @BindView(R.id.et_shop_release_unit)
    EditText et_shop_release_unit;
    //时间选择器
    TimePickerView shelvesPicker,unShelvesPicker,effectPicker,failurePicker;
    //项目类型选择器
    private ArrayAdapter<String> typeAdapter;
    //选取的图片
   private File bigIconFile;
    /**
     * Each icon file is replaced at every step of the pick pipeline and read again on submit. Null
     * means no usable image, and submit stops while either file is null.
     */
    private File smallIconFile;
    //私有静态常量
    private static final int REQUEST_PICK_BIG = 4001;      // 打开相册
    /**
     * These codes must be distinct because onActivityResult routes only on requestCode. A PICK_BIG
     * result starts a CROP_BIG request, and PICK_SMALL likewise starts CROP_SMALL.
     */
    private static final int REQUEST_PICK_SMALL = 4002;
    private static final int REQUEST_CROP_SMALL = 4003;      // 裁剪
    private static final int REQUEST_CROP_BIG = 4004;
    /**
     * Order matters: position 0 is sent as subType "1" and position 4 as "5".
     */
    private static final String[] TYPES= {"住宿","门票","美食","娱乐","特产"};
    /**1代表可退，0代表不可退*/
    private static final String RETURN_ALLOWED = "1";
    private static final String RETURN_FORBIDDEN = "0";
    /**0代表隐藏，2代表显示*/
    private static final String STATUS_SHOWN = "2";
    private static final String STATUS_HIDDEN = "0";
    /**
     * These defaults match the values onSuccess restores by checking both switches, so a fresh
     * form and a reset form send the same flags.
     */
    private String returnStatus = RETURN_ALLOWED;
    private String status = STATUS_SHOWN;
    //上架时间
    Date upDate = null;
    //下架时间
    Date downDate = null;
    //开始时间
    Date startTime = null;
    //结束时间
    Date endTime = null;
    /**
     * Holds one ShopActionObserver per submit; all of them are disposed together in onDestroy.
     */
    CompositeDisposable disposables;
    /**
     * Created in initData with this activity as its timeout listener, shown after an upload
     * starts, and dismissed by either actionListener callback or in onDestroy.
     */
    TimeoutProgressDialog progressDialog;
    UploadContract.UploadPresenter presenter;

    /**
     * 格式化时间日期
     *
     */
    private String formatDate(Date date){
        // The pattern has no seconds, so a time picked as 14:30:05 shows as 14:30 on the label.
        // The submit path formats the stored Date with seconds and so sends 14:30:05. A new
        // formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode selects the branch; unknown codes fall through, and any resultCode
        // other than RESULT_OK is ignored.
        switch (requestCode) {
            case REQUEST_PICK_BIG:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen paths under "selectItems". Each path runs the
                    // whole pipeline and launches its own crop, and the field keeps the file from
                    // the last path that got through.
                    ArrayList<String> imagePathList = data.getStringArrayListExtra("selectItems");
                    for (String path : imagePathList) {
                        // The rotation is read from the original path because the rotation below
                        // is applied to the compressed copy.
                        int degree = ImageUtils.getExifRotation(path);    //获取图片的角度
                        //保存缩放的图片
                        bigIconFile = ImageUtils.compressToPictures(ShopReleaseActivity.this, path);
                        // A failed compression skips this path and leaves bigIconFile null unless
                        // a later path succeeds.
                        if (bigIconFile == null) continue;
                        //旋转图片并保存
                        Bitmap bitmap = ImageUtils.rotateBitmap(bigIconFile.getPath(), degree);
                        // The rotated bitmap is saved over the compressed file, and the returned
                        // File replaces the field; a null result skips the crop.
                        bigIconFile = ImageUtils.saveBitmapToFile(bitmap, bigIconFile);
                        if (bigIconFile == null) continue;
                        Uri uri = ImageUtils.getUriForFile(ShopReleaseActivity.this, bigIconFile);
                        // The file is passed both as the crop source, through its Uri, and as a
                        // crop argument. The numbers 2, 1 and 1080 by 540 share a 2:1 proportion,
                        // while the small icon passes 1, 1 and 320 by 320.
                        ImageUtils.cropImage(ShopReleaseActivity.this,uri, REQUEST_CROP_BIG, bigIconFile,2, 1,1080,540);
                        }
                }
                break;

             case REQUEST_PICK_SMALL:
                      if (resultCode == RESULT_OK) {
                // Same pipeline as the big icon; only the target field, crop request code and crop
                // sizes differ.
                ArrayList<String> imagePathList = data.getStringArrayListExtra("selectItems");
                for (String path : imagePathList) {
                    int degree = ImageUtils.getExifRotation(path);    //获取图片的角度
                    //保存缩放的图片
                    smallIconFile = ImageUtils.compressToPictures(ShopReleaseActivity.this, path);
                    if (smallIconFile == null) continue;
                    //旋转图片并保存
                    Bitmap bitmap = ImageUtils.rotateBitmap(smallIconFile.getPath(), degree);
                    smallIconFile = ImageUtils.saveBitmapToFile(bitmap, smallIconFile);
                    if (smallIconFile == null) continue;
                    Uri uri = ImageUtils.getUriForFile(ShopReleaseActivity.this, smallIconFile);
                    ImageUtils.cropImage(ShopReleaseActivity.this,uri, REQUEST_CROP_SMALL, smallIconFile,1, 1,320,320);
                }
            }
                      break;
            case REQUEST_CROP_SMALL:
                    // The preview loads from smallIconFile, the same file handed to cropImage, so
                    // it shows whatever that file holds once cropping returns.
                    if(resultCode == RESULT_OK)
                    {
                        Log.i("bundle","bundle");
                        Glide.with(this).load(smallIconFile).into(smallIcon);
                    }
                    break;
            case REQUEST_CROP_BIG:
                    if(resultCode == RESULT_OK)
                    {
                        Log.i("bundle","bundle");
                        // Mirrors the small-icon branch, reading bigIconFile into the cover
                        // preview.
                        Glide.with(this).load(bigIconFile).into(bigIcon);
                    }
                    break;
        }
    }
    @Override
    public void onBackPressed()
    {
        // Back always asks for confirmation because leaving drops the unsaved form.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认退出");
        builder.setMessage("退出页面，已修改内容不会保存");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Calls the superclass directly, because calling onBackPressed here would reach
                // this override again and open another dialog instead of leaving.
                ShopReleaseActivity.super.onBackPressed();
            }
        });
        builder.create().show();
    }

    @Override
    @OnClick({R.id.iv_back,R.id.btn_shopConfirm,R.id.tv_shop_release_effectTime,
            R.id.tv_shop_release_failureTime,R.id.tv_shop_release_shelves,
            R.id.tv_shop_release_unShelves,R.id.iv_bigIconSelect,R.id.iv_smallIconSelect})
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_shop_release_shelves:
                // The tapped label is passed to show, so the picker hands it back as v in
                // onTimeSelect, where it receives the formatted text.
                shelvesPicker.show(tv_shop_release_shelves);
                break;
            case R.id.tv_shop_release_unShelves:
                unShelvesPicker.show(tv_shop_release_unShelves);
                break;
            case R.id.tv_shop_release_effectTime:
                effectPicker.show(tv_shop_release_effectTime);
                break;
            case R.id.tv_shop_release_failureTime:
                failurePicker.show(tv_shop_release_failureTime);
                break;
            case R.id.iv_bigIconSelect:
                // The request code chosen here decides which icon field and which crop size
                // onActivityResult uses.
                ImageUtils.openGalleryPicker(ShopReleaseActivity.this, REQUEST_PICK_BIG);
                break;
            case R.id.iv_smallIconSelect:
                ImageUtils.openGalleryPicker(ShopReleaseActivity.this, REQUEST_PICK_SMALL);
                break;
            case R.id.btn_shopConfirm:
                // Values are read as raw strings, and price is not parsed, so any non-empty text
                // passes and is sent as realPrice.
                String name = et_shop_releaseName.getText().toString();
                String price = tv_shop_release_price.getText().toString();
                String unit = et_shop_release_unit.getText().toString();
                // ArrayAdapter item ids equal positions, so choosing the third entry gives id 2
                // and subType "3".
                String subType = String.valueOf(tv_shop_release_type.getSelectedItemId()+1);
                String shelves = tv_shop_release_shelves.getText().toString();
                String unShelves = tv_shop_release_unShelves.getText().toString();
                String effectTime =tv_shop_release_effectTime.getText().toString();
                String failure = tv_shop_release_failureTime.getText().toString();
                String recommended = et_shop_release_recommended.getText().toString();
                String attention1 = et_shop_release_attention.getText().toString();
                //格式化注意事项的内容
                SpannedString sp1 = new SpannedString(attention1);
                attention1 = Html.toHtml(sp1);
                String attention = StringEscapeUtils.unescapeHtml(attention1.replace(" dir=\"ltr\"","").replace("\r\n","<br>"));
                String content1 = et_shop_release_content.getText().toString();
                //格式化商品描述的内容
                SpannedString sp2 = new SpannedString(content1);
                content1 =Html.toHtml(sp2);
                // Here the attribute is removed without its leading space, so the opening
                // paragraph tag keeps a space before its closing bracket, unlike the attention
                // text.
                String content = StringEscapeUtils.unescapeHtml(content1.replace("dir=\"ltr\"","").replace("\r\n","<br>"));
                //验证数据
                if(!name.isEmpty() && !name.equals(""))
                {
                    // Together with the name check above, inputs are tested top-down: name, price,
                    // unit, intro, attention, content, then the four dates. Each check stops at
                    // the first failure with its own message, and each else branch further down
                    // answers the check at the same depth.
                    if(!price.isEmpty() && !price.equals("")) {
                        if(!unit.isEmpty() && !unit.equals(""))
                        {
                            if(!recommended.isEmpty() && recommended!=null)
                            {
                                if(!attention.isEmpty() && attention!=null)
                                {
                                    if(!content.isEmpty() && content!=null)
                                    {
                                        // A date counts as chosen once its label differs from the
                                        // placeholder set in initView and restored in onSuccess.
                                        // Only the pickers change the label, and each also stores
                                        // the matching Date.
                                        if(!("上架时间".equals(shelves))) {

                                            if(!("下架时间".equals(unShelves))) {

                                                if(!("生效时间".equals(effectTime))) {

                                                    if(!("失效时间".equals(failure))) {

                                                        // The order rules use strict before, so equal times
                                                        // pass: down not before up, end not before start,
                                                        // end not before down. With up at 10:00 and down at
                                                        // 09:00 the first rule stops the submit; with down
                                                        // at 12:00 and end at 11:00 the third one does.
                                                        if(downDate.before(upDate))
                                                        {
                                                            showMessage("下架时间不得早于上架时间");
                                                            return;
                                                        }
                                                        else if(this.endTime.before(this.startTime))
                                                        {
                                                            showMessage("失效时间不得早于生效时间");
                                                            return;
                                                        }
                                                        else if(this.endTime.before(downDate))
                                                        {
                                                            showMessage("失效时间不得早于下架时间");
                                                            return;
                                                        }
                                                        //参数
                                                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        // status and returnStatus come from the switches and
                                                        // hold the string codes defined above.
                                                        HashMap<String, Object> params = new HashMap<>();
                                                        params.put("name", name);
                                                        params.put("subType", subType);
                                                        params.put("realPrice", price);
                                                        params.put("unit",unit);
                                                        params.put("status", status);
                                                        params.put("upDate", formatter.format(upDate));
                                                        params.put("downDate", formatter.format(downDate));
                                                        params.put("startTime", formatter.format(startTime));
                                                        params.put("endTime", formatter.format(this.endTime));
                                                        params.put("intro", recommended);
                                                        params.put("content", content);
                                                        params.put("attention", attention);
                                                        params.put("returnStatus", returnStatus);
                                                        //未选图片时不能提交
                                                        if (bigIconFile == null)
                                                        {
                                                            showMessage("必须上传封面图");
                                                            return;
                                                        }
                                                        //表单1
                                                        MultipartBody.Builder requestBodyBuilder1 = new MultipartBody.Builder();
                                                        RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*"), bigIconFile);
                                                        requestBodyBuilder1.addFormDataPart("files", bigIconFile.getName(), requestBody1);
                                                        // The exists check also catches a file that was
                                                        // removed after it was picked.
                                                        if (!bigIconFile.exists())
                                                        {
                                                            showMessage("必须上传封面图");
                                                            return;
                                                        }
                                                        if (smallIconFile == null)
                                                        {
                                                            showMessage("必须上传图标");
                                                            return;
                                                        }
                                                        //表单2
                                                        MultipartBody.Builder requestBodyBuilder2 = new MultipartBody.Builder();
                                                        RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/*"), smallIconFile);
                                                        requestBodyBuilder2.addFormDataPart("iconFile", smallIconFile.getName(), requestBody2);
                                                        if (!smallIconFile.exists())
                                                        {
                                                            showMessage("必须上传图标");
                                                            return;
                                                        }
                                                        // The token is read from the "token" entry, with an
                                                        // empty string when absent, and passed unchanged to
                                                        // the presenter.
                                                        String token = (String) SpUtils.getValue("token","");

                                                        //观察者模式处理
                                                        ShopActionObserver shopActionObserver = new ShopActionObserver();
                                                        disposables.add(shopActionObserver);
                                                        shopActionObserver.setListener(actionListener);

                                                        presenter.uploadFiles(token, params,
                                                                requestBodyBuilder1.build(),requestBodyBuilder2.build(), shopActionObserver);
                                                        // The dialog opens only after the call is issued,
                                                        // and its timeout is reported through onTimeout.
                                                        if(progressDialog!= null)
                                                        {
                                                            progressDialog.show();
                                                        }
                                                    }
                                                    else
                                                        {
                                                            showMessage("请选择失效时间");
                                                            return;
                                                        }
                                                }
                                                else
                                                    {
                                                        showMessage("请选择生效时间");
                                                        return;
                                                    }
                                            }
                                            else
                                            {
                                                showMessage("请选择下架时间");
                                                return;
                                            }
                                        }
                                        else
                                        {
                                            showMessage("请选择上架时间");
                                            return;
                                        }
                                    }
                                    else
                                    {
                                        showMessage("请输入商品内容");
                                        return;
                                    }
                                }
                                else
                                {
                                    showMessage("请输入注意事项");
                                    return;
                                }
                            }
                            else
                            {
                                showMessage("请输入介绍");
                                return;
                            }
                        }
                        else
                        {
                            showMessage("请输入商品单位");
                            return;
                        }
                    }
                    else
                    {
                        showMessage("请输入商品价格");
                        return;
                    }
                }
                else
                {
                    showMessage("商品名称不能为空");
                    return;
                }
                break;
        }
    }
    @Override
     protected void onDestroy() {
        super.onDestroy();
        // Disposes every ShopActionObserver added on submit, then dismisses the dialog if it is
        // visible and drops the reference, which the listener's null checks then see.
        disposables.dispose();
        if(progressDialog!=null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }
     /**
      * Shared by every submit; both callbacks close the progress dialog if it is still open.
      */
     ShopActionObserver.ActionListener actionListener = new ShopActionObserver.ActionListener() {
                @Override
                public void onSuccess(BaseResp baseResp){
                    if(progressDialog!=null &&progressDialog.isShowing())
                        progressDialog.dismiss();

                    // Only code 1 counts as success. Any other code shows the server's message and
                    // leaves the form filled for another try.
                    if(baseResp.getCode()==1) {
                        showMessage("提交成功");
                        //clean the data
                        et_shop_releaseName.getText().clear();
                        et_shop_release_attention.getText().clear();
                        et_shop_release_content.getText().clear();
                        et_shop_release_recommended.getText().clear();
                        // setChecked fires the listeners only when the state changes, which puts
                        // status and returnStatus back to their defaults. A switch that is already
                        // checked already holds its default, because its listener set that value.
                        switch_isRefund.setChecked(true);
                        switch_isShow.setChecked(true);
                        tv_shopStatus.setText("显示");
                        tv_shopRefund.setText("可退");
                        // The labels return to their placeholders, so the next submit requires new
                        // picks. upDate, downDate, startTime and endTime keep their old values
                        // until then, and the spinner keeps its selection.
                        tv_shop_release_effectTime.setText("生效时间");
                        tv_shop_release_failureTime.setText("失效时间");
                        tv_shop_release_price.getText().clear();
                        et_shop_release_unit.getText().clear();
                        tv_shop_release_shelves.setText("上架时间");
                        tv_shop_release_unShelves.setText("下架时间");
                        Glide.with(ShopReleaseActivity.this).load("").into(bigIcon);
                        Glide.with(ShopReleaseActivity.this).load("").into(smallIcon);
                        // Clearing the files makes the next submit require fresh images.
                        bigIconFile = null;
                        smallIconFile = null;
                    }
                    else
                      showMessage(baseResp.getMsg());
                }

                 @Override
                 public void onFailure(String errorMsg) {
                    if(progressDialog!=null &&progressDialog.isShowing())
                        progressDialog.dismiss();
                    // A null message closes the dialog without showing anything.
                    if(errorMsg!=null)
                     showMessage(errorMsg);
                 }

        };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_release;
    }

    @Override
    protected void initView() {
        // These placeholder strings are the exact values onClick compares against to detect an
        // unpicked date, and onSuccess writes them back. A change here must be made in all three
        // places.
        tv_title.setText("发布商品");
        tv_shop_release_shelves.setText("上架时间");
        tv_shop_release_unShelves.setText("下架时间");
        tv_shop_release_effectTime.setText("生效时间");
        tv_shop_release_failureTime.setText("失效时间");
        // Items come from TYPES through the item_spiner layout, and their position order defines
        // subType.
        typeAdapter = new ArrayAdapter<>(this, R.layout.item_spiner, TYPES);
        tv_shop_release_type.setAdapter(typeAdapter);
        tv_shop_release_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.theme));
                tv.setTextSize(15.0f);
                tv.setGravity(android.view.Gravity.CENTER_HORIZONTAL);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 上架时间选择器
        shelvesPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            // All four pickers share this setup and differ only in the Date field their callback
            // fills: shelves fills upDate, unShelves fills downDate, effect fills startTime and
            // failure fills endTime.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView)v).setText(formatDate(date));
                //上架时间
                upDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年","月","日","时","分","秒")//单位用法，自定义显示，false则隐藏
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(18).setDecorView(null)
                .build();

        //下架时间
        unShelvesPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView)v).setText(formatDate(date));
                //下架时间
                downDate = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年","月","日","时","分","秒")//单位用法，false则隐藏
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(18).setDecorView(null)
                .build();

        //生效时间
        effectPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView)v).setText(formatDate(date));
                //开始时间
                startTime = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年","月","日","时","分","秒")//单位用法，false则隐藏
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(18).setDecorView(null)
                .build();
        //失效时间
        failurePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView)v).setText(formatDate(date));
                //结束时间
                endTime = date;
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setLabel("年","月","日","时","分","秒")//单位用法，false则隐藏
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(18).setDecorView(null)
                .build();

        // Keeps returnStatus and its label in step with the switch; checked means RETURN_ALLOWED.
        switch_isRefund.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                 if(isChecked){
                     returnStatus = RETURN_ALLOWED;
                     tv_shopRefund.setText("可退");
                 }
                 else {
                     returnStatus = RETURN_FORBIDDEN;
                     tv_shopRefund.setText("不可退");
                 }
            }
        });
        // Keeps status and its label in step with the switch; checked means STATUS_SHOWN.
        switch_isShow.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked) {
                    status = STATUS_SHOWN;
                    tv_shopStatus.setText("显示");
                }
                else{
                    status = STATUS_HIDDEN;
                    tv_shopStatus.setText("隐藏");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // 申请相机权限
        String permission = (String)SpUtils.getValue("CameraPermission","0");
        // A stored "1" skips the request entirely. onRequestPermissionsResult writes that value
        // when the first requested permission is refused, so after one refusal this screen stops
        // asking.
        if (!permission.equals("1")) {
            boolean noCameraPermission = (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED);
            boolean noWriteExternalStoragePermission = (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
            // The non-short-circuit or gives the same result as || here, because both checks have
            // already run. Four permissions are requested under code 11 whenever either check
            // fails.
            if (noCameraPermission | noWriteExternalStoragePermission) {
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.WRITE_SETTINGS,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        11);
            }
        }

        // The submit path calls presenter, adds to disposables and shows the dialog, so all three
        // must exist before the confirm button is used. onDestroy also calls dispose on
        // disposables.
        progressDialog = TimeoutProgressDialog.create(this,30000L,this);
        disposables = new CompositeDisposable();
        presenter = new ShopUploadPresenter();
        // The underline flag is added to the paint flags, which marks the date labels as
        // tappable.
        tv_shop_release_shelves.getPaint().setFlags(tv_shop_release_shelves.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_shop_release_unShelves.getPaint().setFlags(tv_shop_release_unShelves.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_shop_release_effectTime.getPaint().setFlags(tv_shop_release_effectTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_shop_release_failureTime.getPaint().setFlags(tv_shop_release_failureTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Scrolling movement lets the long multi-line fields scroll inside their bounds.
        et_shop_release_attention.setMovementMethod(ScrollingMovementMethod.getInstance());
        et_shop_release_content.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    /**
     * 动态权限申请
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the CAMERA entry listed first in the request, decides the outcome.
        // An empty array, as returned for an interrupted request, also counts as a refusal.
        if (requestCode == 11) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                SpUtils.putValue("CameraPermission","1");
            }
        }

    }
    @Override
    protected void initListener() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only the message is shown here; the observer stays registered in disposables.
        showMessage("连接超时,请稍后再试.....");
    }

    /**
     * These UploadView callbacks are empty; upload progress and results reach the screen through
     * progressDialog and actionListener instead.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
