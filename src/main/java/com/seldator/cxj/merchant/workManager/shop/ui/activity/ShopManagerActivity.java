/*
 * Shows a paged list of shop items with pull-to-refresh and load-on-scroll, and opens the release
 * or edit screens. Every request goes through loadPage, which builds pageNum and pageSize params
 * with the stored token, starts a ShopManagerObserver through the presenter and shows a timeout
 * progress dialog. Results come back in resultCallback, which appends to shopList and advances
 * pageNum. shopList, pageNum and hasNextPage are shared state: onResume, refreshData and swipe
 * refresh all reset them before loading page 1, and the scroll listener loads the next page only
 * when the last row is visible and hasNextPage is set.
 */
package com.seldator.cxj.merchant.workManager.shop.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.shop.adapter.ShopManagerAdapter;
import com.seldator.cxj.merchant.workManager.shop.bean.ShopManagerInfo;
import com.seldator.cxj.merchant.workManager.shop.presenter.ShopManagerPresenter;
import com.seldator.cxj.merchant.workManager.shop.presenter.customObserver.ShopManagerObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import shop.contract.ShopManagerContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopManagerActivity extends BaseActivity implements View.OnClickListener, ShopManagerContract.ShopManagerView, ShopManagerAdapter.OnEditListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcy_shopManagerList)
    RecyclerView rcy_shop;

    /**
     * Owned here and handed to the adapter by reference, so clearing or appending changes what the
     * adapter shows after a notify.
     */
    List<ShopManagerInfo.DataBean.ListBean> shopList = new ArrayList<>();
    ShopManagerAdapter adapter;
    /**
     * Updated on every scroll from the layout manager and read when scrolling stops, to tell
     * whether the last row is on screen.
     */
    int lastVisiblePosition;
    ShopManagerContract.ShopManagerPresenter presenter;
    TimeoutProgressDialog progressDialog;
    CompositeDisposable disposables;

    private Handler handler = new Handler();
    /**
     * Set false once a response reports no next page; pageNum is the next page to request and
     * starts at 1.
     */
    private boolean hasNextPage = true;
    private int pageNum = 1;

    @OnClick({R.id.iv_back, R.id.btn_jump2releaseShop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_jump2releaseShop:
                startActivity(new Intent(this, ShopReleaseActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the composite, which also disposes anything added to it later.
        disposables.dispose();
        if (refreshLayout != null) {
            refreshLayout = null;
        }
        // Dismissed before the reference is dropped, so the dialog window is not left showing over
        // a finished activity.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manager;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("商品管理");
    }

    @Override
    protected void initViews() {
        disposables = new CompositeDisposable();
        presenter = new ShopManagerPresenter();

        // After 30000 ms the dialog calls onTimeout, which only shows a toast.
        progressDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        rcy_shop.setLayoutManager(lm);
        adapter = new ShopManagerAdapter(this, shopList);
        rcy_shop.setAdapter(adapter);
        adapter.setOnEditListener(this::onEditClick);

        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs one second after the pull and resets paging and the list before
                // requesting page 1; onSuccess later stops the refresh spinner.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disposables.clear();
                        hasNextPage = true;
                        pageNum = 1;
                        shopList.clear();
                        adapter.notifyDataSetChanged();
                        loadPage(pageNum);
                    }
                }, 1000);
            }
        });
        rcy_shop.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, with getItemCount 10 and lastVisiblePosition 9, 9 + 1 equals
                    // 10, so the end is reached; stopping at any earlier position does nothing.
                    if ((lastVisiblePosition + 1) == adapter.getItemCount()) {
                        if (hasNextPage) {
                            // View mode 1 is set before the next page is requested and mode 3 when
                            // none remains; onSuccess sets mode 2.
                            adapter.setViewMode(1);
                            loadPage(pageNum);
                        } else {
                            adapter.setViewMode(3);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = lm.findLastVisibleItemPosition();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, so it reflects changes made in the
        // release or edit screens; the list is cleared first so rows are not appended twice.
        disposables.clear();
        hasNextPage = true;
        pageNum = 1;
        shopList.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }

    @Override
    protected void refreshData() {
        // Same reset and reload as onResume.
        disposables.clear();
        hasNextPage = true;
        pageNum = 1;
        shopList.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onFinishLoad() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试......");
    }

    /**
     * 商品列表加载结果回调
     */
    ShopManagerObserver.ManagerListener resultCallback = new ShopManagerObserver.ManagerListener() {
        @Override
        public void onSuccess(ShopManagerInfo data) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Only code 1 with data appends rows; code -1 logs the session out, and any other code
            // shows the server message.
            if (data.getCode() == 1 && data.getData() != null) {
                adapter.setViewMode(2);
                refreshLayout.setRefreshing(false);
                shopList.addAll(data.getData().getList());
                adapter.notifyDataSetChanged();
                // On the last page pageNum stays put and hasNextPage blocks further scroll loads;
                // otherwise pageNum advances, so after page 1 succeeds the next scroll load asks
                // for page 2.
                if (!data.getData().isHasNextPage()) {
                    hasNextPage = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                } else {
                    pageNum++;
                }
            } else if (data.getCode() == -1) {
                SessionUtils.logoutWithToast(ShopManagerActivity.this);
            } else {
                showToast(data.getMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            // A null message shows nothing; on failure the progress dialog and refresh spinner are
            // stopped.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            refreshLayout.setRefreshing(false);
            if (msg != null) {
                showToast(msg);
            }
        }
    };

    /**
     * 加载页码
     *
     * @param pageNum 页码
     */
    void loadPage(int pageNum) {
        // The page size is fixed at 10, and the token falls back to the given default when none is
        // stored.
        String token = (String) SpUtils.getValue("token", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        ShopManagerObserver observer = new ShopManagerObserver();
        disposables.add(observer);
        // The listener is attached before the request starts, so the callback is already in place
        // for any result.
        observer.setListener(resultCallback);
        presenter.loadShopManager(token, params, observer);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * 编辑
     */
    @Override
    public void onEditClick(String shopId) {
        // Passes the item id under the "id" extra for the edit screen.
        startActivity(new Intent(this, ShopEditActivity.class)
                .putExtra("id", shopId));
    }

    @Override
    public void onMessage(String msg) {

    }
}
