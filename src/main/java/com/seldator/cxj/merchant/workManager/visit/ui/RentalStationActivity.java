/*
 * Shows the rental-car sites as a list, lets the user search a car by plate number, scan a code,
 * or put all cars on or off sale in one step. initView builds the presenter, the
 * CompositeDisposable and the adapter over siteList, and initData then reads the stored token and
 * loads the sites. Each network call gets its own observer, which is added to disposables so
 * onDestroy can cancel it, and results come back through the siteListListener and upDownListener
 * callbacks. A response code of 1 counts as success, -1 logs the user out, and any other code
 * shows the server message.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BiCycleStationListAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleSiteObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.bicycle.presenter.BicycleSitePresenter;

import app.bicycle.contract.BicycleStatusPresenter;

public class RentalStationActivity extends BaseActivity implements View.OnClickListener, BiCycleStationListAdapter.StationActionListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_rental_car_site_list)
    RecyclerView rcy_rentalCar_site_list;
    @BindView(R.id.search_rental_car)
    SearchView searchView;
    /**
     * Latest text from the search box, updated on every keystroke; null until the user types.
     */
    private String carNumber = null;
    BiCycleStationListAdapter adapter;
    /**
     * Passed to the adapter in initView; loads append to it, so refreshData clears it before
     * reloading.
     */
    List<AllBicycleSite.DataBean> siteList = new ArrayList<>();
    /**
     * Read from SpUtils in initData; an empty string is sent when nothing is stored.
     */
    String token = null;
    CompositeDisposable disposables;
    BicycleStatusPresenter.Presenter presenter;

    /**
     * Receives the site-list response started by loadSiteList.
     */
    AllBicycleSiteObserver.AllBicycleSiteCallback siteListListener = new AllBicycleSiteObserver.AllBicycleSiteCallback() {
        @Override
        public void onError(String error) {
            if (!TextUtils.isEmpty(error)) {
                showToast(error);
            }
        }

        @Override
        public void onSuccess(AllBicycleSite data) {
            // Only code 1 with a non-null data list fills the list; touch stays blocked on the
            // other branches until a later successful load.
            if (data.getCode() == 1 && data.getData() != null) {
                siteList.addAll(data.getData());
                adapter.notifyDataSetChanged();
                // A touch listener that returns false lets touches reach the list again, undoing
                // the block set in loadSiteList.
                rcy_rentalCar_site_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else if (data.getCode() == -1) {
                SessionUtils.logoutWithToast(RentalStationActivity.this);
            } else {
                showToast(data.getMsg());
            }

        }
    };

    /**
     * Blocks list touches, then requests all sites; relies on initView having created disposables,
     * presenter and the RecyclerView's adapter first.
     */
    void loadSiteList() {
        // block touches on the list until the site list has loaded
        rcy_rentalCar_site_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list cannot be scrolled or tapped
                // while the request is running.
                return true;
            }
        });
        AllBicycleSiteObserver allBicycleSiteObserver = new AllBicycleSiteObserver();
        // Adding the observer to disposables lets onDestroy cancel the request if the screen
        // closes first.
        disposables.add(allBicycleSiteObserver);
        allBicycleSiteObserver.setCallback(siteListListener);
        presenter.getAllBicycleSites(token, "10", allBicycleSiteObserver);
    }

    @Override
    public void onStationManage(int position) {
        startActivity(new Intent(RentalStationActivity.this, RentalCarListActivity.class)
                .putExtra("siteId", siteList.get(position).getSite_id())
        );
    }

    @OnClick({R.id.iv_back, R.id.btn_scan2openRentalCar, R.id.tv_search_rental_car, R.id.btn_all_rental_car_up, R.id.btn_all_rental_car_down})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_scan2openRentalCar:
                startActivity(new Intent(RentalStationActivity.this, CaptureActivity.class));
                break;
            case R.id.tv_search_rental_car:
                // Uses the text stored by onQueryTextChange; an empty or null value shows a prompt
                // instead of opening the detail screen.
                if (!TextUtils.isEmpty(carNumber)) {
                    startActivity(new Intent(this, RentalCarManagerDetailActivity.class)
                            .putExtra("carNum", carNumber.toUpperCase())
                    );
                } else {
                    showToast("请输入车牌号");
                }
                break;
            case R.id.btn_all_rental_car_up:
                AlertDialog.Builder builderUp = new AlertDialog.Builder(this);
                builderUp.setTitle("确认上架全部车辆");
                builderUp.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        disposables.add(observer);
                        observer.setCallbackAndTag(upDownListener, "1");
                        // Calls addBicycleSite with "1" for putting all cars on sale; the same "1"
                        // is passed as the observer's tag so upDownListener can pick the success
                        // title.
                        presenter.addBicycleSite(token, "1", null, "10", observer);
                    }
                });
                // This button only closes the dialog; no request is sent.
                builderUp.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builderUp.create().show();
                break;
            case R.id.btn_all_rental_car_down:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认下架全部车辆");
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        disposables.add(observer);
                        observer.setCallbackAndTag(upDownListener, "0");
                        // Same request as the on-sale case but with "0", and the tag "0" tells the
                        // callback it was a take-off-sale.
                        presenter.addBicycleSite(token, "0", null, "10", observer);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
        }
    }

    /**
     * Handles both bulk on/off-sale responses; the tag tells them apart.
     */
    TaggedRespObserver.TaggedRespCallback upDownListener = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onError(String error) {
            if (error != null) {
                showToast(error);
            }
        }

        @Override
        public void onSuccess(BaseResp data, String tag) {
            if (data.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(RentalStationActivity.this);
                // Only the tags "0" and "1" set a title; any other tag shows the dialog with no
                // title.
                switch (tag) {
                    case "0":
                        builder.setTitle("下架成功");
                        break;
                    case "1":
                        builder.setTitle("上架成功");
                        break;
                }
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            } else {
                showToast(data.getMsg());
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every observer added during this activity's life, so no callback runs against a
        // destroyed screen.
        disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 11 is the request code used in initView's camera permission request.
        if (requestCode == 11) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                // Storing "1" makes initView skip the permission request from now on, so a denied
                // user is not asked again.
                SpUtils.putValue("CameraPermission", "1");
            }
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("游览车租赁");
        // The token is stored first because loadSiteList sends it at once.
        token = (String) SpUtils.getValue("token", "");
        loadSiteList();
    }

    @Override
    protected void initView() {
        // Must exist before initData, whose request adds an observer to disposables.
        disposables = new CompositeDisposable();
        presenter = new BicycleSitePresenter();
        rcy_rentalCar_site_list.setLayoutManager(new LinearLayoutManager(RentalStationActivity.this));
        adapter = new BiCycleStationListAdapter(this, siteList);
        adapter.setActionListener(this);
        rcy_rentalCar_site_list.setAdapter(adapter);
        // The magnifier icon is removed from its parent so the search field shows no leading icon.
        ImageView searchIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) searchIcon.getParent()).removeView(searchIcon);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入车牌号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    // Enter-key search opens the rental car detail, as the search button does.
                    startActivity(new Intent(RentalStationActivity.this, RentalCarManagerDetailActivity.class)
                            .putExtra("carNum", query.toUpperCase())
                    );
                } else {
                    showToast("请输入车牌号");
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Kept for the search button in onClick, which reads carNumber instead of the
                // SearchView.
                carNumber = newText;
                Log.i("newText", newText);
                return false;
            }
        });
        String cameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
        // A stored "1" means the user already denied the camera, so no request is made; otherwise
        // the request is made only if the permission is not yet granted.
        if (!cameraPermission.equals("1")) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
            }
        }
    }

    @Override
    protected void refreshData() {
        // Clears before loading because the success callback appends; without this a refresh would
        // show each site twice.
        siteList.clear();
        adapter.notifyDataSetChanged();
        loadSiteList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_rental_station;
    }
}
