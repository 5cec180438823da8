/*
 * Shows one boat's details and lets the operator list it, unlist it or end its current order.
 * initView picks a boat id, a scanned code or a boat number from the launch intent and calls
 * loadBoatDetail. The reply reaches detailCallback, which fills the views and saves the returned
 * id in carId. Each button in onClick opens a confirm dialog, and confirming sends a presenter
 * request through a new observer wired to shelfCallback or endOrderCallback. initPresenter must
 * run before initView, because the requests need the presenter, disposables and loading dialog it
 * creates, and onDestroy disposes every observer.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleDetailInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ActionResultObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleDetailObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.ResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import app.bicycle.contract.BicycleContract;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleManagePresenter;

/**
 * The BicycleContract.View methods are left empty; all request results arrive through the observer
 * callbacks held in the fields below.
 */
public class CruiseBoatManagerDetailActivity extends BaseActivity implements View.OnClickListener, BicycleContract.View, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_manager_boat_detail_carNum)
    TextView tv_manager_boat_detail_carNum;//游船编号
    @BindView(R.id.tv_boat_status_detail)
    TextView tv_boat_status_detail;
    @BindView(R.id.tv_manager_boat_useTime)
    TextView tv_manager_boat_useTime;
    @BindView(R.id.tv_manager_boat_pre_money)
    TextView tv_manager_boat_pre_money;

    @BindView(R.id.et_boat_pledge)
    TextView et_boat_pledge;//押金

    @BindView(R.id.et_boat_initiatePrice)
    TextView et_boat_initiatePrice;//起步价

    @BindView(R.id.et_boat_exercisePrice)
    TextView et_boat_exercisePrice; //运动时收费

    @BindView(R.id.tv_boat_MaximumCapacity_Detail)
    TextView tv_boat_MaximumCapacity_Detail;

    @BindView(R.id.rl_travelingPrice)
    RelativeLayout rl_travelingPrice;

    @BindView(R.id.rl_startPrice)
    RelativeLayout rl_startPrice;


    /**
     * Set from the intent or overwritten by a successful detail load; the shelf and end-order
     * requests send only this id, so they carry null until one of those has happened.
     */
    String carId = null; //游船ID
    /**
     * Used only to look the boat up when no carId was given.
     */
    String carNum=null; // 游船编号
    /**
     * Read from preferences in initView, defaulting to "", and sent with every presenter request.
     */
    String token = null;
    BicycleContract.Presenter presenter;
    /**
     * Collects every observer this screen creates so onDestroy can cancel them all at once.
     */
    CompositeDisposable disposables;
    private TimeoutProgressDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_manager_detail;
    }

    @Override
    protected void initPresenter() {
        disposables = new CompositeDisposable();
        presenter = new BicycleManagePresenter();

        // 30 * 1000 gives a 30000 ms timeout, after which onTimeout is called on this activity.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000, this);
    }

    @Override
    protected void initView() {
        tv_title.setText("游船管理");
        // The token must be read before loadBoatDetail at the end of this method, which sends it.
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            // The three sources are tried in this order, so an intent carrying both carId and
            // carNum is looked up by carId.
            if (getIntent().getExtras().get("carId") != null) { //1. 按游船ID查询
                carId = (String) getIntent().getExtras().get("carId");
            } else if(getIntent().getExtras().getString("qr_scan_result") != null) { //2. 扫码传递的游船编号
                String qr_result = getIntent().getExtras().getString("qr_scan_result");
                String auth = (String) SpUtils.getValue("auth","");
                // A scan is accepted only if it holds both '=' and '&', the stored auth string
                // contains "58", and the first '&' segment has text after its '='; for "no=&x=1"
                // the first segment splits into one part and the dialog is shown.
                if (qr_result.contains("=") && qr_result.contains("&")&&auth.contains("58")
                        && qr_result.split("&")[0].split("=").length > 1) {
                    // Takes the value of the first key=value pair. For "no=A12&x=1" this yields
                    // "A12". A first segment with nothing after '=' gets the dialog instead.
                    carNum = getIntent().getExtras().getString("qr_scan_result").split("&")[0].split("=")[1];
                }else {
                    // Both dialog buttons close the screen, since there is no boat to show.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("游船号不合法");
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
            }else if(getIntent().getExtras().get("carNum") != null){ //3. 按游船编号查询
                carNum = (String) getIntent().getExtras().get("carNum");
            }
        }
        // Called for every branch; if neither carId nor carNum was set, loadBoatDetail sends no
        // request and the views keep their layout defaults.
        loadBoatDetail();
    }

    @Override
    protected void initListener() {

    }
    /**
     * status is "1" to list and "0" to unlist, as passed by the confirm dialogs in onClick; the
     * reply goes to shelfCallback.
     */
    void updateShelfStatus(String status) { //上架/下架
        ResultObserver updateShelfObserver = new ResultObserver();
        // Adding the observer before the request starts lets onDestroy cancel it even while it is
        // still pending.
        disposables.add(updateShelfObserver);
        updateShelfObserver.setCallback(shelfCallback);

        presenter.bindBicycle(token, status, carId, updateShelfObserver);
    }


    void loadBoatDetail() {
        BicycleDetailObserver boatDetail = new BicycleDetailObserver();
        disposables.add(boatDetail);
        boatDetail.setCallback(detailCallback);
        // carId wins when both are set; the fourth argument is always the string "5" built by
        // concatenation.
        if(carId!=null) presenter.getBicycleDetail(token, carId, null, 5 + "", boatDetail);
        else if(carNum!=null)presenter.getBicycleDetail(token, null, carNum, 5+"", boatDetail);
    }



    /**
     * Fills the detail views from the lookup reply; unlike the other callbacks it shows the
     * message for every code other than 1 and does not log out on -1.
     */
    BicycleDetailObserver.BicycleDetailCallback detailCallback = new BicycleDetailObserver.BicycleDetailCallback() {
        @Override
        public void onError(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        @Override
        public void onSuccess(BicycleDetailInfo data) {
            if (data.getCode()==1) {
                if (data.getData() != null) {
                    // Storing the id here lets a screen opened by carNum or by scan send the shelf
                    // and end-order requests, which need the id.
                    carId=data.getData().getId(); //保存游船ID
                    et_boat_pledge.setText(data.getData().getDeposit() + "元");
                    tv_manager_boat_detail_carNum.setText("游船号:" + data.getData().getLicense_plate());
                    tv_boat_MaximumCapacity_Detail.setText(data.getData().getLimit_number()+"人/辆");
                    long startTime = data.getData().getStart_time();
                    String type = data.getData().getBilling_type();
                    Log.e("type",type+"");
                    // Billing type "2" shows both price rows: for start_price 5 and start_time 30
                    // the start row reads "5元/30分钟". The type!=null check is covered by
                    // "2".equals(type), which is false for null.
                    if (type!=null&&"2".equals(type)) { //按时计费
                        et_boat_initiatePrice.setText(data.getData().getStart_price() + "元/" + startTime + "分钟");
                        et_boat_exercisePrice.setText(data.getData().getUnit_price() + "元/" + data.getData().getUnit_time() + "分钟");
                    } else if(type!=null&&"3".equals(type)) { //按次计费
                        rl_travelingPrice.setVisibility(View.GONE);
                        et_boat_initiatePrice.setText(data.getData().getOnce_price() + "元/次");
                    }else{
                        rl_travelingPrice.setVisibility(View.GONE);
                        rl_startPrice.setVisibility(View.GONE);
                    }

                    if (data.getData().getIs_shelves().equals("1")) {
                        tv_boat_status_detail.setText("已上架");
                    } else {
                        tv_boat_status_detail.setText("已下架");
                    }
                    // The status colour is reset to the normal text colour and the time and fee
                    // rows hidden before the in-use check, which may turn them red and show them
                    // again.
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    tv_manager_boat_useTime.setVisibility(View.GONE);
                    tv_manager_boat_pre_money.setVisibility(View.GONE);
                    // car_status "1" overrides the listed/unlisted text set just above with the
                    // in-use text.
                    if (data.getData().getCar_status().equals("1")) {
                        tv_boat_status_detail.setText("使用中");
                        tv_boat_status_detail.setTextColor(getResources().getColor(R.color.map_red));
                        long time = data.getData().getOrderWhenLong();
                        StringBuilder stringBuilder = new StringBuilder();
                        // A zero duration leaves the time and fee rows hidden even while the boat
                        // is in use.
                        if (time != 0) {
                            //最大到时
                            for (int i = 2; i > 0; i--) {
                                stringBuilder.insert(0, time % 60 + (i % 2 == 1 ? ":" : ""));
                                time = time / 60;
                            }
                            stringBuilder.insert(0, time + ":");

                            tv_manager_boat_useTime.setText(stringBuilder.toString());
                            tv_manager_boat_useTime.setTextColor(getResources().getColor(R.color.map_red));
                            tv_manager_boat_useTime.setVisibility(View.VISIBLE);

                            tv_manager_boat_pre_money.setText("预计费用:" + data.getData().getTotalMoney() + "元");
                            tv_manager_boat_pre_money.setTextColor(getResources().getColor(R.color.map_red));
                            tv_manager_boat_pre_money.setVisibility(View.VISIBLE);

                        }
                    }
                }else{
                    showToast("没有该游船");
                }

            } else {
                showToast(data.getMsg());
            }
        }
    };
    /**
     * Disposing stops pending requests from calling back into a destroyed screen, and a dialog
     * still showing is dismissed before the reference is dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onComplete() {

    }

    ResultObserver.ResultCallback shelfCallback = new ResultObserver.ResultCallback() {
        @Override
        public void onError(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

        // Only a data value of "1" or "0" changes the status text; with any other value the code-1
        // reply changes nothing on screen.
        @Override
        public void onSuccess(BaseResp data) {
            if (data.getCode() == 1) {
                if (data.getData().equals("1")) {
                    tv_boat_status_detail.setText("已上架");
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showToast("已上架");
                } else if (data.getData().equals("0")) {
                    tv_boat_status_detail.setText("已下架");
                    tv_boat_status_detail.setTextColor(getResources().getColor(R.color.text_333));
                    showToast("已下架");
                }
            }else if(data.getCode()==-1){
                SessionUtils.logoutWithToast(CruiseBoatManagerDetailActivity.this);
            } else {
                showToast(data.getMsg());
            }
        }
    };

    //结束订单回调
    ActionResultObserver.ActionResultCallback endOrderCallback = new ActionResultObserver.ActionResultCallback() {
        @Override
        public void onSuccess(BaseResp data) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // On success the screen closes only after the user confirms the dialog.
            if (data.getCode() == 1) { //成功状态

                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatManagerDetailActivity.this);
                builder.setTitle("订单已结束");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            }else if(data.getCode()==-1){
                SessionUtils.logoutWithToast(CruiseBoatManagerDetailActivity.this);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatManagerDetailActivity.this);
                builder.setTitle(data.getMsg());
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onError(String error) {
            // On a network error the loading dialog is dismissed and a toast appears.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A null error only dismisses the dialog; an empty string is still shown as a toast.
            if (error != null) {
                showToast(error);
            }
        }
    };

    /**
     * Only shows a toast; this method does not dismiss the dialog itself.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请稍后再试");
    }


    @Override
    @OnClick({R.id.iv_back, R.id.btn_manager_boat_up, R.id.btn_manager_boat_down, R.id.btn_manager_boat_endOrder})
    public void onClick(View view) {
        // Every action except back is guarded by a confirm dialog whose cancel button does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_manager_boat_up:
                AlertDialog.Builder upbuilder = new AlertDialog.Builder(this);
                upbuilder.setTitle("确认上架");
                upbuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateShelfStatus("1");
                    }
                });
                upbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                upbuilder.create().show();
                break;
            case R.id.btn_manager_boat_down:
                AlertDialog.Builder downbuilder = new AlertDialog.Builder(this);
                downbuilder.setTitle("确认下架");
                downbuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateShelfStatus("0");
                    }
                });
                downbuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                downbuilder.create().show();
                break;
            case R.id.btn_manager_boat_endOrder:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认结束订单");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActionResultObserver resultObserver = new ActionResultObserver();
                        disposables.add(resultObserver);
                        resultObserver.setCallback(endOrderCallback);
                        // The order is ended by carId alone, with null as the third argument; the
                        // loading dialog is shown after the request is sent and is dismissed by
                        // endOrderCallback.
                        presenter.updateBicycleState(token, carId, null, resultObserver);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }
}
