/*
 * Shows a list of sites fetched through a site presenter and lets the user open a detail screen by
 * typed number or by scanning. initView builds the disposable set, the presenter, the adapter and
 * the search listener, and may ask for camera permission; initData reads the saved token. Every
 * onResume and every reloadData empties the list and calls loadSites. loadSites blocks list
 * touches, registers an observer in disposables and requests sites with the token. siteCallback
 * then fills the list and unblocks touches, or logs out on code -1, and onDestroy disposes the
 * observers.
 */
package com.seldator.cxj.merchant.workManager.tent.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleSiteObserver;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;
import com.seldator.cxj.merchant.workManager.tent.adapter.TentSiteAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.bicycle.presenter.BicycleSitePresenter;

import app.bicycle.contract.BicycleStatusPresenter;

public class TentStationListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rcy_tent_site_list)
    RecyclerView rcy_tent_site;
    @BindView(R.id.search_tent)
    SearchView searchView;
    /**
     * Holds the latest text from the query listener and is read by the search button, so it stays
     * null until the user first types.
     */
    private String searchKeyword = null;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Handed to the adapter in initView; the code changes this list in place and then calls
     * notifyDataSetChanged instead of giving the adapter a new list.
     */
    List<AllBicycleSite.DataBean> sites = new ArrayList<>();
    TentSiteAdapter adapter;
    /**
     * Created in initView and disposed in onDestroy; each observer made by loadSites is added
     * here.
     */
    CompositeDisposable disposables;
    BicycleStatusPresenter.Presenter sitePresenter;
    /**
     * Filled from preferences in initData, with an empty string as the default; sent with every
     * site request.
     */
    String token = null;

    @OnClick({R.id.iv_back, R.id.tv_search_tent, R.id.btn_scan2TentManager})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_tent:
                // Input holding any Latin letter is sent as an upper-cased carNum, otherwise as it
                // is; e.g. "ab12" becomes carNum "AB12", "1234" stays carNum "1234".
                if (!TextUtils.isEmpty(searchKeyword)) {
                    if (searchKeyword.matches(".*[a-zA-Z].*")) {
                        startActivity(new Intent(this, TentManagerDetailActivity.class).putExtra("carNum", searchKeyword.toUpperCase()));
                    } else {
                        startActivity(new Intent(this, TentManagerDetailActivity.class).putExtra("carNum", searchKeyword));
                    }
                } else {
                    // Reached when searchKeyword is empty, or null because the query listener has
                    // not fired yet.
                    showToast("请输入编号");
                }
                break;
            case R.id.btn_scan2TentManager:
                // Scanning opens CaptureActivity with plain startActivity, so this screen receives
                // no result from it.
                startActivity(new Intent(this, CaptureActivity.class));
                break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes each observer that loadSites added, cutting off their pending requests;
        // anything added to the set after this is disposed at once.
        disposables.dispose();

    }

    /**
     * Lets onRequestPermissionsResult recognise the camera request made in initView.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 11;

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the query without submitting still fires onQueryTextChange, so searchKeyword is
        // reset to empty and the box is blank when the user returns.
        searchView.setQuery("", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA_PERMISSION:
                // Only the first result is checked, because initView asks for the camera
                // permission alone.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                    // Saves the flag that initView checks, so after one denial this screen no
                    // longer shows the permission prompt.
                    SpUtils.putValue("CameraPermission", "1");
                }
                break;
            default:
                break;
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tent_station_manager;
    }

    @Override
    protected void initData() {
//       获取token
        tv_title.setText("帐篷站点");
        // The cast assumes the stored value is a String.
        token = (String) SpUtils.getValue("token", "");
    }

    @Override
    protected void reloadData() {
        // Clears first because onSuccess appends with addAll; without this a reload would
        // duplicate every site.
        sites.clear();
        adapter.notifyDataSetChanged();
        loadSites();
    }

    @Override
    protected void initView() {
        // The disposable set and the presenter are created here, before loadSites can use them.
        disposables = new CompositeDisposable();
        sitePresenter = new BicycleSitePresenter();
        rcy_tent_site.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TentSiteAdapter(this, sites);
        rcy_tent_site.setAdapter(adapter);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入编号");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (!TextUtils.isEmpty(query)) {
                    if (query.matches(".*[a-zA-Z].*")) {
                        startActivity(new Intent(TentStationListActivity.this, TentManagerDetailActivity.class).putExtra("carNum", query.toUpperCase()));
                    } else {
                        startActivity(new Intent(TentStationListActivity.this, TentManagerDetailActivity.class).putExtra("carNum", query));
                    }
                } else {
                    showToast("请输入编号");
                }
                // Returning false leaves SearchView to carry out its default action after this
                // handler.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored for the search button, which applies the same letter check and
                // upper-casing as onQueryTextSubmit.
                searchKeyword = newText;
                Log.i("newText", newText);
                return false;
            }
        });

        // The default "0" means no denial has been saved; a "1" saved in
        // onRequestPermissionsResult skips the request entirely.
        String cameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
        if (!(cameraPermission.equals("1"))) {
            // Asks only when the permission is not already granted; the answer arrives in
            // onRequestPermissionsResult under REQUEST_CODE_CAMERA_PERMISSION.
            if (ContextCompat.checkSelfPermission(TentStationListActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
//            引导用户打开权限管理

                String[] permissions = {Manifest.permission.CAMERA};
                ActivityCompat.requestPermissions(TentStationListActivity.this, permissions, REQUEST_CODE_CAMERA_PERMISSION);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        sites.clear();
        adapter.notifyDataSetChanged();
        loadSites();
    }


    // Blocks list touches until the site list has loaded
    void loadSites() {
        // A listener that returns true consumes every touch event, so the list ignores scrolls and
        // taps until onSuccess swaps in one that returns false.
        rcy_tent_site.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // A fresh observer for each call; adding it to disposables before the request lets
        // onDestroy cancel it.
        AllBicycleSiteObserver siteObserver = new AllBicycleSiteObserver();
        disposables.add(siteObserver);
        siteObserver.setCallback(siteCallback);
        sitePresenter.getAllBicycleSites(token, "7", siteObserver);
    }

    AllBicycleSiteObserver.AllBicycleSiteCallback siteCallback = new AllBicycleSiteObserver.AllBicycleSiteCallback() {
        @Override
        public void onSuccess(AllBicycleSite allBicycleSite) {
            // Success needs code 1 and a non-empty data list; the get(0) on the next line relies
            // on this check.
            if (allBicycleSite.getCode() == 1 && allBicycleSite.getData() != null && !allBicycleSite.getData().isEmpty()) {
                Log.e("TAG", allBicycleSite.getData().get(0).getName());
                sites.addAll(allBicycleSite.getData());
                adapter.notifyDataSetChanged();
                // This branch is the only place that restores touch handling, by installing a
                // listener that returns false.
                rcy_tent_site.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else {
                // Code -1 logs the session out instead of showing the toast; any other code, or
                // code 1 with null or empty data, shows the toast.
                if (allBicycleSite.getCode() == -1) {
                    SessionUtils.logoutWithToast(TentStationListActivity.this);
                    return;
                }
                showToast("暂无站点和帐篷");
            }

        }

        @Override
        public void onError(String errInfo) {
            // Null or empty error text shows nothing.
            if (!TextUtils.isEmpty(errInfo)) {
                showToast(errInfo);
            }
        }
    };
}
