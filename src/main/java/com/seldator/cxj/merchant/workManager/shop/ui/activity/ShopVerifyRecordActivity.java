/*
 * Shows a paged list of goods-verification records and lets the user search one order number, pull
 * to refresh, load more by scrolling to the end, or open the scanner. Each request builds an
 * observer, registers it in compositeDisposable and passes it to the presenter; the callbacks then
 * fill dataList, the same list the adapter shows. The paged callback converts each record into the
 * search-result bean so both kinds of result share that list. pageNum, hasNextPage and isLoading
 * are shared by the scroll listener, the refresh handler, onRestart and the callbacks. A search or
 * a refresh clears the list before loading again. Requests need the presenter, adapter and
 * disposable container created in initView.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.shop.adapter.ShopRecordAdapter;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordBean;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopRecordInfoByNum;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopRecordInfoObserver;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopRecordObserver;
import com.seldator.cxj.merchant.workManager.shop.presenter.ShopRecordPresenter;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import shop.contract.ShopRecordContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 商品核销页面
 * 商品核销记录
 **/
public class ShopVerifyRecordActivity extends BaseActivity
    implements ShopRecordContract.ShopRecordView, View.OnClickListener {

    @BindView(R.id.ll_data_today)
    LinearLayout ll_data_today;

    @BindView(R.id.tv_ticketTotalNum)
    TextView tv_ticketTotalNum;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rcy_visitOrderManager)
    RecyclerView rcy_visit;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.search_visit_order)
    SearchView searchView;

    ShopRecordAdapter adapter;
    /**
     * Written in onScrolled and read when scrolling stops, to tell whether the last adapter item
     * is on screen.
     */
    int lastVisiblePosition;
    ShopRecordContract.ShopRecordPresenter presenter;
    CompositeDisposable compositeDisposable;

    private Handler handler = new Handler();
    private String keyword = null;

    /**
     * Read once in initView (empty string when nothing is stored) and sent unchanged with every
     * presenter call.
     */
    String token = null;

    /**
     * The adapter holds this same instance, so every clear or add here must be followed by a
     * notify call on the adapter.
     */
    List<ShopRecordInfoByNum.DataBean> dataList = new ArrayList<>();
    /**
     * False after a search or after the server reports no further page; the scroll listener then
     * stops requesting pages.
     */
    private boolean hasNextPage = true;
    /**
     * True from the moment a page request is sent until either record callback runs.
     */
    private boolean isLoading = false;
    /**
     * Next page to request; it moves forward only after a successful page that reports more pages
     * to come.
     */
    private int pageNum = 1;

    @Override
    public void onDataRefreshed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sightseeing_verify_record;
    }

    @Override
    protected void initView() {

        // Created before anything can call loadRecordPage or searchByOrderNum, which both add
        // observers to it.
        compositeDisposable = new CompositeDisposable();
        presenter = new ShopRecordPresenter(this);

        ll_data_today.setVisibility(View.GONE);

        //设置布局管理器
        final LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(this);
        rcy_visit.setLayoutManager(layoutManager);

        //设置适配器
        adapter = new ShopRecordAdapter(this, dataList);
        rcy_visit.setAdapter(adapter);

        // The view and its parent must both exist: removing the magnifier from its parent removes
        // it from the layout.
        token = (String) SpUtils.getValue("token", "");

        //移除搜索图标
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) searchIcon.getParent()).removeView(searchIcon);

        // Keeps the field expanded, so it shows the hint without the user tapping to open it.
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入订单号");

        //搜索框键盘事件
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Holds the latest text for the separate search button, which searches without a
                // keyboard submit.
                keyword = newText;
                Log.i("newText", newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Search results replace the list and end paging, so a later end-of-list scroll
                // does not append record pages after the search hits.
                dataList.clear();
                adapter.notifyDataSetChanged();
                hasNextPage = false;
                searchByOrderNum(query);
                searchView.clearFocus();
                return false;
            }
        });


        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts one second after the gesture and restores page 1 with paging
                // enabled, so a refresh that follows a search brings back the full record list.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasNextPage = true;
                        pageNum = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        loadRecordPage(pageNum);
                    }
                }, 1000);
            }
        });

        //滑动加载
        rcy_visit.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // True when the last adapter item is visible, e.g. ten items at positions 0 to
                    // 9 with position 9 shown gives 9 + 1 == 10.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (hasNextPage) {
                            // View mode 1 is set before the request and mode 2 after its response;
                            // mode 3 is used when there are no more pages.
                            adapter.setViewMode(1);
                            // A pending page request blocks another one, so repeated idle
                            // events at the end do not load the same page twice.
                            if (!isLoading) {
                                loadRecordPage(pageNum);
                            }
                        } else {
                            adapter.setViewMode(3);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        //调起相机权限
        String cameraPermission = (String) SpUtils.getValue("CameraPermission", "0");
        if (!cameraPermission.equals("1")) {
            if (ContextCompat.checkSelfPermission(ShopVerifyRecordActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请权限，字符串数组内是一个或多个要申请的权限，
                //requestCode是requestPermissons()回调时的唯一标识。
                ActivityCompat.requestPermissions(ShopVerifyRecordActivity.this,
                        new String[]{Manifest.permission.CAMERA}, 11);
            }
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("商品核销");
        dataList.clear();
        // pageNum starts at 1, so this first load matches it and a success that reports more pages
        // moves it to 2.
        loadRecordPage(1);
    }


    @Override
    protected void reloadData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadRecordPage(1);
    }

    /**
     * 加载商品记录
     *
     * @param pageNum 页码
     */
    void loadRecordPage(int pageNum) {
        HashMap<String, Object> queryMap = new HashMap<>();
        queryMap.put("pageNum", pageNum);
        // Ten records per page, e.g. pageNum 3 asks for records 21 to 30 of the server's list.
        queryMap.put("pageSize", 10);

        ShopRecordObserver observer = new ShopRecordObserver();
        // Registering the observer lets onDestroy dispose it together with every other pending
        // request.
        compositeDisposable.add(observer);
        observer.setListener(recordCallback);
        // Cleared again in both onSuccess and onFailure, whatever the server's reply code.
        isLoading = true;
        presenter.loadShopRecord(token, queryMap, observer);
    }

    /**
     * 订单号查询
     *
     * @param orderNum 订单号
     */
    void searchByOrderNum(String orderNum) {
        ShopRecordInfoObserver recordInfoObserver = new ShopRecordInfoObserver();
        compositeDisposable.add(recordInfoObserver);
        recordInfoObserver.setListener(verifyNumCallback);
        presenter.loadShopRecordByNum(token, orderNum, recordInfoObserver);
    }

    ShopRecordObserver.RecordListener recordCallback = new ShopRecordObserver.RecordListener() {
        @Override
        public void onSuccess(ShopRecordBean shopRecordBean) {
            isLoading = false;
            adapter.setViewMode(2);
            // Code 1 is success, code -1 logs the session out with a toast, and any other code
            // shows the server's message.
            if (shopRecordBean.getCode() == 1) {
                if (shopRecordBean.getData() != null) {
                    // Stops the pull-to-refresh spinner on a successful non-null response;
                    // request failures stop it in onFailure.
                    refreshLayout.setRefreshing(false);

                    // The total comes from the response's total, not from the size of dataList.
                    tv_ticketTotalNum.setText("今日共核销" + shopRecordBean.getData().getTotal() + "次");

                    for (int i = 0; i < shopRecordBean.getData().getList().size(); i++) {
                        ShopRecordBean.DataBean.ListBean listBean = shopRecordBean.getData().getList().get(i);
                        // Only goods name, order number and verify date are copied, so the adapter
                        // sees the same type as search results.
                        ShopRecordInfoByNum.DataBean dataBean = new ShopRecordInfoByNum.DataBean();

                        dataBean.setGoodsName(listBean.getGoodsName());
                        dataBean.setOrderNum(listBean.getOrderNum());
                        dataBean.setVerifyDate(listBean.getVerifyDate());

                        dataList.add(dataBean);
                    }
                    adapter.notifyDataSetChanged();

                    // Example: page 1 returning ten items with more to come sets pageNum to 2, and
                    // the next scroll to the end loads page 2.
                    if (!shopRecordBean.getData().isHasNextPage()) {
                        hasNextPage = false;
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        pageNum += 1;
                    }
                }
            } else if (shopRecordBean.getCode() == -1) {
                SessionUtils.logoutWithToast(ShopVerifyRecordActivity.this);
            } else {
                showMessage(shopRecordBean.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            isLoading = false;
            refreshLayout.setRefreshing(false);
            adapter.setViewMode(2);
            showMessage(error);
        }
    };


    //根据订单号请求核销记录结果
    ShopRecordInfoObserver.RecordInfoListener verifyNumCallback =
            new ShopRecordInfoObserver.RecordInfoListener() {
                @Override
                public void onSuccess(ShopRecordInfoByNum recordInfoByNum) {
                    // The caller has already cleared dataList, so the list shows only these hits.
                    if (recordInfoByNum.getCode() == 1 && recordInfoByNum.getData() != null) {
                        dataList.addAll(recordInfoByNum.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        showMessage(recordInfoByNum.getMsg());
                    }
                }

                @Override
                public void onFailure(String error) {
                    showMessage(error);
                }
            };


    /**
     * Besides the ButterKnife binding, this class implements View.OnClickListener, so any view
     * given this activity as its listener also lands here and is sorted by id.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_searchClick, R.id.btn_jump2scanCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.btn_jump2scanCode: {
                // The scanner screen starts without a result request; when it closes, onRestart
                // reloads the records.
                Intent intent = new Intent(ShopVerifyRecordActivity.this, CaptureActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.tv_searchClick: {
                dataList.clear();
                adapter.notifyDataSetChanged();
                hasNextPage = false;
                // keyword stays null until the query text first changes, and it is passed on
                // unchanged.
                searchByOrderNum(keyword);
                searchView.clearFocus();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshLayout != null) {
            refreshLayout = null;
        }
        // Disposes every observer registered by loadRecordPage and searchByOrderNum, including
        // those still waiting for a response.
        compositeDisposable.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11: {
                // A grant needs no action; only a denial is stored, so initView will not ask
                // again.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(ShopVerifyRecordActivity.this, "用户拒绝权限",
                            Toast.LENGTH_SHORT).show();
                    SpUtils.putValue("CameraPermission", "1");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 重新进入界面的时候刷新
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the screen resets paging to page 1 with more pages allowed and reloads the
        // list from empty.
        hasNextPage = true;
        pageNum = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        loadRecordPage(pageNum);
    }

    /**
     * The contract's loading and error hooks do nothing here; progress and errors are handled in
     * the observer callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void showError(String error) {

    }
}
