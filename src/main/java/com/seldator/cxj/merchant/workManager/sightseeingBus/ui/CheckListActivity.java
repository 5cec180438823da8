/*
 * Shows a paged list of year header rows and monthly income rows, loaded through the year-total
 * presenter. initView creates the list handlers, the timeout dialog, the disposable set and the
 * presenter, and loadPage uses all of them. Each loadPage call subscribes a new YearAmountObserver
 * that shares one callback. That callback clears the loading flag, dismisses the dialog, advances
 * paging and appends rows built by buildItems. Swipe-to-refresh resets paging to page 1 and
 * reloads, and onDestroy cancels any pending refresh and disposes every request added to the set.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.data.CarDateIncomeBeanListBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.adapter.CheckRecyclerViewAdapter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearAmountBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.YearInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.YearAmountPresenter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer.YearAmountObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import io.reactivex.disposables.CompositeDisposable;
import sightseeing.contract.YearTotalContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckListActivity extends BaseActivity implements YearTotalContract.YearTotalView,
    View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.recyclerView_check)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    CheckRecyclerViewAdapter adapter;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Holds every page observer so that onDestroy can dispose them all together.
     */
    CompositeDisposable disposables;

    YearTotalContract.YearTotalPresenter presenter;
    /**
     * Adapter position of the last visible row. It is updated on every scroll and compared with
     * the item count once scrolling stops.
     */
    int lastVisiblePosition;
    TimeoutProgressDialog networkTimeout;

    /**
     * Both values come from the launching intent in initData and go out with every page request.
     * Without extras, stationId stays null and flag stays empty.
     */
    String stationId = null;
    String flag  = "";
    /**
     * Runs the delayed refresh on the main thread; onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * The same list is shared with the adapter, so every change here is followed by a notify call
     * on the adapter.
     */
    List<Object> items = new ArrayList<>();
    /**
     * buildItems compares each entry's showYear with this value to decide whether a year header
     * row goes in front of it.
     */
    String lastShowYear = "";

    /**
     * Next page to request, starting at 1. It only advances when a response reports another page,
     * so after a failed load the same page is requested again.
     */
    private int pageNum = 1;

    /**
     * hasMore turns false once a response reports no next page; from then on, reaching the bottom
     * shows the end footer instead of loading. loading is true while a request is in flight, which
     * blocks a second request.
     */
    private boolean hasMore = true;
    private boolean loading = false;
    @Override
    public void showError(String s) {
        // Only non-empty error text is logged.
        if(!s.equals("")){
            Log.e("error", s);
        }
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager_check;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if(networkTimeout!=null){
            if(networkTimeout.isShowing()){
                networkTimeout.dismiss();
            }
            networkTimeout = null;
        }
        // Disposing the set also disposes each observer added in loadPage, so no page callback
        // fires afterwards.
        disposables.dispose();
    }

    @Override
    protected void initData() {
        items.clear();
        title.setText("历史账单");
        if(getIntent().getExtras()!= null){
            stationId = getIntent().getExtras().getString("id");
            flag = getIntent().getExtras().getString("flag");
        }
        // pageNum is still 1 here, so the first request asks for page 1 into an empty list.
        loadPage(pageNum,stationId,flag);
    }

    @Override
    protected void initView() {
        disposables = new CompositeDisposable();
        // The dialog's limit is 30000 ms, which is 30 seconds; after that it calls onTimeout.
        networkTimeout = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        final LinearLayoutManager layoutManager;
        layoutManager = new MyContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CheckRecyclerViewAdapter(this,items);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset and reload run 1000 ms after the swipe. Clearing items before loading
                // page 1 means the new rows replace the old ones instead of being appended to
                // them.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasMore = true;
                        pageNum = 1;
                        items.clear();
                        adapter.notifyDataSetChanged();
                        loadPage(pageNum, stationId, flag);
                    }
                }, 1000);
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped, the last visible row is the
                // adapter's last item and no request is running. For example, with 21 items,
                // lastVisiblePosition 20 gives 20+1 == 21, which triggers a load.
                if(newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisiblePosition+1 == adapter.getItemCount() && !loading){
                    if(hasMore) {
                        adapter.setFooterMode(adapter.modeVisible);
                        loadPage(pageNum, stationId, flag);
                    }else{
                        adapter.setFooterMode(adapter.modeEnd);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Cached here because onScrollStateChanged receives only the new state, not the
                // positions.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        presenter = new YearAmountPresenter(CheckListActivity.this);
    }

    @Override
    protected void initListener() {

    }
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    public void onTimeout(TimeoutProgressDialog timeoutProgressDialog) {
        showMessage("连接超时,请检查网络状况后重试");
    }

    @Override
    public void onDataEmpty() {

    }
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View view) {
        finish();
    }
    /**
     * 加载年月账单列表数据
     */
    void loadPage(int pageNum,String id, String flag){
        String token  = (String)SpUtils.getValue("token","");
        String masterId = (String)SpUtils.getValue("cxStationmasterId","");
        HashMap<String,Object> param = new HashMap<>();
        param.put("masterId",masterId);
        param.put("id",id);
        // Pages hold 10 entries. The pageNum used here is the method parameter, which shadows the
        // field of the same name.
        param.put("pageSize",10);
        param.put("pageNum",pageNum);
        param.put("flag",flag);
        // A new observer is made for each request and added to disposables so that onDestroy can
        // cancel it. It gets the shared callback before the request starts.
        YearAmountObserver observer = new YearAmountObserver();
        CheckListActivity.this.disposables.add(observer);
        observer.setCallback(callback);
        // Set before the request so the scroll listener cannot start a load that overlaps this
        // one.
        loading = true;
        presenter.loadYearTotal(token,param,observer);
        if(networkTimeout!=null){
            networkTimeout.show();
        }
    }


    /**
     * Shared by all page observers. Every path clears loading, dismisses the dialog and hides the
     * footer, so a later scroll can start the next attempt.
     */
    YearAmountObserver.YearAmountCallback callback = new YearAmountObserver.YearAmountCallback() {
        @Override
        public void onSuccess(YearAmountBean yearAmountBean) {
            loading = false;
            if(networkTimeout!=null && networkTimeout.isShowing()){
                networkTimeout.dismiss();
            }
            // Code 1 means success, -1 ends the session through SessionUtils, and any other code
            // shows the server's msg.
            if(yearAmountBean.getCode()==1){
                adapter.setFooterMode(adapter.modeHidden);
                refreshLayout.setRefreshing(false);
                // For example, page 1 with hasNextPage true moves pageNum to 2 for the next
                // scroll. When it is false, pageNum stays as it is and hasMore blocks further
                // loads.
                if(yearAmountBean.getData().isHasNextPage()){
                    pageNum ++;
                }else{
                    hasMore=false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                // Rows are appended to items, which is why the refresh handler clears items first.
                items.addAll(buildItems(yearAmountBean,flag,stationId));
                adapter.notifyDataSetChanged();
            }else if(yearAmountBean.getCode()== -1){
                adapter.setFooterMode(adapter.modeHidden);
                SessionUtils.logoutWithToast(CheckListActivity.this);
            }else{
               adapter.setFooterMode(adapter.modeHidden);
               showMessage(yearAmountBean.getMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            loading = false;
            if(networkTimeout!=null && networkTimeout.isShowing()){
                networkTimeout.dismiss();
            }
            refreshLayout.setRefreshing(false);
            adapter.setFooterMode(adapter.modeHidden);
            showMessage(msg);
        }
    };

    /**
     * Flattens one response into display rows. For each list entry it adds a YearInfo header when
     * the entry's showYear differs from lastShowYear, then one CarDateIncomeBeanListBean per
     * month, copying income, month and year and setting the given id as carId along with the flag.
     * For example, one entry with three months whose year differs from lastShowYear yields four
     * rows.
     */
    List<Object> buildItems(YearAmountBean yearAmountBean,String flag, String id){
        List<Object> list = new ArrayList<>();
        List<YearAmountBean.DataBean.ListBean> listBeans = yearAmountBean.getData().getList();
        for(YearAmountBean.DataBean.ListBean listBean:listBeans){
            String current = listBean.getShowYear();
            if(!lastShowYear.equals(current)) {
                YearInfo yearInfo = new YearInfo();
                yearInfo.setShowYear(listBean.getShowYear());
                list.add(yearInfo);
            }
            List<YearAmountBean.DataBean.ListBean.CarDateIncomeBeanListBean> beans = listBean.getCarDateIncomeBeanList();
            for(YearAmountBean.DataBean.ListBean.CarDateIncomeBeanListBean bean:beans){
                CarDateIncomeBeanListBean amountBean = new CarDateIncomeBeanListBean();
                amountBean.setShowIncome(bean.getShowIncome());
                amountBean.setShowMonth(bean.getShowMonth());
                amountBean.setShowYear(bean.getShowYear());
                amountBean.setCarId(id);
                amountBean.setFlag(flag);
                list.add(amountBean);
            }
        }
        return list;
    }
}
