/*
 * Shows a paged list of daily income records for one car, loaded ten at a time. initView builds
 * the presenter, adapter and listeners, and initData reads the car from the intent extras and asks
 * for page 1. Each reply lands in showRecords, which appends rows and sets the adapter's footer.
 * Scrolling to the footer requests the next page while hasMore holds, and pull-to-refresh clears
 * the list and starts again from page 1. The records list is shared by reference with the adapter,
 * so each change to it is followed by a notify call.
 */
package com.seldator.cxj.merchant.ui.station.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.station.adapter.NewRecordRecyclerViewAdapter;
import com.seldator.cxj.merchant.ui.station.data.DayAmountBean;
import com.seldator.cxj.merchant.ui.station.presenter.contract.RecordContract;
import com.seldator.cxj.merchant.ui.station.presenter.contract.RecordPresenter;
import com.seldator.ble.merchant.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewCheckRecordActivity extends BaseActivity implements RecordContract.View2, View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    RecordContract.Presenter presenter;
    @BindView(R.id.recyclerView_recordDetail)
    RecyclerView recyclerView;
    /**
     * Created with the activity, so its posted runnables run on the main thread's looper, where
     * the list and adapter may be touched.
     */
    private Handler handler = new Handler();
    private List<DayAmountBean> records = new ArrayList<>();
    private NewRecordRecyclerViewAdapter adapter;
    /**
     * Page to ask for on the next load; reset to 1 on refresh and otherwise taken from the last
     * reply's page number.
     */
    private int pageNum = 1;
    /**
     * Set back to true on refresh; while false, reaching the footer only shows the end state and
     * sends no request.
     */
    private boolean hasMore = true;
    /**
     * Adapter index of the last visible row, updated on every scroll; it equals getItemCount() - 1
     * when the footer is on screen.
     */
    int lastVisiblePosition;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    String carId = null;
    String year = null;
    String month = null;
    /**
     * Last reply received, kept even when its code reports failure, so the next page number is
     * taken from it.
     */
    private DayAmountBean dayAmount;

    /**
     * Builds the request from the stored token and station-master id, which are empty strings when
     * unset, plus carId, which stays null if the intent had no extras. It uses presenter, so
     * initView must have run before the first call.
     */
    private void loadData(int i) {
        Log.i("getData", "获取数据");
        String token = (String) SpUtils.getValue("token", "");
        String cxStationmasterId = (String) SpUtils.getValue("cxStationmasterId", "");
        HashMap<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("masterId", cxStationmasterId);
        map.put("pageNum", i);
        map.put("pageSize", 10);
        presenter.getDayAmountList(token, map);

    }

    /**
     * Code 1 marks success here; any other code shows the reply's message as a toast and hides the
     * footer. Every branch stops the refresh spinner, so a pull-to-refresh ends once a reply
     * arrives.
     */
    @Override
    public void showRecords(DayAmountBean dayAmountBean) {
        dayAmount = dayAmountBean;
        if (dayAmountBean.getCode() == 1) {
            // A response with rows is added to the list; an empty one is treated as the end of
            // the data and stops further loads through hasMore.
            if (dayAmountBean.getData().getList().size() > 0)  {
                // Hidden rather than loading, since the requested rows have arrived.
                adapter.setFooterState(adapter.stateHidden);
                for (int i = 0; i < dayAmountBean.getData().getList().size(); i++) {
                    records.add(dayAmountBean);
                }
                adapter.notifyDataSetChanged();
                refreshLayout.setRefreshing(false);
            } else {
                Toast.makeText(NewCheckRecordActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                hasMore = false;
                adapter.setFooterState(adapter.stateEnd);
                refreshLayout.setRefreshing(false);
            }
        } else {
            Toast.makeText(NewCheckRecordActivity.this, dayAmountBean.getMsg(), Toast.LENGTH_SHORT).show();
            adapter.setFooterState(adapter.stateHidden);
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_manager_record;
    }

    /**
     * Reads the car id, the year and the month, the month under the key "mouth" that
     * CheckItemRecyclerViewAdapter writes, then loads the first page.
     */
    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            carId = getIntent().getExtras().getString("carId");
            year = getIntent().getExtras().getString("year");
            month = getIntent().getExtras().getString("mouth");
        }
        loadData(pageNum);

    }

    /**
     * Must run before initData's first load, since it creates the presenter and the adapter that
     * loadData and showRecords use.
     */
    @Override
    protected void initView() {
        presenter = new RecordPresenter(this);
        tv_title.setText("行程记录");
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new NewRecordRecyclerViewAdapter(NewCheckRecordActivity.this, records);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset waits one second on the handler before clearing and reloading; the
                // spinner keeps showing until showRecords turns it off.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        hasMore = true;
                        // Cleared before the reload so that page 1 is not appended after the old
                        // rows; the notify keeps the adapter from binding stale positions.
                        records.clear();
                        adapter.notifyDataSetChanged();
                        loadData(1);
                    }
                }, 1000);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("state", "newState:" + newState);
                // Fires only when scrolling stops with the footer visible. With 3 rows the adapter
                // count is 4, so lastVisiblePosition must be 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (hasMore) {
                        adapter.setFooterState(adapter.stateLoading);
                        // The next page follows the one the server last returned; with page 3 in
                        // dayAmount this asks for page 4. Without a response holding data the
                        // page last asked for is asked again.
                        if (dayAmount != null && dayAmount.getData() != null) {
                            pageNum = dayAmount.getData().getPageNum() + 1;
                        }
                        loadData(pageNum);
                    } else {
                        adapter.setFooterState(adapter.stateEnd);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll so the idle check above sees where the list came to
                // rest.
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });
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
    public void showError(String errorMsg) {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onLoadFailed() {

    }

    /**
     * Bound to the back icon through the generated binding; it closes the screen.
     */
    @Override
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
