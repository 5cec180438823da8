/*
 * Shows the list of yacht sites and offers three ways to reach one yacht: search by number, the
 * search button, or the QR scanner. It also lets the user list or unlist all yachts after a
 * confirmation. Each onResume clears siteList and sends a single site request; the response fills
 * the list the adapter shares. Batch list/unlist results come back through operationObserver,
 * which tells the two actions apart by the tag "1" or "0". The camera permission is requested at
 * setup unless an earlier denial was stored under CameraPermission.
 */
package com.seldator.cxj.merchant.workManager.yacht.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleSiteObserver;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;
import com.seldator.cxj.merchant.workManager.yacht.adapter.YachtStationListAdapter;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.bicycle.presenter.BicycleSitePresenter;

import app.bicycle.contract.BicycleStatusPresenter;

/**
 * The StatusView callbacks are all left empty; loading state is shown by locking list touches
 * instead.
 */
public class YachtStationListActivity extends BaseActivity implements View.OnClickListener, BicycleStatusPresenter.StatusView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_emptyText)
    TextView tv_empty;
    @BindView(R.id.rcy_yacht_station_list)
    EmptyRecycleView rcy_electric;
    @BindView(R.id.search_yacht_allSite)
    SearchView searchView;
    String token = null;
    /**
     * Kept current by onQueryTextChange so the search button can read the text without submitting
     * it.
     */
    private String searchText = null;

    /**
     * The adapter is given this same list, so filling it and notifying redraws the sites.
     */
    List<AllBicycleSite.DataBean> siteList = new ArrayList<>();
    YachtStationListAdapter adapter ;
    BicycleStatusPresenter.Presenter presenter;

    CompositeDisposable disposables;
    /**
     * Tracks the latest site request so a new load can drop the previous one.
     */
    AllBicycleSiteObserver lastSiteObserver;

    /**
     * Locks list touches while the request runs; a code 1 response with data, any other code and
     * an error unlock them.
     */
    void loadSiteList(){

        // A listener that returns true consumes every touch, so the list cannot be scrolled or
        // tapped while loading.
        rcy_electric.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // CompositeDisposable.remove also disposes the old observer. This stops an earlier
        // response from appending a second copy of the sites after onResume has cleared the list.
        if (lastSiteObserver!=null){
            disposables.remove(lastSiteObserver);
        }
        AllBicycleSiteObserver allBicycleSiteObserver=new AllBicycleSiteObserver();
        lastSiteObserver=allBicycleSiteObserver;
        disposables.add(allBicycleSiteObserver);
        allBicycleSiteObserver.setCallback(siteObserver);
        // Asks for all sites with the stored token.
        presenter.getAllBicycleSites(token,"8",allBicycleSiteObserver);
    }

    AllBicycleSiteObserver.AllBicycleSiteCallback siteObserver = new AllBicycleSiteObserver.AllBicycleSiteCallback() {

        @Override
        public void onError(String e) {
            // Setting a null listener removes the lock, the same effect as a listener that returns
            // false.
            rcy_electric.setOnTouchListener(null);
            if (!TextUtils.isEmpty(e))
                showMessage(e);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onSuccess(AllBicycleSite response) {
            if (response.getCode()==1&&response.getData()!=null){
                // Appended onto the list that onResume has just emptied.
                siteList.addAll(response.getData());
                adapter.notifyDataSetChanged();
                rcy_electric.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            }else if (response.getCode()==-1){
                rcy_electric.setOnTouchListener(null);
                SessionUtils.logoutWithToast(YachtStationListActivity.this);
            }else {
                rcy_electric.setOnTouchListener(null);
                showMessage(response.getMsg());
            }
        }

    };


    /**
     * Reports a batch list/unlist result. The tag given to the observer, "1" for list or "0" for
     * unlist, chooses the success title; any other tag leaves the dialog without a title.
     */
    TaggedRespObserver.TaggedRespCallback operationObserver = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onSuccess(BaseResp response, String tag) {
            if (response.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(YachtStationListActivity.this);
                switch (tag){
                    case "1":
                        builder.setTitle("上架成功");
                        break;
                    case "0":
                        builder.setTitle("下架成功");
                        break;
                }
                // The only button just closes the dialog.
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            } else {
                showMessage(response.getMsg());
            }
        }

        @Override
        public void onError(String e) {

            if (e != null) {
                showMessage(e);
            }
        }
    };


    @OnClick({R.id.iv_back,R.id.btn_all_yacht_down,R.id.btn_all_yacht_up,R.id.btn_scan2yacht_carDetail,R.id.tv_search_yacht_allSite})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_search_yacht_allSite:
                // The typed number is uppercased before lookup; for example "ab12" is sent as
                // carNum "AB12". This matches onQueryTextSubmit.
                if (!TextUtils.isEmpty(searchText)){
                    startActivity(new Intent(this,YachtManagerDetailActivity.class)
                            .putExtra("carNum",searchText.toUpperCase()));
                }else {
                    showMessage("请输入游艇号");
                }
                break;

            case R.id.btn_scan2yacht_carDetail:
                startActivity(new Intent(YachtStationListActivity.this, CaptureActivity.class));
                break;

            case R.id.btn_all_yacht_down:
                AlertDialog.Builder builderDown = new AlertDialog.Builder(this);
                builderDown.setTitle("确认下架全部游艇");
                // Here confirm is the negative button and cancel the positive one, so the request
                // runs from the negative slot.
                builderDown.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tag "0" matches the "0" status sent in the request, so the callback
                        // shows the unlist title.
                        TaggedRespObserver operationObserver = new TaggedRespObserver();
                        disposables.add(operationObserver);
                        operationObserver.setCallbackAndTag(YachtStationListActivity.this.operationObserver, "0");
                        presenter.addBicycleSite(token, "0", null, "8", operationObserver);
                    }
                });
                builderDown.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builderDown.create().show();
                break;
            case R.id.btn_all_yacht_up:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认上架全部游艇");
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tag "1" pairs with the "1" status sent below.
                        TaggedRespObserver operationObserver = new TaggedRespObserver();
                        disposables.add(operationObserver);
                        operationObserver.setCallbackAndTag(YachtStationListActivity.this.operationObserver, "1");
                        presenter.addBicycleSite(token, "1", null, "8", operationObserver);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the site request and any batch requests still running.
        disposables.dispose();
    }
    //动态申请摄像头权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 matches the camera request made in initView.
        if (requestCode == 11) {


            // An empty result (a cancelled request) counts as a denial. Storing "1" stops initView
            // from asking again on later launches.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(YachtStationListActivity.this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                SpUtils.putValue("CameraPermission","1");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the shared list and redraws before reloading, so the new response is not added
        // on top of old sites.
        siteList.clear();
        adapter.notifyDataSetChanged();
        loadSiteList();
    }

    @Override
    protected void initData() {
        tv_title.setText("共享游艇");
        // Falls back to an empty string when no token is stored.
        token = (String) SpUtils.getValue("token","");

    }

    @Override
    protected void initView() {
        // loadSiteList and onResume depend on the presenter and disposables created here.
        presenter=new BicycleSitePresenter();
        disposables= new CompositeDisposable();

        rcy_electric.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YachtStationListAdapter(this,siteList);
        rcy_electric.setAdapter(adapter);
        rcy_electric.setEmptyView(tv_empty);

        /*去除SearchView搜索图标*/
        ImageView icon = searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup)icon.getParent()).removeView(icon);
        // Keeps the query field expanded instead of collapsing to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入游艇号");
        // Both callbacks return false, so SearchView still runs its default handling after this
        // code.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a prompt; otherwise it opens the detail screen with
                // the uppercased number.
                if (!TextUtils.isEmpty(query)){
                    startActivity(new Intent(YachtStationListActivity.this,YachtManagerDetailActivity.class)
                            .putExtra("carNum",query.toUpperCase()));
                }else {
                    showMessage("请输入游艇号");
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored for the separate search button in onClick.
                searchText = newText;
                Log.i("newText",newText);
                return false;
            }
        });
        //申请摄像机权限
        if (!((String) SpUtils.getValue("CameraPermission", "0")).equals("1")) {
            // Runs only while the CameraPermission flag is not "1", and asks only if the camera is
            // not already granted.
            boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
            if (!hasCameraPermission) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA}, 11);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yacht_station;
    }





    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onNetworkError(){

    }

    @Override
    public void onMessage(String message){

    }

    @Override
    public void onComplete(){

    }
}
