/*
 * Shows a paged list of one site's vehicles of car type "9" and offers batch open and batch close
 * for the whole site. initData reads the token through SpUtils and the site id from the Intent,
 * and initView sets up the presenter, adapter and a scroll listener. Each onResume clears the list
 * and loads page 1; scrolling to the last row while idle loads the next page through loadPage, and
 * pageCallback appends the rows and advances pageNum or clears hasMore. The batch buttons confirm
 * with a dialog and send a command whose reply reaches resultCallback, and every observer goes
 * into disposables so onDestroy disposes them.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.AllBicycleInfoByPage;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.AllBicycleByPageObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.CommandResultObserver;
import com.seldator.cxj.merchant.workManager.electric.adapter.ElectricListAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bicycle.presenter.AllBicyclePresenter;

import app.bicycle.contract.BicycleSearchContract;

public class ElectricCarListActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, BicycleSearchContract.ApiListener, ElectricListAdapter.CarClickListener {
    @BindView(R.id.rcy_electric_car_list)
    EmptyRecycleView rcy_electric;
    ElectricListAdapter adapter;
    @BindView(R.id.tv_emptyText)
    TextView tv_empty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Next page to request; advanced only when the server reports another page, and reset to 1 on
     * resume or reload.
     */
    private int pageNum = 1;
    /**
     * Cleared when the server reports no next page; the scroll listener then shows the end state
     * instead of loading.
     */
    private boolean hasMore = true;
    /**
     * Written by onScrolled and read when scrolling stops to decide whether the last row is
     * visible.
     */
    int lastVisiblePosition;
    /**
     * The same list instance is given to the adapter, so adding or clearing here and then
     * notifying the adapter is how rows change.
     */
    private List<AllBicycleInfoByPage.DataBean.ListBean> bicycles = new ArrayList<>();
    /**
     * Collects every request observer so onDestroy can dispose requests that are still running.
     */
    CompositeDisposable disposables;
    TimeoutProgressDialog loadingDialog;
    BicycleSearchContract.BikeApiCallback bikeApi;
    String token = null;
    /**
     * Null when the Intent carries no extras; it is sent as-is in page and batch requests.
     */
    String siteId = null;

    AllBicycleByPageObserver.AllBicycleByPageCallback pageCallback = new AllBicycleByPageObserver.AllBicycleByPageCallback() {
        @Override
        public void onSuccess(AllBicycleInfoByPage bicycleInfoByPage) {
            // Restores touch scrolling, undoing the lock set in loadPage. onError restores it
            // as well.
            rcy_electric.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            // Only code 1 with data appends rows; any other code leaves the list and pageNum
            // unchanged, and -1 ends the expired session.
            if (bicycleInfoByPage.getCode() == 1 && bicycleInfoByPage.getData() != null) {
                // Example: page 1 returns 10 rows with a next page, so pageNum becomes 2 and the
                // 10 rows are appended; a reply without a next page sets hasMore false instead and
                // pageNum stays.
                adapter.setDisplayMode(adapter.LOADING_COMPLETE);
                if (bicycleInfoByPage.getData().isHasNextPage())
                    pageNum++;
                else {
                    hasMore = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                bicycles.addAll(bicycleInfoByPage.getData().getList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.setDisplayMode(adapter.LOADING_COMPLETE);
                if (bicycleInfoByPage.getCode() == -1) {
                    SessionUtils.logoutWithToast(ElectricCarListActivity.this);
                }
            }
        }

        // Like onSuccess, unlocks scrolling and resets the footer mode; a null message is simply
        // not shown.
        @Override
        public void onError(String errorMsg) {
            rcy_electric.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            adapter.setDisplayMode(adapter.LOADING_COMPLETE);
            if (errorMsg != null) {
                showMessage(errorMsg);
            }
        }
    };


    /**
     * Locks the list by consuming every touch until a callback installs a listener returning
     * false, so the user cannot start another load while this request runs.
     */
    void loadPage(int pageNum) {
        //锁定recyclerView
        rcy_electric.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        AllBicycleByPageObserver observer = new AllBicycleByPageObserver();
        disposables.add(observer);
        observer.setCallback(pageCallback);
        // Requests 10 rows of car type "9" for the site; the page number comes from the argument,
        // not the field.
        Map<String, Object> params = new HashMap<>();
        params.put("siteId", siteId);
        params.put("carType", "9");
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        bikeApi.getAllBicycleInfoByPage(token, params, observer);
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onStopLoading() {

    }

    @Override
    public void onSwitchDone() {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onEmptyResult() {
    }

    @Override
    public void onCarClick(String carId) {
        // Opens the detail screen for the tapped car, passing its id and this site's id.
        startActivity(new Intent(ElectricCarListActivity.this, ElectricManagerDetailActivity.class).putExtra("carId", carId).putExtra("siteId", siteId));
    }

    @OnClick({R.id.iv_back, R.id.btn_openStationAllElectricCar, R.id.btn_closeStationAllElectricCar})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both batch cases confirm first; only the positive button sends, and the negative
            // button just lets the dialog close.
            case R.id.btn_openStationAllElectricCar:
                AlertDialog.Builder builder = new AlertDialog.Builder(ElectricCarListActivity.this);
                builder.setTitle("确认批量开锁");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CommandResultObserver observer = new CommandResultObserver();
                        disposables.add(observer);
                        observer.setCallback(resultCallback);
                        // Batch open sends car type "9" with "2000", batch close below sends
                        // "1000"; the reply goes to resultCallback, which closes the dialog.
                        bikeApi.updateBicycleInfo(token, siteId, "9", "2000", observer);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_closeStationAllElectricCar:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(ElectricCarListActivity.this);
                builder2.setTitle("确认批量关锁");
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder2.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CommandResultObserver observer = new CommandResultObserver();
                        disposables.add(observer);
                        observer.setCallback(resultCallback);
                        bikeApi.updateBicycleInfo(token, siteId, "9", "1000", observer);
                        if (loadingDialog != null) {
                            loadingDialog.show();
                        }
                    }
                });
                builder2.create().show();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_car_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("站点车辆");
        // Read once here through SpUtils; page and batch requests all reuse this token.
        token = (String) SpUtils.getValue("token", "");
        if (getIntent().getExtras() != null) {
            siteId = (String) getIntent().getExtras().get("siteId");
        }
    }

    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        // Batch commands show this dialog; its 30000 ms timeout calls onTimeout, which only shows
        // a retry toast.
        loadingDialog = TimeoutProgressDialog.create(this, 30000, this::onTimeout);
        bikeApi = new AllBicyclePresenter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(ElectricCarListActivity.this);
        rcy_electric.setLayoutManager(layoutManager);
        adapter = new ElectricListAdapter(ElectricCarListActivity.this, bicycles);
        adapter.setCarClickListener(this::onCarClick);
        rcy_electric.setAdapter(adapter);
        rcy_electric.setEmptyView(tv_empty);
        rcy_electric.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last item visible. Example: with
                // 11 items and last visible position 10, 10 + 1 == 11 triggers; at position 9
                // nothing happens.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        adapter.setDisplayMode(adapter.LOADING);
                        loadPage(pageNum);
                    } else
                        adapter.setDisplayMode(adapter.LOADING_END);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check above uses the latest position.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Same reset as onResume: clears rows, restores hasMore and pageNum, then loads page 1.
     */
    @Override
    protected void reloadData() {
        bicycles.clear();
        adapter.notifyDataSetChanged();
        hasMore = true;
        pageNum = 1;
        loadPage(1);
    }

    @Override
    public void onTimeout(TimeoutProgressDialog timeoutDialog) {
        Toast.makeText(ElectricCarListActivity.this, "连接超时，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles batch replies: code 1 reports success, -1 logs out, and any other code shows the
     * server's message.
     */
    CommandResultObserver.CommandResultCallback resultCallback = new CommandResultObserver.CommandResultCallback() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            if (baseResp.getCode() == 1) {
                showMessage("操作成功");
            } else if (baseResp.getCode() == -1) {
                SessionUtils.logoutWithToast(ElectricCarListActivity.this);
            } else {
                showMessage(baseResp.getMsg());
            }
        }

        @Override
        public void onError(String errorMsg) {
            // Errors are logged, the loading dialog is closed and a failure message is shown.
            if (null != errorMsg)
                Log.e("error:", errorMsg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showMessage("操作失败");
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer added by loadPage and the batch commands, so pending requests
        // are disposed together with the activity.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Runs on first start as well as on each return, e.g. from the detail screen, so the list is
     * rebuilt from page 1 every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bicycles.clear();
        adapter.notifyDataSetChanged();
        hasMore = true;
        pageNum = 1;
        loadPage(1);
    }
}
