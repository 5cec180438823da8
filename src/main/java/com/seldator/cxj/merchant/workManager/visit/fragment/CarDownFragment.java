/*
 * Shows a paged, pull-to-refresh list of car records requested with status "0", ten rows per page,
 * through a presenter using the stored token. Resume and refresh clear the list and load page 1.
 * Stopping a scroll on the last row loads pageNum while hasMore holds. Before each request the
 * CompositeDisposable is cleared, so only the newest observer remains in it, and the set is
 * disposed with the fragment. One listener appends rows, advances pageNum or clears hasMore, and
 * stops the spinner.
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
import com.seldator.cxj.merchant.workManager.visit.adapter.DownCarInfoAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitCarManagerInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.CarManagerPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitCarManagerObserver;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import app.contract.CarManagerContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarDownFragment extends BaseFragment implements CarManagerContract.CarManagerView, SwipeRefreshLayout.OnRefreshListener {
    DownCarInfoAdapter adapter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout refreshLayout;
    CarManagerContract.CarManagerPresenter presenter;
    String token;
    List<VisitCarManagerInfo.DataBean.ListBean> carList = new ArrayList<>();
    int lastVisiblePos;
    private Handler handler = new Handler();
    @BindView(R.id.rcy_visit_downCar)
    RecyclerView rcy_carList;
    CompositeDisposable disposables;
    private int pageNum = 1;
    private boolean hasMore = true;


    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        refreshLayout.setColorSchemeResources(com.seldator.cxj.merchant.R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);

        presenter = new CarManagerPresenter(this);
        token = (String) SpUtils.getValue("token", "");
        final LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(getContext());
        rcy_carList.setLayoutManager(layoutManager);
        adapter = new DownCarInfoAdapter(getContext(), carList);

        rcy_carList.setAdapter(adapter);
        rcy_carList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last visible position at the adapter's last
                // item. There is no pending-request flag here, so a second trigger before a
                // response arrives requests the same pageNum again, and loadPage's clear disposes
                // the earlier observer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePos + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        // The display mode switches to loading while the page is fetched, and goes
                        // back to hidden only when a successful response with data arrives.
                        adapter.setDisplayMode(adapter.stateLoading);
                        loadPage(pageNum);
                    } else {
                        adapter.setDisplayMode(adapter.stateEnd);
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
        disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the shown rows and reloads from page 1, so rows never accumulate
        // across visits.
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
        return R.layout.fragment_visit_down_car;
    }

    @Override
    public void onRefresh() {
        // Refresh waits 1000 ms before it clears and reloads; the spinner stops when a
        // response arrives.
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
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", num);
        param.put("pageSize", 10);
        // This parameter is the only difference from the all-cars request, which sends no status;
        // the string "0" is passed as is.
        param.put("status", "0");
        VisitCarManagerObserver observer = new VisitCarManagerObserver();
        // clear disposes every observer added earlier, leaving only this request's observer in the
        // set. Unlike after dispose, the set stays usable for later additions.
        disposables.clear();
        disposables.add(observer);
        observer.setListener(callback);
        presenter.requestCarManagerInfo(token, param, observer);
    }


    VisitCarManagerObserver.VisitCarManagerListener callback = new VisitCarManagerObserver.VisitCarManagerListener() {
        @Override
        public void onSuccess(VisitCarManagerInfo info) {
            refreshLayout.setRefreshing(false);
            if (info.getCode() == 1) {
                //成功请求下来了数据

                if (info.getData() != null) {
                    // The display mode returns to hidden only on code 1 with data; other codes and
                    // failures leave it unchanged.
                    adapter.setDisplayMode(adapter.stateHidden);
                    refreshLayout.setRefreshing(false);
                    carList.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                    // On the last page, hasMore becomes false and pageNum stays; otherwise pageNum
                    // advances, for example from 2 to 3 after page 2 reports a next page.
                    if (!info.getData().isHasNextPage()) {
                        hasMore = false;
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    } else {
                        pageNum++;
                    }
                }
            } else if (info.getCode() == -1) {
                // Code -1 logs the session out with a toast; any other code leaves the list and
                // paging state as they were.
                SessionUtils.logoutWithToast(getActivity());
            }
        }

        @Override
        public void onFailure(String error) {
            // A failure stops the spinner and shows the message if there is one, but leaves paging
            // state unchanged, so the next scroll to the end asks for the same pageNum again.
            refreshLayout.setRefreshing(false);
            if (error != null) {
                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
            }
        }
    };


}
