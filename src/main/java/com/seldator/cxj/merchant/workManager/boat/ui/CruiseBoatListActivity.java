/*
 * Lists the boats of one site and opens a detail screen for the boat the user picks. initView
 * reads the site id from the launching intent and the saved token from preferences; initData
 * builds the presenter, the timeout dialog and an adapter over boatList. loadBoats blocks touches
 * on the list and requests the site's boats through boatPresenter; boatObserver then appends the
 * reply to boatList and unblocks touches. The list is cleared and reloaded on every onResume, so
 * returning from the detail screen shows the current data.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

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

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.AllBicyclePresenter;

import app.bicycle.contract.BicycleSearchContract;

public class CruiseBoatListActivity extends BaseActivity implements View.OnClickListener, BicycleSearchContract.BicycleSearchView, CruiseBoatAdapter.CarManageListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_boat_list)
    RecyclerView rcy_boat_list;
    /**
     * The adapter holds this same list instance, so it is cleared and filled in place and never
     * reassigned.
     */
    private List<AllBicycleInfo.DataBean> boatList = new ArrayList();
    CruiseBoatAdapter adapter;
    BicycleSearchContract.Presenter boatPresenter;
    TimeoutProgressDialog timeoutHelper;
    CompositeDisposable compositeDisposable;
    String token = null;
    /**
     * Stays null when the intent carries no extras, and is passed on as is to the presenter and
     * the detail screen.
     */
    String siteId = null;

    /**
     * Handles a boat list reply: it fills the list and re-enables touches only when the reply
     * succeeds.
     */
    AllBicycleObserver.AllBicycleCallback boatObserver = new AllBicycleObserver.AllBicycleCallback() {
        @Override
        public void onError(String errorMsg) {
            if (CruiseBoatListActivity.this.timeoutHelper != null && CruiseBoatListActivity.this.timeoutHelper.isShowing()) {
                CruiseBoatListActivity.this.timeoutHelper.dismiss();
            }
            CruiseBoatListActivity.this.rcy_boat_list.setOnTouchListener(null);
            // An empty or null message is ignored, so nothing is shown in that case.
            if (!TextUtils.isEmpty(errorMsg)) {
                CruiseBoatListActivity.this.showToast(errorMsg);
            }

        }

        @Override
        public void onSuccess(AllBicycleInfo allBicycleInfo) {
            // Dismissed before the code is checked, so every successful reply ends the progress
            // dialog.
            if (CruiseBoatListActivity.this.timeoutHelper != null && CruiseBoatListActivity.this.timeoutHelper.isShowing()) {
                CruiseBoatListActivity.this.timeoutHelper.dismiss();
            }

            // Only code 1 with non-null data fills the list and restores touches. Any other reply
            // shows the server's message and leaves the list ignoring touches until a later load
            // succeeds.
            if (allBicycleInfo.getCode() == 1 && null != allBicycleInfo.getData()) {
                CruiseBoatListActivity.this.boatList.addAll(allBicycleInfo.getData());
                CruiseBoatListActivity.this.adapter.notifyDataSetChanged();
                CruiseBoatListActivity.this.rcy_boat_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else {
                CruiseBoatListActivity.this.showToast(allBicycleInfo.getMsg());
            }

        }
    };

    /**
     * carId is passed through unchanged; the callers shown here pass null.
     */
    void loadBoats(String carId) {
        // Touches on the list are swallowed until the response arrives.
        this.rcy_boat_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        AllBicycleObserver observer = new AllBicycleObserver();
        this.compositeDisposable.add(observer);
        observer.setCallback(this.boatObserver);
        // Sends the cached token and site id, with "5" as the last value, passed as it stands.
        this.boatPresenter.getAllBicycleInfo(this.token, this.siteId, carId, "5", observer);
        if (null != this.timeoutHelper) {
            this.timeoutHelper.show();
        }

    }

    @Override
    public void onCarIdSelected(String carId) {
        // Passes the current siteId along with the picked carId to the detail screen.
        this.startActivity((new Intent(this, CruiseBoatManagerDetailActivity.class)).putExtra("carId", carId).putExtra("siteId", this.siteId));
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes pending requests before dismissing the dialog.
        this.compositeDisposable.dispose();
        if (this.timeoutHelper != null) {
            if (this.timeoutHelper.isShowing()) {
                this.timeoutHelper.dismiss();
            }

            this.timeoutHelper = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before loading so that the reply replaces the rows instead of adding to them.
        this.boatList.clear();
        this.adapter.notifyDataSetChanged();
        this.loadBoats(null);
    }

    @Override
    protected void initView() {
        this.tv_title.setText("站点管理");
        this.token = (String) SpUtils.getValue("token", "");
        if (this.getIntent().getExtras() != null) {
            // The "siteId" extra must be a String, or this cast throws.
            this.siteId = (String) this.getIntent().getExtras().get("siteId");
        }

    }

    @Override
    protected void initData() {
        this.compositeDisposable = new CompositeDisposable();
        this.timeoutHelper = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        this.boatPresenter = new AllBicyclePresenter();
        this.rcy_boat_list.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new CruiseBoatAdapter(this, this.boatList);
        this.rcy_boat_list.setAdapter(this.adapter);
        // Routes the adapter's selection to onCarIdSelected.
        this.adapter.setCarManageListener(this::onCarIdSelected);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onTimeout(TimeoutProgressDialog helper) {
        this.showToast("连接超时,请稍后再试");
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_list;
    }

    @Override
    public void onDataEmpty() {
    }
}
