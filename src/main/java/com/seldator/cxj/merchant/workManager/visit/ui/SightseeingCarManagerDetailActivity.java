/*
 * Screen that shows one sightseeing car's number and up or down state and lets the user switch it.
 * initView reads carId, carStatus and carNum from the launching intent and paints the status text
 * and the two buttons; initData creates the timeout dialog, the presenter, the disposable
 * container and reads the token, all of which onClick needs. A press on the down or up button
 * sends status "0" or "1" through the presenter with a ResponseDataObserver tagged with the same
 * status. statusCallback then dismisses the dialog and repaints the screen from that tag, and
 * onDestroy disposes every observer added along the way.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.presenter.ResponsePresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.ResponseDataObserver;

import app.contract.TicketStatusContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class SightseeingCarManagerDetailActivity extends BaseActivity implements View.OnClickListener, TicketStatusContract.TicketStatusView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_visit_manager_detail_carNum)
    TextView tv_carNum;
    @BindView(R.id.tv_visit_car_status_detail)
    TextView tv_carStatus;
    @BindView(R.id.btn_visit_manager_car_down)
    Button btn_car_down;
    @BindView(R.id.btn_visit_manager_car_up)
    Button btn_car_up;
    /**
     * Each field below is package-private so the generated binding and this class can share them;
     * carId stays null when the intent has no extras.
     */
    TicketStatusContract.TicketStatusPresenter presenter;
    CompositeDisposable disposables;
    String token;
    Long carId;
    String carStatus;
    String carNum;
    //加载圈
    TimeoutProgressDialog loadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sightseeing_car_manager_detail;
    }

    @Override
    protected void initView() {
        tv_title.setText("\u8f66\u8f86\u7ba1\u7406");
        // With no extras, the views keep their layout defaults and carId, carStatus and carNum
        // stay null.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            carId = (Long) bundle.get("carId");
            carStatus = (String) bundle.get("carStatus");
            carNum = (String) bundle.get("carNum");
            //0：下线，1：上线
            if (carStatus.equals("0")) {
                tv_carStatus.setTextColor(getResources().getColor(R.color.text_999));
                tv_carStatus.setText("\u5df2\u4e0b\u7ebf");
                tv_carStatus.setTextColor(getResources().getColor(R.color.text_999));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_downward_grey_24dp);
                // setCompoundDrawables draws the drawable with whatever bounds it already has, so
                // bounds are set to the drawable's minimum size first; without this the icon would
                // not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // The second argument places the icon above the button text.
                btn_car_down.setCompoundDrawables(null, drawable, null, null);

                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_red_24dp);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                btn_car_down.setTextColor(getResources().getColor(R.color.text_999));
                btn_car_up.setTextColor(getResources().getColor(R.color.map_red));
                btn_car_down.setClickable(false);
                btn_car_up.setClickable(true);
            } else if (carStatus.equals("1")) {
                tv_carStatus.setTextColor(getResources().getColor(R.color.map_red));
                tv_carStatus.setText("\u5df2\u4e0a\u7ebf");
                tv_carStatus.setTextColor(getResources().getColor(R.color.map_red));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_downward_red_24dp);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btn_car_down.setCompoundDrawables(null, drawable, null, null);

                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_grey_24dp);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                btn_car_down.setTextColor(getResources().getColor(R.color.map_red));
                btn_car_up.setTextColor(getResources().getColor(R.color.text_999));
                btn_car_down.setClickable(true);
                btn_car_up.setClickable(false);
            }
            tv_carNum.setText(carNum);
        }
    }

    @Override
    protected void initData() {
        // The activity itself is passed as the TimeoutListener, so onTimeout below is the method
        // that reacts to the 30000L timeout.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this);
        presenter = new ResponsePresenter(this);
        disposables = new CompositeDisposable();
        // Falls back to "" when no token is stored; the value is sent unchanged with each status
        // update.
        token = (String) SpUtils.getValue("token", "");
    }

    @Override
    protected void initListener() {
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_checkGPS, R.id.btn_visit_manager_car_down, R.id.btn_visit_manager_car_up})
    public void onClick(View v) {
        // A new map is built on every click, but only the two status cases fill it.
        HashMap<String, Object> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_checkGPS:
                // carId is passed on as an extra even when it is null.
                startActivity(new Intent(SightseeingCarManagerDetailActivity.this, CheckGPSActivity.class).putExtra("carId", carId));
                break;
            case R.id.btn_visit_manager_car_down:
                map.put("id", carId);
                //下线
                map.put("status", "0");
                // The observer carries the requested status, because the callback receives it back
                // and uses it to decide which state to paint; adding it to disposables lets
                // onDestroy dispose it.
                final ResponseDataObserver observerDown = new ResponseDataObserver("0");
                observerDown.setListener(statusCallback);
                disposables.add(observerDown);
                presenter.updateCarStatus(token, map, observerDown);
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                break;
            case R.id.btn_visit_manager_car_up:
                map.put("id", carId);
                //上线
                map.put("status", "1");
                final ResponseDataObserver observerUp = new ResponseDataObserver("1");
                observerUp.setListener(statusCallback);
                disposables.add(observerUp);
                presenter.updateCarStatus(token, map, observerUp);
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                break;
        }
    }

    /**
     * One listener serves both buttons; it is created as a field initializer, so it already exists
     * when onClick first registers it.
     */
    ResponseDataObserver.ResponseDataListener statusCallback = new ResponseDataObserver.ResponseDataListener() {
        @Override
        public void onSuccess(ResponseData datas, String status) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Code 1 repaints the screen for the requested status, code -1 logs the user out, and
            // any other code shows the server message. For example, after a successful "0"
            // request, the down button is grey and unclickable and the up button red and
            // clickable, the same look initView gives a car that starts at "0".
            if (datas.getCode() == 1) {
                if (status.equals("0")) {
                    //下线
                    showToast("\u4e0b\u7ebf\u6210\u529f");
                    tv_carStatus.setText("\u5df2\u4e0b\u7ebf");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.text_999));

                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_downward_grey_24dp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btn_car_down.setCompoundDrawables(null, drawable, null, null);

                    Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_red_24dp);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                    btn_car_down.setTextColor(getResources().getColor(R.color.text_999));
                    btn_car_up.setTextColor(getResources().getColor(R.color.map_red));
                    btn_car_down.setClickable(false);
                    btn_car_up.setClickable(true);
                } else if (status.equals("1")) {
                    //上线
                    showToast("\u4e0a\u7ebf\u6210\u529f");
                    tv_carStatus.setText("\u5df2\u4e0a\u7ebf");
                    tv_carStatus.setTextColor(getResources().getColor(R.color.map_red));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_downward_red_24dp);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    btn_car_down.setCompoundDrawables(null, drawable, null, null);

                    Drawable drawable1 = getResources().getDrawable(R.drawable.ic_arrow_upward_grey_24dp);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    btn_car_up.setCompoundDrawables(null, drawable1, null, null);
                    btn_car_down.setTextColor(getResources().getColor(R.color.map_red));
                    btn_car_up.setTextColor(getResources().getColor(R.color.text_999));
                    btn_car_down.setClickable(true);
                    btn_car_up.setClickable(false);
                }
            } else if (datas.getCode() == -1) {
                // SessionUtils.logoutWithToast receives this activity as its context.
                SessionUtils.logoutWithToast(SightseeingCarManagerDetailActivity.this);
            } else {
                showToast(datas.getMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            // A null failure message shows nothing; the loading dialog is dismissed either way.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (msg != null)
                showToast(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer that onClick added, whichever status it carried.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Clearing the field makes the null checks in the callbacks skip the dialog from now
            // on.
            loadingDialog = null;
        }
    }

    /**
     * This and the other empty view methods are left blank; loading feedback for status changes
     * comes from loadingDialog in onClick instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only a toast is shown here; the pending request and its observer are left as they are.
        showToast("\u8fde\u63a5\u8d85\u65f6.....");
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onMessage(String message) {

    }
}
