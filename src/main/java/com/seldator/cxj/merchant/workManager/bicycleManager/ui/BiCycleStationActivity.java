/*
 * Lists the bicycle sites and lets the user open a site's management screen, look up a bicycle by
 * plate text, scan a code, or put every bicycle up or take it down in one request. Butterknife
 * fills the view fields, initViews reads the stored token, and initListeners creates the
 * disposables, the presenter and an adapter over the shared sites list. Because loadSites needs
 * those objects, initListeners must have run before onResume clears and reloads the list. Each
 * request registers its observer in one CompositeDisposable that onDestroy disposes, and the
 * results come back through siteListener and bicycleOpListener.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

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
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleSitePresenter;

import app.bicycle.contract.BicycleStatusPresenter;

/**
 * Registers itself with the adapter as StationActionListener, so a tapped row comes back through
 * onStationManage with its position.
 */
public class BiCycleStationActivity extends BaseActivity implements View.OnClickListener, BicycleStatusPresenter.View2, BiCycleStationListAdapter.StationActionListener{

    @BindView(R.id.rcy_bicycle_station_list)
    EmptyRecycleView rcy_bicycleStation;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.search_bicycle_allSite)
    SearchView searchView;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;

    BicycleStatusPresenter.Presenter sitePresenter;
    CompositeDisposable disposables;
    /**
     * The adapter is built on this same list instance, so the callbacks only change this list and
     * call notifyDataSetChanged; replacing the list object would leave the adapter showing the old
     * one.
     */
    List<AllBicycleSite.DataBean> sites = new ArrayList<>();
    BiCycleStationListAdapter adapter;
    /**
     * Filled from SpUtils in initViews and sent with every presenter call on this screen.
     */
    String token = null;
    /**
     * Holds the latest SearchView text so the separate search button can use it without a submit.
     */
    private String carNumQuery = null;
    /**
     * The observer of the latest site request; an earlier one is removed before a new request.
     */
    private AllBicycleSiteObserver siteObserver = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_station;
    }

    /**
     * Installs a touch blocker, registers a new observer in disposables so onDestroy can cancel
     * it, and starts the site request with the token and "3". It never clears sites, so callers
     * clear the list first or the rows are appended a second time.
     */
    void loadSites() {
        // block touches on the list until the sites have loaded
        this.rcy_bicycleStation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        AllBicycleSiteObserver allBicycleSiteObserver = new AllBicycleSiteObserver();
        if (siteObserver != null) {
            disposables.remove(siteObserver);
        }
        siteObserver = allBicycleSiteObserver;
        disposables.add(allBicycleSiteObserver);
        allBicycleSiteObserver.setCallback(this.siteListener);
        // The response arrives in siteListener, which is also the only place that lifts the touch
        // blocker.
        sitePresenter.getAllBicycleSite(token,"3",allBicycleSiteObserver);

    }

    /**
     * Sorts a site response by code: 1 with non-null data appends the rows and restores normal
     * touches, -1 logs out through SessionUtils, and anything else shows the server message. For
     * example, code 1 with null data skips the first branch, is not -1, and so ends in a toast.
     */
    AllBicycleSiteObserver.AllBicycleSiteCallback siteListener = new AllBicycleSiteObserver.AllBicycleSiteCallback() {
        @Override
        public void onError (String msg){
            if(!TextUtils.isEmpty(msg)) {
                BiCycleStationActivity.this.showToast(msg);
            }
        }

        @Override
        public void onSuccess (AllBicycleSite site){
            // Appending rather than replacing depends on the caller having cleared sites before
            // loadSites.
            if (site.getCode() == 1 && site.getData()!= null) {
                sites.addAll(site.getData());
                adapter.notifyDataSetChanged();
                // The new listener returns false, so touches reach the list again and rows become
                // tappable.
                rcy_bicycleStation.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return false;
                    }
                });
            }else if (site.getCode() == -1) {
                SessionUtils.logoutWithToast(BiCycleStationActivity.this);
            }else {
                BiCycleStationActivity.this.showToast(site.getMsg());
            }

        }
    };

    /**
     * Clears before loading so the list holds only the newest response.
     */
    @Override
    protected void reloadData() {
         sites.clear();
        adapter.notifyDataSetChanged();
        loadSites();
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void initViews() {
        tv_title.setText("共享自行车");
        // An empty string is the default when no token is stored.
        this.token = (String) SpUtils.getValue("token", "");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        this.sitePresenter = new BicycleSitePresenter();
        rcy_bicycleStation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BiCycleStationListAdapter(this,sites);
        adapter.setActionListener(this);
        rcy_bicycleStation.setAdapter(adapter);
        rcy_bicycleStation.setEmptyView(tv_emptyText);

        // Takes the magnifier icon out of the SearchView's own layout by its id.
        // setIconifiedByDefault(false) then keeps the field open, so there is no collapsed state
        // to reach.
        ImageView magImage = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) magImage.getParent()).removeView(magImage);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入车牌号");
        // Submit opens the detail screen directly, while text changes only update carNumQuery for
        // the search button. Both paths upper-case the plate before sending it as "carNum".
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                if (!TextUtils.isEmpty(newText)) {
                    startActivity(new Intent(BiCycleStationActivity.this,BiCycleManagerDetailActivity.class).putExtra("carNum",newText.toUpperCase()));
                } else {
                    showToast("请输入车牌号");
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                carNumQuery = newText;
                Log.i("newText", newText);
                return false;
            }
        });

        // ask for the camera only if the user has not refused it before
        if(!((String) SpUtils.getValue("CameraPermission","0")).equals("1")){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                // The request code 11 is the one onRequestPermissionsResult checks.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        11);
            }
        }


    }

    /**
     * The position indexes the same sites list the adapter shows. The site id goes out as the
     * "siteId" extra, which BiCycleStationManagerActivity.initViews reads back.
     */
    @Override
    public void onStationManage(int position) {
        startActivity(new Intent(this,BiCycleStationManagerActivity.class).putExtra("siteId",sites.get(position).getSite_id()));
    }

    /**
     * The binding class forwards clicks from all five ids here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.iv_back,R.id.tv_search_bicycle_allSite,R.id.btn_scan2carDetail,R.id.btn_all_bicycle_up,R.id.btn_all_bicycle_down})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                this.finish();
                return;
            case R.id.tv_search_bicycle_allSite:
                // TextUtils.isEmpty covers both null, before any typing, and an empty field.
                if (!TextUtils.isEmpty(carNumQuery)) {
                    startActivity(new Intent(this,BiCycleManagerDetailActivity.class).putExtra("carNum",carNumQuery.toUpperCase()));
                } else {
                    showToast("请输入车牌号");
                }
                return;
            case R.id.btn_scan2carDetail:
                startActivity(new Intent(this,CaptureActivity.class));
                return;

            case R.id.btn_all_bicycle_up:// 上架所有场站单车
                final AlertDialog.Builder builderUp = new AlertDialog.Builder(this);
                builderUp.setTitle("确认上架全部车辆");
                builderUp.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tag "1" matches the value sent to changeSite, so bicycleOpListener
                        // can tell which bulk action finished.
                        TaggedRespObserver allBicycleUp = new TaggedRespObserver();
                        disposables.add(allBicycleUp);
                        allBicycleUp.setCallbackAndTag(bicycleOpListener,"1");
                        sitePresenter.changeSite(token,"1",null,"3",allBicycleUp);

                    }
                });
                builderUp.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builderUp.create().show();
                return;

            case R.id.btn_all_bicycle_down:// 下架所有场站单车
                final AlertDialog.Builder builderDown= new AlertDialog.Builder(this);
                builderDown.setTitle("确认下架全部车辆");
                builderDown.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as the bulk up action, with "0" both as the request value and
                        // as the tag.
                        TaggedRespObserver allBicycleDown = new TaggedRespObserver();
                        disposables.add(allBicycleDown);
                        allBicycleDown.setCallbackAndTag(bicycleOpListener,"0");
                        sitePresenter.changeSite(token,"0",null,"3",allBicycleDown);

                    }
                });
                builderDown.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builderDown.create().show();
                return;
             default:
        }
    }

    /**
     * Code 1 opens a dialog whose title depends on the tag; for example, tag "0" sets the
     * take-down title and tag "1" the put-up title. Any other code, -1 included, only shows the
     * server message. A tag other than "0" or "1" leaves the dialog without a title.
     */
    TaggedRespObserver.TaggedRespCallback bicycleOpListener = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onError (String msg){
            // Only null is filtered here, so an empty message still produces a toast.
            if(msg != null) {
                BiCycleStationActivity.this.showToast(msg);
            }
        }

        @Override
        public void onSuccess (BaseResp baseResp, String tag){
            if (baseResp.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BiCycleStationActivity.this);

                switch (tag) {
                    case "0":// 下架所有车辆成功
                        builder.setTitle("下架成功");
                        break;

                    case "1":// 上架所有车辆成功
                        builder.setTitle("上架成功");
                        break;
                }
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }else {
                BiCycleStationActivity.this.showToast(baseResp.getMsg());
            }
        }
    };

    /**
     * Reloads every time the screen comes back to the front, for example after returning from a
     * site's management screen, so the list reflects changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sites.clear();
        adapter.notifyDataSetChanged();
        loadSites();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite disposes every observer added above, so pending requests stop
        // delivering into the destroyed screen.
        disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request counts as refused when the result array is empty or its first entry is not
        // granted. Storing "1" makes initListeners skip the camera request from then on.
        if(requestCode == 11){
            if(grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this,"用户拒绝权限",Toast.LENGTH_SHORT).show();
                SpUtils.putValue("CameraPermission", "1");
            }
         }
    }




}
