/*
 * Shows the merchant's list of electric vehicle sites and lets the user look up a vehicle by
 * plate, scan a code, or take all vehicles off or on the shelf. Each request goes through the
 * presenter with the stored token and an observer added to compositeDisposable, so onDestroy
 * disposes whatever is still pending. Site results come back through siteListener, which appends
 * to siteList and refreshes the adapter. Shelf results come back through shelfListener, keyed by
 * the tag given to TaggedRespObserver. The list is emptied and reloaded on every onResume and
 * reloadSites call, and touches on it are blocked while a load is in flight.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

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
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleSiteObserver;
import com.seldator.cxj.merchant.workManager.electric.adapter.ElectricStationListAdapter;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.presenter.BicycleSitePresenter;

import app.bicycle.contract.BicycleStatusPresenter;

public class ElectricStationActivity extends BaseActivity implements View.OnClickListener, BicycleStatusPresenter.View2 {

    /**
     * Created in initView; every network call in this activity goes through it.
     */
    BicycleStatusPresenter.Presenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rcy_electric_station_list)
    EmptyRecycleView rcy_electric;

    @BindView(R.id.search_electric_allSite)
    SearchView searchView;

    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;

    /**
     * Created in initView; it collects every observer so that onDestroy can dispose them together.
     */
    CompositeDisposable compositeDisposable;

    ElectricStationListAdapter adapter;
    /**
     * Latest text in the search box, updated on each keystroke by onQueryTextChange. It stays null
     * until the user types, which the search button treats the same as empty.
     */
    private String searchCarNum = null;

    @Override
    @OnClick({R.id.iv_back, R.id.btn_scan2electric_carDetail, R.id.btn_all_electric_down,
            R.id.btn_all_electric_up, R.id.tv_search_electric_allSite})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;

            case R.id.btn_all_electric_down:
                // The confirm label sits on the negative button, and that button sends the
                // request; the positive button, labelled cancel, only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认下架全部车辆");
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //全部下架
                        TaggedRespObserver observer = new TaggedRespObserver();
                        compositeDisposable.add(observer);
                        // The tag "0" comes back to shelfListener.onSuccess, which uses it to
                        // title the result dialog as an off-shelf success.
                        observer.setCallbackAndTag(shelfListener, "0");
                        // Passes "0", a null third argument and the same "9" that loadSites uses.
                        // The observer is registered in compositeDisposable before the call, so it
                        // is disposed on destroy even if no reply arrives.
                        presenter.addBicycleSite(token, "0", null, "9", observer);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;

            case R.id.btn_all_electric_up:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("确认上架全部车辆");
                builder1.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //上架
                        TaggedRespObserver observer = new TaggedRespObserver();
                        compositeDisposable.add(observer);
                        // The tag "1" makes shelfListener title its dialog as an on-shelf success;
                        // the request mirrors the off-shelf case but with "1".
                        observer.setCallbackAndTag(shelfListener, "1");
                        presenter.addBicycleSite(token, "1", null, "9", observer);
                    }
                });
                builder1.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder1.create().show();
                break;

            case R.id.btn_scan2electric_carDetail:
                startActivity(new Intent(this, CaptureActivity.class));
                break;

            case R.id.tv_search_electric_allSite:
                // Uses the text tracked by onQueryTextChange, so tapping this view acts like
                // submitting the query; for example, typing "ab123" opens the detail screen with
                // carNum "AB123".
                if (!TextUtils.isEmpty(searchCarNum)) {
                    startActivity(new Intent(this, ElectricManagerDetailActivity.class).putExtra("carNum", searchCarNum.toUpperCase()));
                } else showMessage("请输入车牌号");
                break;
        }
    }

    /**
     * Read from SpUtils in initData with an empty-string default, and passed to every presenter
     * call.
     */
    String token = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added by loadSites and by the shelf dialogs once the activity is
        // destroyed.
        compositeDisposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //回调判断用户是否同意打开摄像
        if (requestCode == 11) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
                // Remembers the refusal so that initView stops asking for the camera permission on
                // later runs.
                SpUtils.putValue("CameraPermission", "1");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onSuccess appends with addAll, so the list must be cleared first or each resume would
        // duplicate the sites. This relies on adapter and compositeDisposable having been created
        // in initView.
        siteList.clear();
        adapter.notifyDataSetChanged();
        loadSites();
    }


    @Override
    public void onLoadFinished() {

    }

    @Override
    protected void initData() {
        tv_title.setText("共享电动车");
        token = (String) SpUtils.getValue("token", "");
    }

    @Override
    protected void initView() {
        presenter = new BicycleSitePresenter();
        compositeDisposable = new CompositeDisposable();
        rcy_electric.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same siteList instance, so later clear and addAll calls, followed
        // by notifyDataSetChanged, are what refresh the screen.
        adapter = new ElectricStationListAdapter(this, siteList);
        rcy_electric.setAdapter(adapter);
        rcy_electric.setEmptyView(tv_emptyText);
        ImageView magImage = searchView.findViewById(R.id.search_mag_icon);
        //去除放大镜
        ((ViewGroup) magImage.getParent()).removeView(magImage);
        // 默认展开搜索框
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入车牌号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    startActivity(new Intent(ElectricStationActivity.this, ElectricManagerDetailActivity.class).putExtra("carNum", query.toUpperCase()));
                } else showMessage("请输入车牌号");
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchCarNum = newText;
                Log.i("newText", newText);
                return false;
            }
        });
        //设置相机权限
        String openCameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
        // Asks for the camera only when the stored refusal flag is not "1" and the permission is
        // not yet granted; the answer arrives in onRequestPermissionsResult with code 11.
        if (!openCameraPermission.equals("1")) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        11);
            }
        }
    }

    /**
     * Backing list shared with the adapter; it is cleared before each load and filled by
     * siteListener.
     */
    List<AllBicycleSite.DataBean> siteList = new ArrayList<>();

    AllBicycleSiteObserver.AllBicycleSiteCallback siteListener = new AllBicycleSiteObserver.AllBicycleSiteCallback() {
        @Override
        public void onError(String message) {
            // Clearing the listener lifts the touch block that loadSites set.
            rcy_electric.setOnTouchListener(null);
            if (!TextUtils.isEmpty(message)) {
                showMessage(message);
            }
        }

        @Override
        public void onSuccess(AllBicycleSite allBicycleSite) {
            // Code 1 with data appends the sites, code -1 logs the session out, and any other code
            // shows the server message. Each branch undoes the touch block from loadSites.
            if (allBicycleSite.getCode() == 1 && allBicycleSite.getData() != null) {
                siteList.addAll(allBicycleSite.getData());
                adapter.notifyDataSetChanged();
                // A listener that returns false lets touches reach the list again.
                rcy_electric.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else if (allBicycleSite.getCode() == -1) {
                rcy_electric.setOnTouchListener(null);
                SessionUtils.logoutWithToast(ElectricStationActivity.this);
            } else {
                rcy_electric.setOnTouchListener(null);
                showMessage(allBicycleSite.getMsg());
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    protected void reloadSites() {
        siteList.clear();
        adapter.notifyDataSetChanged();
        loadSites();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_station;
    }


    /**
     * Blocks touches on the list and then requests all sites; siteListener lifts the block when
     * the reply arrives, whether it succeeds or fails.
     */
    void loadSites() {
        // 加载期间屏蔽列表触摸，加载成功后恢复
        rcy_electric.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        AllBicycleSiteObserver observer = new AllBicycleSiteObserver();
        compositeDisposable.add(observer);
        observer.setCallback(siteListener);
        // Results reach siteListener through the observer set up just above.
        presenter.getAllBicycleSites(token, "9", observer);

    }


    TaggedRespObserver.TaggedRespCallback shelfListener = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onSuccess(BaseResp baseResp, String tag) {
            // Only code 1 counts as success. The tag chosen when the request was sent picks the
            // dialog title, and a tag other than "0" or "1" leaves the dialog untitled.
            if (baseResp.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ElectricStationActivity.this);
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
                showMessage(baseResp.getMsg());
            }
        }

        @Override
        public void onError(String message) {
            // A null message is ignored, but an empty one is still shown, unlike
            // siteListener.onError, which skips both.
            if (message != null) {
                showMessage(message);
            }
        }
    };


}
