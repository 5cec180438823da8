/*
 * Shows the bicycles of one site, whose id comes from the intent's "siteId" extra, and reloads
 * them on every resume. A row tap opens the detail screen, and a confirmed batch unlock sends one
 * request for the whole site. initViews reads the token and site id, and initListeners creates the
 * disposables, a progress dialog with a timeout, the presenter and an adapter over the shared cars
 * list. Both loadCars and the unlock register their observers in disposables, which onDestroy
 * disposes, and show the progress dialog. carListener and openListener dismiss that dialog when a
 * response succeeds or fails.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BiCycleListAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.CommandResultObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.AllBicyclePresenter;

import app.bicycle.contract.BicycleSearchContract;

/**
 * Also acts as the TimeoutListener handed to the progress dialog, so onTimeout runs when a request
 * outlasts it.
 */
public class BiCycleStationManagerActivity extends BaseActivity implements BicycleSearchContract.ApiListener, View.OnClickListener, BiCycleListAdapter.CarActionListener, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.rcy_bicycle_list)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;

    BicycleSearchContract.BikeApiCallback carPresenter;
    TimeoutProgressDialog progressDialog;
    CompositeDisposable disposables;
    BiCycleListAdapter carAdapter;
    /**
     * The adapter is built on this same list instance, so carListener only appends and notifies.
     */
    private List<AllBicycleInfo.DataBean> cars = new ArrayList<>();
    private String unusedToken = null;
    String token = null;
    /**
     * Stays null when the intent carries no extras, and is then passed to the presenter as null.
     */
    String siteId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_station_manager;
    }

    /**
     * carId goes through to the presenter unchanged; both callers here pass null. As in loading
     * the sites, the list ignores touches until carListener succeeds or fails.
     */
    void loadCars(String carId) {
        // block touches on the list until the bicycles have loaded
        this.rcy_bicycle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        AllBicycleObserver allBicycleObserver = new AllBicycleObserver();
        disposables.add(allBicycleObserver);
        allBicycleObserver.setCallback(this.carListener);
        carPresenter.getAllBicycleInfo(token,siteId,carId,"3",allBicycleObserver);
        // The dialog opens after the request starts and is dismissed in
        // carListener.onSuccess or carListener.onError.
        if (progressDialog != null) {
            this.progressDialog.show();
        }

    }

    /**
     * Any successful response closes the progress dialog. Code 1 with non-null data appends the
     * bicycles and restores touches; every other case, -1 included, only shows the server message.
     */
    AllBicycleObserver.AllBicycleCallback carListener = new AllBicycleObserver.AllBicycleCallback() {
        @Override
        public void onError (String msg){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            rcy_bicycle.setOnTouchListener(null);
            if(!TextUtils.isEmpty(msg)) {
                BiCycleStationManagerActivity.this.showToast(msg);
            }
        }

        @Override
        public void onSuccess (AllBicycleInfo allBicycle){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (allBicycle.getCode() == 1 && allBicycle.getData()!= null) {
                cars.addAll(allBicycle.getData());
                carAdapter.notifyDataSetChanged();
                // A listener that returns false lets touches reach the rows again.
                rcy_bicycle.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
            }else {
                BiCycleStationManagerActivity.this.showToast(allBicycle.getMsg());
            }

        }
    };

    @Override
    protected void reloadData() {
        // Clears first, because loadCars only appends.
        cars.clear();
        carAdapter.notifyDataSetChanged();
        loadCars(null);
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initViews() {
        tv_title.setText("站点管理");
        // Falls back to an empty string when no token is stored.
        this.token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            siteId = (String) getIntent().getExtras().get("siteId");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试");
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    protected void initListeners() {
        this.disposables = new CompositeDisposable();
        // Passes 30 * 1000L = 30000 as the dialog's timeout, with onTimeout as its listener.
        this.progressDialog = TimeoutProgressDialog.create(this, 30 * 1000L, this::onTimeout);
        this.carPresenter = new AllBicyclePresenter();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        carAdapter = new BiCycleListAdapter(this,cars);
        rcy_bicycle.setAdapter(carAdapter);
        rcy_bicycle.setEmptyView(tv_emptyText);
        // The method reference makes row taps call onCarAction below.
        carAdapter.setCarActionListener(this::onCarAction);

    }

    @Override
    public void onCarAction(String carId, String carNum ) {
        // Forwards the car id, the plate and this screen's siteId to BiCycleManagerDetailActivity.
        startActivity(new Intent(this,BiCycleManagerDetailActivity.class).putExtra("carId",carId).putExtra("carNum",carNum).putExtra("siteId",siteId));
    }

    @OnClick({R.id.iv_back,R.id.btn_openStationAllCar})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                return;
            case R.id.btn_openStationAllCar:// 批量开锁
                final AlertDialog.Builder builder= new AlertDialog.Builder(this);
                builder.setTitle("确认批量开锁");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // On confirm, a new CommandResultObserver is registered in disposables, the
                // site-wide request goes out with a null fourth argument, and the progress dialog
                // opens until openListener gets a response or an error.
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommandResultObserver openAll = new CommandResultObserver();
                        disposables.add(openAll);
                        openAll.setCallback(openListener);
                        carPresenter.editBicycleInfo(token,siteId,"3",null,openAll);

                        if (progressDialog != null) {
                            progressDialog.show();
                        }

                    }
                });
                builder.create().show();
                return;

            default:
        }
    }

    /**
     * Errors close the dialog, are logged and shown. On success the dialog is closed; code 1 shows a success toast, -1
     * logs out through SessionUtils, and any other code shows the server message.
     */
    CommandResultObserver.CommandResultCallback openListener = new CommandResultObserver.CommandResultCallback() {
        @Override
        public void onError (String msg){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if(msg != null) {
                Log.e("error:", msg);
                BiCycleStationManagerActivity.this.showToast(msg);
            }
        }

        @Override
        public void onSuccess (BaseResp baseResp){
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (baseResp.getCode() == 1) {
                BiCycleStationManagerActivity.this.showToast("批量开锁成功");
            }else if (baseResp.getCode() == -1) {
                SessionUtils.logoutWithToast(BiCycleStationManagerActivity.this);
            }else {
                BiCycleStationManagerActivity.this.showToast(baseResp.getMsg());
            }
        }
    };

    /**
     * Reloads each time the screen returns, for example after the detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cars.clear();
        carAdapter.notifyDataSetChanged();
        loadCars(null);
    }


    /**
     * Disposes pending observers, then closes a still-showing dialog so it is not left on a
     * finished window, and drops the reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }


}
