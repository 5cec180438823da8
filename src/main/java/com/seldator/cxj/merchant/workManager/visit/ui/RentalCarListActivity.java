/*
 * Lists the vehicles of the site named by the "siteId" extra and opens a detail screen for a
 * chosen one. initView builds the presenter, loader, disposal container and the adapter over cars;
 * initData reads the token and site id; onResume then clears and reloads, so the list refreshes on
 * first start and on every return to this screen. While a load is pending the list swallows all
 * touches, and the callback restores normal touch handling.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleObserver;
import com.seldator.cxj.merchant.workManager.boat.adapter.CruiseBoatAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.RentalListAdapter;

import app.bicycle.presenter.AllBicyclePresenter;
import app.bicycle.contract.BicycleSearchContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RentalCarListActivity extends BaseActivity implements View.OnClickListener, BicycleSearchContract.ApiListener, CruiseBoatAdapter.CarManageListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_bicycle_list)
    RecyclerView rcy_rentalCar_list;

    /**
     * The adapter holds this same list, so it is cleared and appended in place.
     */
    private List<AllBicycleInfo.DataBean> cars = new ArrayList<>();
    RentalListAdapter rentalListAdapter;

    CompositeDisposable compositeDisposable;
    TimeoutProgressDialog timeoutLoader;
    /**
     * Typed as the callback interface but backed by the AllBicyclePresenter created in initView.
     */
    BicycleSearchContract.BikeApiCallback rentalCarPresenter;

    String token = null;
    /**
     * Stays null when the intent has no extras, and is then passed as null to the request and to
     * the detail screen.
     */
    String siteId = null;

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * imei is passed straight to the request; onResume passes null.
     */
    void loadCars(String imei) {
        // Block touches on the list until the data has arrived
        rcy_rentalCar_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        AllBicycleObserver listObserver = new AllBicycleObserver();
        // Added to compositeDisposable so onDestroy cancels a load still in flight.
        compositeDisposable.add(listObserver);
        listObserver.setCallback(listCallback);
        rentalCarPresenter.getAllBicycleInfo(token, siteId, imei, "10", listObserver);
        // Shown after the request is issued and dismissed by either branch of listCallback.
        if (null != timeoutLoader) timeoutLoader.show();
    }

    AllBicycleObserver.AllBicycleCallback listCallback = new AllBicycleObserver.AllBicycleCallback() {
        @Override
        public void onSuccess(AllBicycleInfo info) {
            if ((null != timeoutLoader) && timeoutLoader.isShowing()) {
                timeoutLoader.dismiss();
            }
            // Only code 1 with non-null data appends rows and unlocks the list; otherwise the
            // server message is shown.
            if (info.getCode() == 1 && null != info.getData()) {
                cars.addAll(info.getData());
                rentalListAdapter.notifyDataSetChanged();
                // A listener returning false hands touches back to the list's normal scrolling and
                // item clicks.
                rcy_rentalCar_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else showMessage(info.getMsg());
        }

        @Override
        public void onError(String msg) {
            // A null or empty error message is ignored; the loader closes and the list unlocks here.
            if ((null != timeoutLoader) && timeoutLoader.isShowing()) {
                timeoutLoader.dismiss();
            }
            // Removing the listener has the same effect as one returning false.
            rcy_rentalCar_list.setOnTouchListener(null);
            if (!TextUtils.isEmpty(msg)) showMessage(msg);
        }
    };

    @Override
    public void onCarIdSelected(String carId) {
        // siteId travels along with the car id so the detail screen receives both.
        startActivity(new Intent(this, RentalCarManagerDetailActivity.class).putExtra("carId", carId).putExtra("siteId", siteId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing first stops pending callbacks before the loader reference goes away.
        compositeDisposable.dispose();
        if (null != timeoutLoader) {
            if (timeoutLoader.isShowing()) timeoutLoader.dismiss();
            timeoutLoader = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears and loads again.
        cars.clear();
        // Notifying right after clearing empties the visible list before loadCars blocks touches
        // and starts the request.
        rentalListAdapter.notifyDataSetChanged();
        loadCars(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_station_manager;
    }

    @Override
    protected void initData() {
        tv_title.setText("站点管理");
        // Read once here; the default is an empty string when no token is stored.
        token = (String) SpUtils.getValue("token", "");
        if (null != getIntent().getExtras()) siteId = (String) getIntent().getExtras().get("siteId");
    }

    @Override
    protected void initView() {
        compositeDisposable = new CompositeDisposable();
        // 30000L is the limit in milliseconds, after which onTimeout shows its message.
        timeoutLoader = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        rentalCarPresenter = new AllBicyclePresenter();
        rcy_rentalCar_list.setLayoutManager(new LinearLayoutManager(this));
        rentalListAdapter = new RentalListAdapter(this, cars);
        rcy_rentalCar_list.setAdapter(rentalListAdapter);
        // The adapter reports a chosen car id through onCarIdSelected.
        rentalListAdapter.setListener(this::onCarIdSelected);
    }

    /**
     * The contract's loading and result hooks are left empty; this screen reports through
     * listCallback and timeoutLoader.
     */
    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请稍后再试");
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onComplete() {

    }
}
