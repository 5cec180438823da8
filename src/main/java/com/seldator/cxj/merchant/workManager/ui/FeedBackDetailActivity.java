/*
 * Shows one user feedback item taken from the launching intent, with its text, contact, time and
 * images, and lets staff reply with text plus photos. initView builds the presenter, the countdown
 * dialog and both image grids before initData fills them. Each picked photo is compressed, rotated
 * and saved. Its path goes to the grid and its file to the upload list, which submitFeedBack sends
 * with the reply. The order button looks up the user's recent orders by phone. Every request shows
 * the countdown dialog, which its callback dismisses, and every observer sits in disposables so
 * onDestroy can cancel it.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import contract2.OrderContract;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.ImageUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.adapter.FeedBackResultAdapter;
import com.seldator.cxj.merchant.workManager.collect.adapter.AddImgAdapter;
import com.seldator.cxj.merchant.workManager.data.FeedBackInfo;
import com.seldator.cxj.merchant.workManager.data.GetOrderByPhoneInfo;
import com.seldator.cxj.merchant.workManager.presenter.BaseRespObserver;
import com.seldator.cxj.merchant.workManager.presenter.OrderByPhoneObserver;
import com.seldator.cxj.merchant.workManager.presenter.OrderByPhonePresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the click handler for the bound views, receives the add-image callbacks from
 * AddImgAdapter, and gets the timeout callback from the countdown dialog.
 */
public class FeedBackDetailActivity extends BaseActivity implements View.OnClickListener, OrderContract.OrderView, AddImgAdapter.ImageActionListener, TimeoutProgressDialog.TimeoutListener {

  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.rcy_feedBack_resultImg)
  RecyclerView rcy_feedBack_resultImg;
  @BindView(R.id.rcy_feedBack_contentImg)
  RecyclerView rcy_feedBack_contentImg;

  @BindView(R.id.tv_content_feedback_detail)
  TextView content;//反馈内容
  @BindView(R.id.tv_realName)
  TextView realName;//用户真实姓名
  @BindView(R.id.tv_feedback_commitTime)
  TextView commitTime;//反馈提交时间
  @BindView(R.id.user_phoneNum)
  TextView userPhone;//用户电话
  @BindView(R.id.btn_confirm_feedBack_result)
  Button btn_confirm_feedBack_result;//确认反馈按钮
  @BindView(R.id.et_feedBack_result)
  EditText et_feedBack_result;//反馈结果编辑框

  /**
   * Built on resultImgPaths; onActivityResult adds to that list and then calls
   * notifyDataSetChanged on this adapter.
   */
  AddImgAdapter resultImgAdapter;//运维上传的图片数据适配器
  FeedBackResultAdapter contentImgAdapter;//用户提交的图片数据适配器
  private static final int REQUEST_CODE_PICK_IMAGE = 401;
  /**
   * Paths of the processed reply photos, in the order they were picked; their File objects are
   * kept separately in resultFiles for upload.
   */
  List<String> resultImgPaths = new ArrayList<>();
  List<String> contentImgUrls = new ArrayList<>();
  /**
   * Set from the intent in initData and used both for dialing and for the order lookup.
   */
  String phone = null;
  List<File> resultFiles = new ArrayList<>();
  /**
   * Id of the feedback item, read in initData and sent with the reply.
   */
  int feedBackId;
  /**
   * Holds every request observer so onDestroy can dispose them together and no callback reaches
   * the finished activity.
   */
  CompositeDisposable disposables;
  OrderContract.OrderPresenter presenter;
  /**
   * Shown while a request runs and dismissed by its callback; onDestroy sets it to null, which is
   * why every use checks for null first.
   */
  TimeoutProgressDialog countdown;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback_detail;
  }

  @Override
  protected void initView() {

    disposables = new CompositeDisposable();
    presenter = new OrderByPhonePresenter();
    // The dialog gets 60000L and onTimeout as its timeout callback.
    countdown = TimeoutProgressDialog.create(this, 60000L, this::onTimeout);
    // Both grids use three columns.
    rcy_feedBack_contentImg.setLayoutManager(new GridLayoutManager(this, 3));
    contentImgAdapter = new FeedBackResultAdapter(this, contentImgUrls);
    rcy_feedBack_contentImg.setAdapter(contentImgAdapter);
    rcy_feedBack_resultImg.setLayoutManager(new GridLayoutManager(this, 3));
    resultImgAdapter = new AddImgAdapter(this, resultImgPaths);
    rcy_feedBack_resultImg.setAdapter(resultImgAdapter);
    resultImgAdapter.setActionListener(this);
    // The stored flag becomes "1" once the user has denied the request, so the prompt is skipped
    // from then on.
    String isCameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
    if (!isCameraPermission.equals("1")) {
      // The request is made if either check is not granted; the non-short-circuit | evaluates both
      // checks.
      boolean missingPermissions = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
          |
          ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;

      if (missingPermissions) {
        // Request code 11 is matched again in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.READ_EXTERNAL_STORAGE
        }, 11);
      }
    }
  }

  //访问拨号界面
  void dialUser() {
    // ACTION_DIAL only opens the dialer with the number filled in; the user places the call, so no
    // call permission is needed.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    intent.setData(Uri.parse("tel:" + phone));
    startActivity(intent);
  }

  //提交反馈结果
  void submitFeedBack(String content) {
    String token = (String) SpUtils.getValue("token", "");
    MultipartBody.Builder builder = new MultipartBody.Builder();
    // Each reply photo becomes a part named file that keeps its own file name, so the server
    // receives them as repeated file fields.
    if (resultFiles.size() > 0) {
      for (File file : resultFiles) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);
      }

    } else {
      // With no photos an empty form field is added instead, because OkHttp's
      // MultipartBody.Builder.build throws when no part has been added.
      builder.addFormDataPart("", "");
    }
    // The observer joins disposables before the request starts, so onDestroy can cancel a reply
    // still in flight.
    BaseRespObserver submitObserver = new BaseRespObserver();
    disposables.add(submitObserver);
    submitObserver.setView(submitCallback);
    presenter.replySuggest(token, feedBackId, content, builder.build(), submitObserver);
    // Shown after the request starts; submitCallback dismisses it.
    if (countdown != null) {
      countdown.show();
    }
  }

  //提交反馈结果回调
  BaseRespObserver.BaseRespView submitCallback = new BaseRespObserver.BaseRespView() {
    // Code 1 means the reply was saved and closes the screen; -1 goes to
    // SessionUtils.logoutWithToast; any other code shows the server's message.
    @Override
    public void showResult(BaseResp baseResp) {
      if (countdown != null && countdown.isShowing()) {
        countdown.dismiss();
      }

      if (baseResp.getCode() == 1) {
        showToast("已提交凭证");
        finish();
      } else {
        if (baseResp.getCode() == -1) {
          SessionUtils.logoutWithToast(FeedBackDetailActivity.this);
        } else {
          showToast(baseResp.getMsg());
        }

      }
    }

    @Override
    public void showError(String errorMsg) {
      if (countdown != null && countdown.isShowing()) {
        countdown.dismiss();
      }
      showToast(errorMsg);
    }
  };

  //删除运维上传的图片
  @Override
  public void onItemDelete(View view, int position, String name) {
    // Removes the first file whose path contains the deleted item's name. The break is required:
    // going on with a for-each loop after removing from an ArrayList would throw
    // ConcurrentModificationException.
    for (File file : resultFiles) {
      if (file.getPath().contains(name)) {
        resultFiles.remove(file);
        break;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the image picker result is handled; other request codes pass through the switch
    // untouched.
    switch (requestCode) {
      case REQUEST_CODE_PICK_IMAGE:
        if (resultCode == RESULT_OK) {
          // The picker returns the chosen paths under selectItems.
          ArrayList<String> list = data.getStringArrayListExtra("selectItems");
          for (String path : list) {

            // Each photo goes through four steps: read its rotation angle, compress it, rotate the
            // compressed bitmap by that angle, then save it with ImageUtils.saveBitmapToFile.
            int degree = ImageUtils.getExifRotation(path);
            File file = ImageUtils.compressToPictures(FeedBackDetailActivity.this, path);
            if (file == null) continue;
            Bitmap bitmap = ImageUtils.rotateBitmap(file.getPath(), degree);
            File savedFile = ImageUtils.saveBitmapToFile(bitmap, file);
            if (savedFile == null) continue;
            // The saved path goes to the grid and the same File to resultFiles, keeping the two
            // lists in step as photos are added.
            resultImgPaths.add(savedFile.getPath());
            resultImgAdapter.notifyDataSetChanged();
            resultFiles.add(savedFile);
          }
        }
    }
  }

  @Override
  protected void initData() {
    tv_title.setText("求助建议详情");
    if (getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      // The feedback item arrives as a Serializable named info inside a nested Bundle stored under
      // bundle in the intent extras.
      FeedBackInfo.DataBean.ListBean info = (FeedBackInfo.DataBean.ListBean) bundle.getBundle("bundle").getSerializable("info");
      //反馈信息
      content.setText(info.getContent());
      //用户姓名
      realName.setText("联系人:" + info.getRealName());
      //反馈时间
      commitTime.setText(info.getCreateDate());
      //用户电话
      phone = info.getPhone();
      userPhone.setText("联系电话:" + phone);
      //设置反馈id
      feedBackId = info.getId();
      //图片
      if (info.getImgUrls() != null) {
        // imgUrls is a comma-separated list, and each entry keeps only its text before the first
        // dash. For example, a-x,b gives a and b, and each becomes imgUrlPrefix + name +
        // imgUrlSuffix.
        String[] imgUrls = info.getImgUrls().split(",");
        for (String str : imgUrls) {
          String[] temp = str.split("-");
          contentImgUrls.add(MyApplication.imgUrlPrefix + temp[0] + MyApplication.imgUrlSuffix);
          contentImgAdapter.notifyDataSetChanged();
        }
      } else {
        // Without images the grid of user images is hidden.
        rcy_feedBack_contentImg.setVisibility(View.GONE);
      }

    }
  }

  //提交反馈结果,拨打用户电话
  @OnClick({R.id.btn_confirm_feedBack_result, R.id.iv_back, R.id.tv_callUser,
      R.id.user_phoneNum, R.id.btn_check_order_in_feed})
  @Override
  public void onClick(View v) {
    // One handler serves all clicks and picks the action by view id; the phone text and the call
    // button both dial.
    switch (v.getId()) {
      case R.id.btn_confirm_feedBack_result://确认反馈信息按钮
        // An empty reply is refused with a toast, so photos alone are never sent.
        if (TextUtils.isEmpty(et_feedBack_result.getText().toString())) {
          showToast("请输入回复内容");
        } else {
          submitFeedBack(et_feedBack_result.getText().toString());
        }
        break;
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_callUser:
      case R.id.user_phoneNum:
        dialUser();
        break;
      case R.id.btn_check_order_in_feed://查询用户近期订单信息

        // Searches from the date SessionUtils gives for offset -6 at 00:00:00 through today at
        // 23:59:59, the span the empty-result dialog calls the last seven days.
        String token = (String) SpUtils.getValue("token", "");
        OrderByPhoneObserver phoneObserver = new OrderByPhoneObserver();
        disposables.add(phoneObserver);
        phoneObserver.setView(orderQueryCallback);
        presenter.fetchOrdersByPhone(token, phone, SessionUtils.getDateAfterDays(-6) + " 00:00:00", MyApplication.formatDate(new Date()) + " 23:59:59", phoneObserver);
        if (countdown != null) {
          countdown.show();
        }
        break;
    }
  }


  //销毁回调事件
  @Override
  protected void onDestroy() {
    // Disposing the observers stops pending replies or lookups from calling back into this
    // activity; the dialog is dismissed so its window is not leaked.
    super.onDestroy();
    disposables.dispose();
    if (countdown != null) {
      if (countdown.isShowing()) {
        countdown.dismiss();
      }
      countdown = null;
    }
  }


  //权限申请回调
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first result is checked, and that is CAMERA, the first permission requested. A
    // denial stores CameraPermission as "1", so initView will not ask again.
    if (requestCode == 11) {
      if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
        SpUtils.putValue("CameraPermission", "1");
      }
    }
  }

  //订单查询回调
  OrderByPhoneObserver.OrderByPhoneView orderQueryCallback = new OrderByPhoneObserver.OrderByPhoneView() {
    // Uses the same codes as submitCallback: 1 is success, -1 means the token is invalid, and
    // anything else shows the message.
    @Override
    public void showOrderByPhone(GetOrderByPhoneInfo getOrderByPhoneInfo) {
      if (countdown != null && countdown.isShowing()) {
        countdown.dismiss();
      }

      if (getOrderByPhoneInfo.getCode() == 1) {

        // On success with no orders, a dialog says nothing was found; its button only closes it.
        if (getOrderByPhoneInfo.getData() == null || getOrderByPhoneInfo.getData().isEmpty()) {
          AlertDialog.Builder builder = new AlertDialog.Builder(FeedBackDetailActivity.this);
          builder.setMessage("未搜索到该手机号近7天内关联的订单");
          builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
          });
          builder.create().show();

        } else {
          // Otherwise the orders are copied into an ArrayList, which is Serializable, and passed
          // to CheckOrderListFromFeedBackActivity under orderInfo.
          ArrayList<Object> list = new ArrayList<>();
          list.addAll(getOrderByPhoneInfo.getData());
          Bundle bundle = new Bundle();
          bundle.putSerializable("orderInfo", list);
          Intent intent = new Intent(FeedBackDetailActivity.this, CheckOrderListFromFeedBackActivity.class);
          intent.putExtras(bundle);
          startActivity(intent);
        }

      } else {
        if (getOrderByPhoneInfo.getCode() == -1) {
          SessionUtils.logoutWithToast(FeedBackDetailActivity.this);
        } else {
          showToast(getOrderByPhoneInfo.getMsg());
        }

      }
    }

    @Override
    public void showError(String errorMsg) {
      if (countdown != null && countdown.isShowing()) {
        countdown.dismiss();
      }
      // A null message is ignored rather than shown.
      if (errorMsg != null) {
        showToast(errorMsg);
      }
    }
  };

  @Override
  protected void initListener() {

  }


  /**
   * The OrderView loading callbacks are left empty; progress shows through the countdown dialog
   * instead.
   */
  @Override
  public void onLoadStart() {

  }

  @Override
  public void onAddClick(View view, int position) {
    // Opens the picker and passes the number of photos already chosen; the result comes back to
    // onActivityResult under REQUEST_CODE_PICK_IMAGE.
    ImageUtils.pickImages(FeedBackDetailActivity.this, resultImgPaths.size(), REQUEST_CODE_PICK_IMAGE);
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onMessage(String message) {

  }

  @Override
  public void onLoadComplete() {

  }

  @Override
  public void onTimeout(TimeoutProgressDialog timeoutProgressDialog) {
    // Asks the user to try again.
    showToast("链接超时,请重试");
  }
}
