/*
 * Shows one tent's detail and lets the user list it, unlist it or end its current order. initData
 * works out which tent to load from the intent, by id or by number (from a plain extra or a
 * scanned QR string), then loadDetail requests the detail. detailCallback fills the labels and
 * replaces carId with the id from the response. Each action button first asks for confirmation in
 * an AlertDialog. Listing and unlisting go through updateStatus and statusCallback; ending the
 * order goes through endOrderCallback. Every observer is held in disposables, which onDestroy
 * disposes.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleManagePresenter;

import app.bicycle.contract.BicycleContract;

public class TentManagerDetailActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_manager_boat_detail_carNum)
    TextView tv_manager_boat_detail_carNum;
    @BindView(R.id.tv_boat_status_detail)
    TextView tv_boat_status_detail;
    @BindView(R.id.tv_manager_boat_useTime)
    TextView tv_manager_boat_useTime;
    @BindView(R.id.tv_manager_boat_pre_money)
    TextView tv_manager_boat_pre_money;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_detailIcon)
    ImageView iv_icon;
    @BindView(R.id.et_boat_initiatePrice)
    TextView et_boat_initiatePrice;
    @BindView(R.id.et_boat_exercisePrice)
    TextView et_boat_exercisePrice;
    @BindView(R.id.et_boat_pledge)
    TextView et_boat_pledge;
    @BindView(R.id.view_boat_exercisePrice)
    View view_boat_exercisePrice;
    @BindView(R.id.tv_boat_MaximumCapacity_Detail)
    TextView tv_boat_MaximumCapacity_Detail;
    @BindView(R.id.rl_MaximumCapacity)
    RelativeLayout rl_MaximumCapacity;
    @BindView(R.id.tv_boat_initiatePrice)
    TextView tv_boat_initiatePrice;
    @BindView(R.id.tv_boat_exercisePrice)
    TextView tv_boat_exercisePrice;
    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;
    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;
    /**
     * Created in initView, which therefore has to run before loadDetail or updateStatus add
     * observers to it.
     */
    CompositeDisposable disposables;
    BicycleContract.Presenter bicycleApi;
    private TimeoutProgressDialog loadingDialog;
    /**
     * carId and carNumber pick the tent to load, and loadDetail prefers carId. Once the detail has
     * loaded, carId holds the server's id.
     */
    String carId = null;
    String carNumber =null;

    String token = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_manager_detail;
    }

    /**
     * One handler serves four views, switched on view id. The three action cases only open a
     * confirmation dialog, and nothing is sent unless its positive button is pressed. The negative
     * buttons have empty listeners, so cancel just closes the dialog.
     */
    @OnClick({R.id.iv_back,R.id.btn_manager_boat_down,R.id.btn_manager_boat_endOrder,R.id.btn_manager_boat_up})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_boat_down:
                AlertDialog.Builder builderDown = new AlertDialog.Builder(this);
                builderDown.setTitle("确认下架");

                builderDown.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends status "0". statusCallback treats returned data "0" as unlisted
                        // and "1" as listed.
                        updateStatus("0");
                    }
                });
                builderDown.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builderDown.create().show();
                break;

            case R.id.btn_manager_boat_endOrder:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认结束订单");

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Unlike updateStatus, this path shows the loading dialog. The state
                        // argument is passed as null.
                        ActionResultObserver observer = new ActionResultObserver();
                        disposables.add(observer);
                        observer.setCallback(endOrderCallback);
                        bicycleApi.updateBicycleState(token,carId,null,observer);
                        if (loadingDialog!=null) loadingDialog.show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_manager_boat_up:
                AlertDialog.Builder builderUp = new AlertDialog.Builder(this);
                builderUp.setTitle("确认上架");

                builderUp.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateStatus("1");
                    }
                });
                builderUp.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builderUp.create().show();
                break;
        }



    }
    /**
     * Sends the new status for carId without a loading dialog. The label changes only in
     * statusCallback after the server answers, so a failed call leaves the old label.
     */
    void updateStatus(String status) {
        ResultObserver observer = new ResultObserver();
        disposables.add(observer);
        observer.setCallback(statusCallback);
        bicycleApi.bindBicycle(token,status,carId, observer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops callbacks that would otherwise touch views after the activity is gone.
        // The dialog is dismissed first so its window is not left attached.
        disposables.dispose();
        if (loadingDialog!=null){
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog =null;
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("帐篷管理");
        // The token defaults to an empty string. The extras are checked in a fixed order: carId,
        // then a scanned QR string, then carNum. A carId extra therefore wins over the others.
        token = (String)SpUtils.getValue("token","");
        if (getIntent().getExtras()!=null) {
            if (getIntent().getExtras().get("carId")!=null) {
                carId = (String) getIntent().getExtras().get("carId");
            } else if (getIntent().getExtras().getString("qr_scan_result")!=null) {
                String scanResult = getIntent().getExtras().getString("qr_scan_result");
                String auth = (String) SpUtils.getValue("auth","");
                // The scan is accepted only if it contains both "=" and "&", its first "&" segment
                // has a value after "=", and the stored auth string contains "135". The number is the value
                // of the first "&" segment, so "a=12&b=3" gives "12". "a&b=1" and "a=&b=1" are rejected.
                if (scanResult.contains("=")&&scanResult.contains("&") && scanResult.split("&")[0].split("=").length > 1 && auth.contains("135")) {
                    carNumber = getIntent().getExtras().getString("qr_scan_result").split("&")[0].split("=")[1];
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("帐篷编号不合法");

                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                             finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                             finish();
                        }
                    });
                    builder.create().show();
                }
            } else if (getIntent().getExtras().get("carNum")!=null) {
                carNumber = (String) getIntent().getExtras().get("carNum");
            }
        }
        loadDetail();
    }

    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        bicycleApi = new BicycleManagePresenter();
        // The activity itself is passed as the timeout listener, so onTimeout below is the
        // handler.
        loadingDialog = TimeoutProgressDialog.create(this, 30*1000L, this);
        // Sets the tent icon, hides the capacity row and the divider view, and retitles the two
        // price labels.
        iv_icon.setImageResource(R.mipmap.tent_circle);
        rl_MaximumCapacity.setVisibility(View.GONE);
        tv_boat_exercisePrice.setText("续租价");
        tv_boat_initiatePrice.setText("起租价");
        view_boat_exercisePrice.setVisibility(View.GONE);
    }

    /**
     * Left empty, so the detail is loaded once from initData and reloadData does not refresh it.
     */
    @Override
    protected  void reloadData() {

    }

    BicycleDetailObserver.BicycleDetailCallback detailCallback = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onError(String error) {
            if (!TextUtils.isEmpty(error)) {
                showMessage(error);
            }
        }

        @Override
        public void onSuccess(BicycleDetailInfo bicycleInfo) {
            // Code 1 with data fills the screen, code 1 without data shows a not-found message,
            // and any other code shows the server message.
            if (bicycleInfo.getCode()==1) {
                if (bicycleInfo.getData() != null) {

                    // The status and end-order requests send this id, even when the screen was
                    // opened by tent number.
                    carId = bicycleInfo.getData().getId();
                    et_boat_pledge.setText(bicycleInfo.getData().getDeposit() + "元");
                    tv_manager_boat_detail_carNum.setText("帐篷编号:" + bicycleInfo.getData().getLicense_plate());
                    tv_boat_MaximumCapacity_Detail.setText(bicycleInfo.getData().getLimit_number() + "人/辆");

                    long startTime = bicycleInfo.getData().getStart_time();

                    //多价格
                    String type = bicycleInfo.getData().getBilling_type();
                    Log.e("type",""+type);
                    // Billing type "2" shows the start price per start_time minutes and the unit
                    // price per unit_time minutes. For example, a start price of 5 with start_time
                    // 30 gives 5元/30分钟. Type "3" hides the running-price row and puts the one-time
                    // price in the start row. Any other value, null included, hides both rows.
                    if (type!=null&&"2".equals(type)) {
                        et_boat_initiatePrice.setText(bicycleInfo.getData().getStart_price()+"元/"+startTime+"分钟");
                        et_boat_exercisePrice.setText(bicycleInfo.getData().getUnit_price()+"元/"+bicycleInfo.getData().getUnit_time()+"分钟");
                    }else if (type!=null&&"3".equals(type)) {

                        rl_travelingPrice.setVisibility(View.GONE);
                        et_boat_initiatePrice.setText(bicycleInfo.getData().getOnce_price()+"元/次");
                    } else {

                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }


                    // The listed or unlisted label is written first and may be overwritten below
                    // when car_status is "1". Usage time and estimated cost are hidden here, so
                    // they reappear only for an in-use tent with a nonzero duration.
                    if (bicycleInfo.getData().getIs_shelves().equals("1")) {
                        tv_boat_status_detail.setText("已上架");
                    } else {
                        tv_boat_status_detail.setText("已下架");
                    }                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    tv_manager_boat_useTime.setVisibility(View.GONE);
                    tv_manager_boat_pre_money.setVisibility(View.GONE);

                    if (bicycleInfo.getData().getCar_status().equals("1")) {
                        tv_boat_status_detail.setText("使用中");
                        tv_boat_status_detail.setTextColor(getResources().getColor(R.color.map_red));

                        // A duration of 0 keeps the time and cost hidden even though the status
                        // reads in use.
                        long timeStart = bicycleInfo.getData().getOrderWhenLong();
                        if (timeStart!=0){
                            // format the duration as h:m:s
                            StringBuilder sb = new StringBuilder();
                            Long l=null;
                            // The loop takes two base-60 fields off timeStart and prepends them,
                            // and the middle field gets a trailing colon. The remainder is then
                            // prepended with its own colon. For 3725 the loop yields 5, then "2:",
                            // leaving 1, so the text is 1:2:5. Fields are not zero-padded, and the
                            // leading part has no upper bound.
                            for(int i=2;i>0;i--){
                                l = timeStart%60;
                                sb.insert(0,l+((i%2==1)?":":""));timeStart = timeStart/60;
                            }
                            sb.insert(0,timeStart+":");
                            tv_manager_boat_useTime.setText(sb.toString());
                            tv_manager_boat_useTime.setTextColor(getResources().getColor(R.color.map_red));
                            tv_manager_boat_useTime.setVisibility(View.VISIBLE);
                            tv_manager_boat_pre_money.setText("预计费用:"+bicycleInfo.getData().getTotalMoney()+"元");
                            tv_manager_boat_pre_money.setTextColor(getResources().getColor(R.color.map_red));
                            tv_manager_boat_pre_money.setVisibility(View.VISIBLE);
                        }
                    }


                } else {
                    showMessage("没有该帐篷");
                }
            } else {
                showMessage(bicycleInfo.getMsg());
            }

        }

    };

    /**
     * A request goes out only when carId or carNumber is set, with carId preferred. The observer
     * is added to disposables either way.
     */
    void loadDetail() {
        BicycleDetailObserver observer = new BicycleDetailObserver();
        disposables.add(observer);
        observer.setCallback(detailCallback);
        if (carId!=null)
        bicycleApi.getBicycleDetail(token,carId,null,"7",observer);
        else if (carNumber!=null)
            bicycleApi.getBicycleDetail(token,null,carNumber,"7",observer);
    }


    /**
     * Only code 1 changes the label, and only when the data is "1" or "0"; other data values leave
     * it unchanged. Code -1 ends the session through SessionUtils, and any other code shows the
     * server message.
     */
    ResultObserver.ResultCallback statusCallback =new ResultObserver.ResultCallback() {
        @Override
        public void onError(String error) {
            if (!TextUtils.isEmpty(error)) {
                showMessage(error);

            }
        }

        @Override
        public void onSuccess(BaseResp resp) {
            if (resp.getCode() == 1) {
                if (resp.getData().equals("1")) {
                    tv_boat_status_detail.setText("已上架");
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showMessage("已上架");
                } else if (resp.getData().equals("0")) {
                    tv_boat_status_detail.setText("已下架");
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showMessage("已下架");
                }
            } else if (resp.getCode()==-1){
                SessionUtils.logoutWithToast(TentManagerDetailActivity.this);
            }else {
                showMessage(resp.getMsg());
            }
        }


    };

    /**
     * For code 1 and for any code other than -1, the dialog's only button closes this screen. Code
     * -1 logs out instead.
     */
    ActionResultObserver.ActionResultCallback endOrderCallback = new ActionResultObserver.ActionResultCallback() {

        @Override
        public void onError(String error) {
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // An empty message is still shown here; only null is skipped.
            if (error!=null) {
                showMessage(error);

            }
        }

        @Override
        public void onSuccess(BaseResp resp) {
            // This also clears the dialog shown when the end-order request started, as onError
            // does.
            if (loadingDialog!=null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (resp.getCode()==1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(TentManagerDetailActivity.this);
                builder.setTitle("订单已结束");

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            } else if (resp.getCode()==-1){
                SessionUtils.logoutWithToast(TentManagerDetailActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(TentManagerDetailActivity.this);
                builder.setTitle(resp.getMsg());

                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            }
        }


    };
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only shows a message; the pending request stays in disposables.
        showMessage("连接超时，请稍后再试");
    }


}
