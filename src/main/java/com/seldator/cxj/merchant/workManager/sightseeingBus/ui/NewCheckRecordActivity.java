/*
 * Shows a month's bill records for a station in a paged list with pull-to-refresh. initViews
 * creates the disposables, dialog, presenter and adapter that loadRecords needs, and initData then
 * requests page 1 using the intent's id, flag, year and month. Each response reaches
 * amountCallback, which appends items from convertToItems to records, the list shared with the
 * adapter, and advances pageNum or clears hasMore. Pull-to-refresh resets the page, the list and
 * the day tracking, while scrolling to the last item loads the next page. convertToItems keeps
 * lastShowDay across pages, so a day that spans two pages gets only one header.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.seldator.cxj.merchant.workManager.sightseeingBus.adapter.NewRecordRecyclerViewAdapter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayAmountDetailBean;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.data.DayTotalAmountInfo;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.DayTotalAmountPresenter;
import com.seldator.cxj.merchant.workManager.sightseeingBus.presenter.observer.DayTotalAmountObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import sightseeing.contract.DayTotalContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click handler for the bound views, the view that the presenter reports to, and the
 * listener for the dialog's timeout.
 */
public class NewCheckRecordActivity extends BaseActivity implements View.OnClickListener, DayTotalContract.DayTotalView, TimeoutProgressDialog.TimeoutListener{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_action)
    ImageView iv_action;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.recyclerView_recordDetail)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_recordDetail_total)
    TextView tv_recordTotal;
    /**
     * Written in onScrolled and read in onScrollStateChanged to decide whether the list end is
     * visible.
     */
    int lastVisiblePosition;
    private NewRecordRecyclerViewAdapter adapter;

    private Handler handler = new Handler();
    /**
     * The adapter is built on this same list instance, so clearing or appending here changes what
     * it shows once it is notified.
     */
    private List<Object> records = new ArrayList<>();
    /**
     * Holds the next page to request, not the last page loaded; it rises only after a success that
     * reports another page.
     */
    private int pageNum = 1; //表示当前的页数
    /**
     * Once false, scrolling to the end only changes the footer, until a refresh sets it true
     * again.
     */
    private boolean hasMore = true; //表示是否还有更多数据

    DayTotalContract.DayTotalPresenter presenter;
    TimeoutProgressDialog progressDialog;
    CompositeDisposable disposables;
    /**
     * These four values come from the intent extras and stay null when there are no extras; year
     * and month together form the request's date.
     */
    String recordId = null;
    String flag = null;
    String year = null;
    String month = null;
    /**
     * Holds the day of the last header written by convertToItems; refresh resets it so the
     * reloaded first day gets a header again.
     */
    String lastShowDay = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager_record;
    }

    /**
     * Handles back and the search icon; the binding class wires both views to this method.
     */
    @OnClick({R.id.iv_back, R.id.iv_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_action:
                startActivity(new Intent(this, OrderSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before dropping it, so no showing dialog stays attached to the
        // finished activity's window.
        if (progressDialog != null){
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            progressDialog=null;
        }
        // Disposes every observer added in loadRecords, so that pending requests are cancelled
        // with the activity.
        disposables.dispose();
    }

    @Override
    protected void initData() {
        // Starts from an empty list, so the first page's items are the only content.
        records.clear();
        if(getIntent().getExtras()!=null) {
            recordId = getIntent().getExtras().getString("id");
            flag = getIntent().getExtras().getString("flag");
            year = getIntent().getExtras().getString("year");
            month = getIntent().getExtras().getString("month");
        }
        loadRecords(pageNum, flag, recordId);
    }

    @Override
    protected void initViews() {
        disposables = new CompositeDisposable();
        // Creates the dialog with a 30 000 ms limit; when it runs out, onTimeout shows a toast.
        progressDialog = TimeoutProgressDialog.create(this,30*1000,this::onTimeout);

        presenter = new DayTotalAmountPresenter(this);
        tv_title.setText("账单列表");
        tv_action.setVisibility(View.GONE);

        iv_action.setVisibility(View.VISIBLE);
        iv_action.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_black_24dp));

        // Declared final so that the scroll listener can query the last visible position.
        final LinearLayoutManager layoutManager=new MyContentLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewRecordRecyclerViewAdapter(this, records);
        recyclerView.setAdapter(adapter);

        //刷新颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The reset and reload run after a 1000 ms delay, so the old items stay visible
                // while the spinner shows.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载数据
                        hasMore = true;

                        pageNum = 1;
                        records.clear();
                        adapter.notifyDataSetChanged();
                        lastShowDay = "";

                        loadRecords(pageNum,flag,recordId);
                    }
                }, 1000);

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("state","newState:"+newState);
                // 滚动停止且已到最后一项时加载下一页
                if(newState==RecyclerView.SCROLL_STATE_IDLE
                        &&lastVisiblePosition+1==adapter.getItemCount()){

                    if(hasMore) {
                        // Footer mode 1 is set while a page loads, mode 3 when the server reported
                        // no further page, and mode 2 after a success.
                        adapter.setFooterMode(adapter.modeVisible);
                        // Requests pageNum, which the previous success already advanced to the
                        // next page.
                        loadRecords(pageNum,flag,recordId);
                    }else{
                        adapter.setFooterMode(adapter.modeEnd);
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step so the idle check above sees the final position.
                lastVisiblePosition=layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    /**
     * 加载列表
     * @param pageNum
     */
    private void loadRecords( int pageNum,String flag,String recordId) {
        // Both values come from stored preferences, with an empty default when they are missing.
        String token = (String) SpUtils.getValue("token", "");
        String masterId = (String) SpUtils.getValue("cxStationmasterId", "");
        Log.i("masterId",masterId);
        HashMap<String, Object> mParams = new HashMap<String, Object>();
        mParams.put("id", recordId);
        mParams.put("masterId", masterId);
        mParams.put("pageNum", pageNum);
        // The page size is fixed at 10, and the date is the year and month joined by a hyphen.
        mParams.put("pageSize", 10);
        mParams.put("flag", flag);
        mParams.put("date", year + "-" + month);
        // Each request gets a new observer that is registered for disposal, while all of them
        // report to the shared amountCallback.
        DayTotalAmountObserver observer = new DayTotalAmountObserver();
        disposables.add(observer);
        observer.setCallback(amountCallback);

        presenter.loadDayTotal(token, mParams, observer);
        // The dialog is shown after the request is started and is dismissed in onSuccess.
        if (progressDialog != null) {
            progressDialog.show();
        }
    }


    @Override
    protected void onPostInit() {

    }

    @Override
    public void onResumeData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Sorts each response by code: 1 means success, -1 logs the session out with a toast, and any
     * other code shows the server's message.
     */
    DayTotalAmountObserver.DayTotalAmountCallback amountCallback = new DayTotalAmountObserver.DayTotalAmountCallback(){

        @Override
        public void onSuccess(DayTotalAmountInfo info) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (info.getCode() == 1) {
                adapter.setFooterMode(adapter.modeHidden);
                // Stops the pull-to-refresh spinner, which covers responses to a refresh as well
                // as to paging.
                refreshLayout.setRefreshing(false); //取消加载
                // Shows the server's total count for the month, not the number of items loaded so
                // far.
                tv_recordTotal.setText("本月账单明细共" + info.getData().getTotal() + "笔");
                // More pages advance pageNum for the next scroll; the last page clears hasMore
                // instead.
                if (info.getData().isHasNextPage()) {
                    pageNum = pageNum + 1;
                } else {
                    hasMore = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }

                // Appends rather than replaces, so the pages build up until a refresh clears the
                // list.
                records.addAll(convertToItems(info));
                adapter.notifyDataSetChanged();
            } else if (info.getCode() == -1) {
                adapter.setFooterMode(adapter.modeHidden);
                refreshLayout.setRefreshing(false);
                SessionUtils.logoutWithToast(NewCheckRecordActivity.this);
            } else {
                adapter.setFooterMode(adapter.modeHidden);
                refreshLayout.setRefreshing(false);
                showToast(info.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            adapter.setFooterMode(adapter.modeHidden);
            refreshLayout.setRefreshing(false);
            if (error != null) {
                showToast(error);
            }
        }
    };

    /**
     * Flattens the response into a list of day headers and order rows for the adapter. For
     * example, day A with two orders and day B with one gives A, order, order, B, order; if the
     * next page starts with day B, no header is added, because lastShowDay is still B. The local
     * records list shadows the field and is appended by the caller.
     */
    List<Object> convertToItems(DayTotalAmountInfo info){

        List<Object> records = new ArrayList<>();
        for (DayTotalAmountInfo.DataBean.ListBean listBean : info.getData().getList()) {

            String showDay = listBean.getShowMonthDay();
            // A header is added only when the day differs from the last header written, so a run
            // of items from one day shares one header.
            if (!lastShowDay.equals(showDay)) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setDay(showDay);
                records.add(dayInfo);
                lastShowDay = showDay;
            }

            for (DayTotalAmountInfo.DataBean.ListBean.CarDayIncomeBeanListBean carDayIncomeBeanListBean : listBean.getCarDayIncomeBeanList()) {
                Log.i("orderId",carDayIncomeBeanListBean.getOrderId());
                // Copies only the fields the list rows use from each income entry into a new row
                // bean.
                DayAmountDetailBean dayAmountDetailBean = new DayAmountDetailBean();
                dayAmountDetailBean.setTotalMoney(carDayIncomeBeanListBean.getTotalMoney());
                dayAmountDetailBean.setOrderWhenLong(carDayIncomeBeanListBean.getOrderWhenLong());
                dayAmountDetailBean.setEndTime(carDayIncomeBeanListBean.getEndTime());
                dayAmountDetailBean.setOrderNumber(carDayIncomeBeanListBean.getOrderNumber());
                dayAmountDetailBean.setOrderId(carDayIncomeBeanListBean.getOrderId());
                records.add(dayAmountDetailBean);
            }

        }
        return records;
    }
    @Override
    public void onTimeout(TimeoutProgressDialog timeoutDialog) {
        showToast("连接超时,请检查网络状况后重试");
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onError(String error) {
        // Presenter errors are only logged, and a null message is skipped.
        if(error!=null)
            Log.e("error",error);
    }
}
