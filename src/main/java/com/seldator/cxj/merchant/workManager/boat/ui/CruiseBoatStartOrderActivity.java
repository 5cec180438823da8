/*
 * Loads a boat order by its number, shows its number and deposit, and then starts it against a
 * boat number the user types. initData picks the order number from the intent and calls
 * queryOrder, which needs the token, disposables, dialog and presenter set in initViews, so
 * initViews must run first. A successful query stores orderId, and the start button later sends it
 * to startOrder together with the boat number. Each request adds its observer to the shared
 * CompositeDisposable, which onDestroy disposes, and shows the loading dialog that the success
 * callbacks dismiss.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.boat.data.CrashOrderInfo;
import com.seldator.cxj.merchant.workManager.boat.presenter.observer.BaseRespObserver;
import com.seldator.cxj.merchant.workManager.boat.presenter.observer.CrashOrderObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import app.boat.contract.CrashOrderContract;
import app.boat.presenter.BoatOrderPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Results come through the two callback fields below, so every OrderView method here has an empty
 * body.
 */
public class CruiseBoatStartOrderActivity extends BaseActivity implements View.OnClickListener, CrashOrderContract.OrderView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.et_crash_order_boat_number)
    EditText et_boatNum;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_boat_crash_order_number)
    TextView tv_orderNum;
    @BindView(R.id.tv_boat_crash_order_pre_pay)
    TextView tv_prePay;


    CompositeDisposable disposables;
    CrashOrderContract.Presenter presenter;

    /**
     * Read from SpUtils in initViews, with an empty string as the default, and sent with both the
     * query and the start request.
     */
    String token = null;
    /**
     * Set only when a query succeeds with data, and passed to startOrder exactly as it is, so it
     * stays null until that happens.
     */
    String orderId;

    /**
     * Set to null in onDestroy, so the null checks in the callbacks skip a dialog that has already
     * been released.
     */
    TimeoutProgressDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_start_order;
    }

    @Override
    protected void initData() {
        tv_title.setText("手动开单");
        if (getIntent().getExtras() != null) {


            // A "qr_scan_result" extra takes precedence. An "orderNum" extra is used only when no
            // scan result is present, and it is cast to String.
            if (getIntent().getExtras().getString("qr_scan_result") != null) {
                queryOrder(getIntent().getExtras().getString("qr_scan_result"));
            } else if (getIntent().getExtras().get("orderNum") != null) {
                queryOrder((String) getIntent().getExtras().get("orderNum"));
            }

        }
    }

    @Override
    protected void initViews() {
        token = (String) SpUtils.getValue("token", "");
        disposables = new CompositeDisposable();
        // 30000L ms is 30 s, after which onTimeout runs.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        presenter = new BoatOrderPresenter();
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer that queryOrder and startOrder added to the set.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_boat_crash_order_start})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_boat_crash_order_start:

                String boatNum = et_boatNum.getText().toString();

                // Empty input only shows the prompt, and no request is sent.
                if (TextUtils.isEmpty(boatNum)) {
                    showMessage("请输入游船编号");
                    return;
                }

                // Boats of this scenic area are numbered with a fixed prefix
                if ("44bc760c1f4947d3843bd3bba104be0a".equals((String) SpUtils.getValue("scenicId", ""))) {
                    // With the matching scenicId, the input "a12" is sent as "ZSGYa12" with its
                    // case kept. Any other scenic area sends it as "A12".
                    startOrder("ZSGY" + boatNum);
                } else {
                    startOrder(boatNum.toUpperCase());
                }

                break;
        }

    }



    CrashOrderObserver.CrashOrderCallback crashOrderCallback = new CrashOrderObserver.CrashOrderCallback() {
        @Override
        public void onSuccess(CrashOrderInfo info) {

            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // A code of 1 with data fills the screen. A code of 1 with null data means the order
            // was not found, and the dialog finishes the activity on confirm. Any other code shows
            // the server's message.
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    tv_orderNum.setText(info.getData().getOrder_number());
                    // The deposit is shown with the 元 unit appended.
                    tv_prePay.setText(info.getData().getDeposit() + "元");
                    orderId = info.getData().getId();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatStartOrderActivity.this);
                    builder.setTitle("未找到订单");
                    builder.setMessage("订单号有误,请重试");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    builder.create().show();
                }
            } else {
                showMessage(info.getMsg());
            }


        }

        @Override
        public void onFailure(String message) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            showMessage(message);
        }
    };

    /**
     * The observer is registered before the request is made, so onDestroy can dispose it even
     * while the request is in flight.
     */
    void queryOrder(String orderNum) {
        CrashOrderObserver observer = new CrashOrderObserver();
        disposables.add(observer);

        observer.setCallback(crashOrderCallback);

        presenter.queryCrashOrder(token, orderNum, observer);

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }


    BaseRespObserver.BaseRespCallback startOrderCallback = new BaseRespObserver.BaseRespCallback() {
        @Override
        public void onSuccess(BaseResp resp) {

            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            // Codes 1 and 0 both open showMessageDialog, so confirming closes the screen. Any
            // other code shows nothing once the loading dialog is gone.
            if (resp.getCode() == 1) {
               showMessageDialog("订单开启成功，已开始计时");
            } else if (resp.getCode() == 0) {
                showMessageDialog(resp.getMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            showMessage(message);
        }
    };

    void startOrder(String boatNum) {
        BaseRespObserver observer = new BaseRespObserver();
        disposables.add(observer);

        observer.setCallback(startOrderCallback);

        presenter.startCrashOrder(token, orderId, boatNum, observer);

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Used for both the success and the error outcome of startOrder, and its confirm button always
     * finishes the activity.
     */
    void showMessageDialog(String msg){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
    }




    /**
     * Only shows a retry message. Nothing is sent again automatically.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请重试");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onFinish() {

    }
}
