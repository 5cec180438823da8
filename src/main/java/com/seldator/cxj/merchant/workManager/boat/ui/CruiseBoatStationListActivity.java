/*
 * Lists boat sites and sends staff to a boat's detail screen or to CruiseBoatStartOrderActivity,
 * either from typed input or from a QR scan, and can set all boats up or down at once. onResume
 * and onRetry clear siteList and call loadSites, which blocks touches on the list until a
 * non-empty success appends sites and restores touch. Typed input reaches the same
 * letter-or-digits routing in two ways: through SearchView submit, and through the search button
 * reading searchText. Bulk changes use a TaggedRespObserver whose tag matches the status sent, so
 * the callback can title its dialog. All observers share the CompositeDisposable disposed in
 * onDestroy.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleSite;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleSiteObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.cxj.merchant.workManager.boat.adapter.CruiseBoatSiteAdapter;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import app.bicycle.presenter.BicycleSitePresenter;
import app.bicycle.contract.BicycleStatusPresenter;

import io.reactivex.disposables.CompositeDisposable;

public class CruiseBoatStationListActivity extends BaseActivity  implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.rcy_boat_site_list)
    RecyclerView rcy_boat_site_list;

    @BindView(R.id.search_boat)
    SearchView searchView;

    /**
     * siteList is only ever cleared and appended to, never replaced, and each append is followed
     * by notifyDataSetChanged.
     */
    CruiseBoatSiteAdapter siteAdapter;
    /**
     * Tracks the latest text from onQueryTextChange. It is null until the first change, and the
     * search button reads it.
     */
    private String searchText=null;

    List<AllBicycleSite.DataBean> siteList = new ArrayList<>();

    BicycleStatusPresenter.Presenter stationPresenter;

    CompositeDisposable disposables;

    AllBicycleSiteObserver siteObserver;
    /**
     * Read in initData and sent with every site load and bulk status change.
     */
    String token = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_station_manager;
    }

    @Override
    protected void onRetry() {
        // onSuccess appends, so the list must be cleared first to avoid duplicate sites.
        siteList.clear();
        siteAdapter.notifyDataSetChanged();
        loadSites();
    }

    @Override
    protected void initData() {
        tv_title.setText("船只站点");
        token = (String) SpUtils.getValue("token", "");
    }

    @Override
    protected void initViews() {
        disposables = new CompositeDisposable();
        stationPresenter = new BicycleSitePresenter();

        rcy_boat_site_list.setLayoutManager(new LinearLayoutManager(this));
        siteAdapter = new CruiseBoatSiteAdapter(this, siteList);
        rcy_boat_site_list.setAdapter(siteAdapter);
        // Keeps the search field expanded rather than collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入编号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!TextUtils.isEmpty(query)) {
                    // Input containing letters is a boat number, digits only an order number
                    if (query.matches(".*[a-zA-Z].*")) {
                        // A query containing any ASCII letter, such as "a5", opens the detail
                        // screen with carNum "A5". A digits-only query, such as "1234", opens the
                        // order screen with orderNum "1234".
                        startActivity(new Intent(CruiseBoatStationListActivity.this, CruiseBoatManagerDetailActivity.class).putExtra("carNum", query.toUpperCase()));
                    } else {
                        startActivity(new Intent(CruiseBoatStationListActivity.this, CruiseBoatStartOrderActivity.class).putExtra("orderNum", query));
                    }
                } else {
                    showMessage("请输入编号");
                }
                // Returning false lets SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchText=newText;
                Log.i("newText",newText);
                return false;
            }
        });



        // The request is skipped when the stored "CameraPermission" flag equals "1" or when the
        // camera is already granted. 11 is the request code.
        if (!((String) SpUtils.getValue("CameraPermission", "0")).equals("1")) {
            int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 11);
            }
        }

    }

    /**
     * Blocks touches first, so the list cannot be used until a successful response replaces this
     * listener.
     */
    void loadSites() {
        // Block touches on the list until the sites have loaded
        rcy_boat_site_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (siteObserver != null) {
            disposables.remove(siteObserver);
        }
        AllBicycleSiteObserver observer = new AllBicycleSiteObserver();
        siteObserver = observer;
        disposables.add(observer);
        observer.setCallback(siteListCallback);
        // The same "5" argument is also passed to changeSite for the bulk changes.
        stationPresenter.getAllBicycleSite(token, "5", observer);
    }

    @OnClick({R.id.iv_back, R.id.tv_search_boat, R.id.btn_scan2openBoat, R.id.btn_all_boat_up, R.id.btn_all_boat_down})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_scan2openBoat:
                startActivity(new Intent(this, CaptureActivity.class).putExtra("IntentTag", "boat"));
                break;
            case R.id.tv_search_boat:
                // Follows the same rule as onQueryTextSubmit. The text is not trimmed, so " a"
                // still counts as containing a letter.
                if(!TextUtils.isEmpty(searchText)){
                    if (searchText.matches(".*[a-zA-Z].*")) {
                        startActivity(new Intent(this, CruiseBoatManagerDetailActivity.class).putExtra("carNum", searchText.toUpperCase()));
                    } else {
                        startActivity(new Intent(this, CruiseBoatStartOrderActivity.class).putExtra("orderNum", searchText));
                    }
                }else {
                    showMessage("请输入编号");
                }
                break;
            case R.id.btn_all_boat_up:
                AlertDialog.Builder builderUp = new AlertDialog.Builder(this);
                builderUp.setTitle("确认上架全部游船");
                // Confirm is wired to the negative button and cancel to the positive one, so keep
                // each label paired with its action when editing.
                builderUp.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        disposables.add(observer);
                        // The tag "1" matches the status "1" sent to changeSite, so
                        // siteStatusCallback titles the dialog for setting boats up.
                        observer.setCallbackAndTag(siteStatusCallback, "1");
                        stationPresenter.changeSite(token, "1", null, "5", observer);
                    }
                });
                builderUp.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builderUp.create().show();


                break;
            case R.id.btn_all_boat_down:
                AlertDialog.Builder builderDown = new AlertDialog.Builder(this);
                builderDown.setTitle("确认下架全部游船");
                builderDown.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        disposables.add(observer);
                        // The tag "0" pairs with status "0", which selects the title for setting
                        // boats down.
                        observer.setCallbackAndTag(siteStatusCallback, "0");
                        stationPresenter.changeSite(token, "0", null, "5", observer);

                    }
                });
                builderDown.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builderDown.create().show();
                break;
        }
    }

    AllBicycleSiteObserver.AllBicycleSiteCallback siteListCallback = new AllBicycleSiteObserver.AllBicycleSiteCallback() {
        @Override
        public void onError(String message) {
            // A null or empty failure message is ignored silently.
            if (!TextUtils.isEmpty(message)) {
                showMessage(message);
            }

        }


        @Override
        public void onSuccess(AllBicycleSite site) {


            // Touch is restored only when the code is 1 and the list is non-empty. Code -1 logs
            // out. Anything else, including code 1 with an empty list, shows the no-sites message
            // and leaves the list blocked.
            if (site.getCode() == 1 && site.getData() != null && !site.getData().isEmpty()) {

                Log.e("TAG",site.getData().get(0).getName());

                // Appends rather than replaces, so this relies on callers clearing siteList before
                // calling loadSites.
                siteList.addAll(site.getData());
                siteAdapter.notifyDataSetChanged();
                // Returning false hands touch events back to the list's normal handling.
                rcy_boat_site_list.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });
            } else if (site.getCode() == -1) {
                SessionUtils.logoutWithToast(CruiseBoatStationListActivity.this);
            } else {
                showMessage("暂无站点和游船");
            }
        }
    };

    TaggedRespObserver.TaggedRespCallback siteStatusCallback = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onSuccess(BaseResp resp, String tag) {

            if (resp.getCode() == 1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatStationListActivity.this);
                // A tag other than "0" or "1" leaves the dialog without a title.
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
                showMessage(resp.getMsg());
            }


        }

        @Override
        public void onError(String message) {
            // Only a null message is skipped here, while an empty one is still shown.
            if (message != null) {
                showMessage(message);
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the query without submitting it. The text change also resets searchText to empty
        // through onQueryTextChange.
        searchView.setQuery("", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the detail or order screen shows fresh sites.
        siteList.clear();
        siteAdapter.notifyDataSetChanged();
        loadSites();
    }
}
