/*
 * Shows a paged, pull-to-refresh list of car records fetched through a presenter, using the stored
 * token and ten rows per page. Each resume and each refresh clears the list and loads page 1.
 * Stopping a scroll on the last row loads the next page while more exist. One listener handles
 * every response: it appends rows, advances pageNum or clears hasMore, and resets the loading
 * flag, spinner and footer. Every observer goes into one CompositeDisposable, which is disposed
 * with the fragment.
 */
package com.seldator.cxj.merchant.workManager.visit.fragment;

import android.os.Handler;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.visit.adapter.AllCarInfoAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.CarManagerPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitCarManagerObserver;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import app.contract.CarManagerContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllCarManagerFragment extends BaseFragment implements CarManagerContract.CarManagerView, SwipeRefreshLayout.OnRefreshListener {
    AllCarInfoAdapter adapter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    CarManagerContract.CarManagerPresenter presenter;
    String token;
    List<VisitCarManagerInfo.DataBean.ListBean> carList = new ArrayList<>();
    int lastVisiblePos;
    private Handler handler = new Handler();
    @BindView(R.id.rcy_visit_allCar)
    RecyclerView rcy_carList;
    CompositeDisposable disposables;
    /**
     * The next page to request. It starts at 1, is reset to 1 on resume and refresh, and advances
     * only when a response reports another page.
     */
    private int pageNum = 1;
    private boolean hasMore = true;
    /**
     * True from the moment a page request is sent until its success or failure callback runs;
     * while true, the scroll listener sends no request.
     */
    private boolean loading;


    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        refreshLayout.setColorSchemeResources(com.seldator.cxj.merchant.R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        presenter = new CarManagerPresenter(this);
        token = (String) SpUtils.getValue("token", "");
        final LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(getContext());
        rcy_carList.setLayoutManager(layoutManager);
        adapter = new AllCarInfoAdapter(getContext(), carList);

        rcy_carList.setAdapter(adapter);
        rcy_carList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests only when scrolling has stopped, nothing is pending, and the last
                // visible position is the adapter's last item. Example: with an item count of 10,
                // stopping with lastVisiblePos at 9 passes the check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && lastVisiblePos + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        adapter.setFooterState(adapter.STATE_LOADING);
                        loadPage(pageNum);
                    } else {
                        adapter.setFooterState(adapter.STATE_END);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePos = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot run after destruction, then disposes
        // every observer added by loadPage.
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over: rows are cleared, paging state is reset and page 1 is
        // requested, so pages never pile up across visits.
        if (carList.size() > 0) {
            carList.clear();
            adapter.notifyDataSetChanged();
        }
        pageNum = 1;
        hasMore = true;
        loadPage(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit_all_car;
    }

    @Override
    public void onRefresh() {
        // The clear and reload run 1000 ms after the pull. The spinner keeps showing until a
        // response callback stops it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                carList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                hasMore = true;
                loadPage(1);
            }
        }, 1000);
    }

    void loadPage(int num) {
        loading = true;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", num);

        param.put("pageSize", 10);
        VisitCarManagerObserver observer = new VisitCarManagerObserver();
        disposables.add(observer);
        observer.setListener(callback);
        presenter.requestCarManagerInfo(token, param, observer);
    }


    VisitCarManagerObserver.VisitCarManagerListener callback = new VisitCarManagerObserver.VisitCarManagerListener() {
        @Override
        public void onSuccess(VisitCarManagerInfo info) {
            // The loading flag, spinner and footer are reset before the code is checked, so any
            // outcome, including an error code, lets a later scroll request again.
            loading = false;
            refreshLayout.setRefreshing(false);
            adapter.setFooterState(adapter.STATE_IDLE);
            // Code 1 appends the page, code -1 logs the session out with a toast, and any other
            // code leaves the list unchanged.
            if (info.getCode() == 1) {
                //成功请求下来了数据

                if (info.getData() != null) {
                    adapter.setFooterState(adapter.STATE_IDLE);
                    refreshLayout.setRefreshing(false);
                    carList.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                    // On the last page, hasMore turns false and pageNum stays put; otherwise
                    // pageNum advances. Example: a response to page 2 that reports a next page
                    // sets pageNum to 3 for the next scroll.
                    if (!info.getData().isHasNextPage()) {
                        hasMore = false;
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        pageNum++;
                    }
                }
            } else if (info.getCode() == -1) {
                SessionUtils.logoutWithToast(getActivity());
            }


        }

        @Override
        public void onFailure(String error) {
            loading = false;
            refreshLayout.setRefreshing(false);
            adapter.setFooterState(adapter.STATE_IDLE);
            if (error != null) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        }
    };


}
