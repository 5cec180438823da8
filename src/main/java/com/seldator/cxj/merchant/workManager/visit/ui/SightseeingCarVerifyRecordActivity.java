/*
 * Shows today's sightseeing-car verification records one page at a time, along with today's counts
 * and a ticket-number search. initView builds the adapter, the search box and the scroll and
 * refresh listeners, and initData then loads page 1 and the day's totals. Record pages and search
 * hits share one ticketList, so every reload clears it and calls notifyDataSetChanged before
 * asking for new data. pageNum, hasNextPage and isLoading drive the endless scroll: the record
 * callback either advances or stops paging, and the scroll listener asks for the next page only
 * while no request is pending.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.visit.adapter.TicketInfoAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketByNum;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketRecord;
import com.seldator.cxj.merchant.workManager.visit.presenter.TicketRecordPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.DayIncomeObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitTicketByNumObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitTicketRecordObserver;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import app.contract.TicketRecordContract;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 游览车核销记录 Activity
 */
public class SightseeingCarVerifyRecordActivity extends BaseActivity
        implements TicketRecordContract.TicketRecordView, View.OnClickListener {

    @BindView(R.id.tv_verification_ticketNum)
    TextView tv_verificationTicketNum;
    @BindView(R.id.tv_verification_ticketNumber)
    TextView tv_verification_ticketNumber;
    @BindView(R.id.tv_ticketTotalNum)
    TextView tv_ticketTotalNum;
    @BindView(R.id.btn_jump2scanCode)
    Button btn_jump2scanCode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcy_visitOrderManager)
    RecyclerView rcy_visit;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.search_visit_order)
    SearchView searchView;

    /**
     * Created in initView; every request in this class goes through it, so no load may run before
     * initView.
     */
    TicketRecordContract.TicketRecordPresenter presenter;
    /**
     * Collects every observer handed to the presenter so onDestroy can dispose them all at once.
     */
    CompositeDisposable disposables;
    TicketInfoAdapter ticketAdapter;

    /**
     * Built while the activity is constructed, so it posts to the main thread; it delays the
     * pull-to-refresh reload.
     */
    private Handler handler = new Handler();
    /**
     * Backing list shared with the adapter; record pages and search results are both stored as
     * VisitTicketByNum.DataBean so one adapter can show either.
     */
    List<VisitTicketByNum.DataBean> ticketList = new ArrayList<>();
    /**
     * Latest search text, kept current by onQueryTextChange and read by the search button.
     */
    private String queryText = null;
    String token = null;
    /**
     * Next record page to request; it starts at 1 and is raised only after a page reports that
     * more follow.
     */
    private int pageNum = 1;
    /**
     * Cleared when the server reports no more pages or when a search replaces the list; refresh
     * and onRestart set it back to true.
     */
    private boolean hasNextPage = true;
    /**
     * Set just before a record request and cleared on success and failure alike, so the scroll
     * listener never starts a second request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Updated on every scroll event and checked once scrolling stops.
     */
    int lastVisiblePosition;


    DayIncomeObserver.DayIncomeListener dayIncomeCallback = new DayIncomeObserver.DayIncomeListener() {
        @Override
        public void onSuccess(DayIncome dayIncome) {

            // Only code 1 with data fills the counters; -1 means the session is no longer valid
            // and logs out; any other code shows the server's message.
            if (dayIncome.getCode() == 1 && dayIncome.getData() != null) {
                // Appending an empty string turns the number into text, so setText shows it as
                // content rather than reading an int as a resource id.
                tv_verification_ticketNumber.setText(dayIncome.getData().getUserNum() + "");
                tv_verificationTicketNum.setText(dayIncome.getData().getNum() + "");

            } else if (dayIncome.getCode() == -1) {
                SessionUtils.logoutWithToast(SightseeingCarVerifyRecordActivity.this);
            } else {
                showToast(dayIncome.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            if (errorMsg != null) {

                showToast(errorMsg);
            }
        }
    };


    VisitTicketRecordObserver.VisitTicketRecordListener ticketRecordCallback = new VisitTicketRecordObserver.VisitTicketRecordListener() {
        @Override
        public void onSuccess(VisitTicketRecord visitTicketRecord) {
            // Only code 1 appends rows and code -1 forces a re-login. Any other code stops the
            // refresh spinner and shows the server message.
            isLoading = false;
            if (visitTicketRecord.getCode() == 1) {
                if (visitTicketRecord.getData() != null) {
                    ticketAdapter.setFooterState(ticketAdapter.STATE_HIDDEN);
                    refreshLayout.setRefreshing(false);//完成刷新
                    tv_ticketTotalNum.setText("今日共核销" + visitTicketRecord.getData().getTotal() + "次");
                    // Each record is copied into a VisitTicketByNum.DataBean holding only order
                    // number, ticket name and verify date, so it fits the list that search also
                    // fills.
                    for (VisitTicketRecord.DataBean.ListBean recordBean : visitTicketRecord.getData().getList()) {
                        VisitTicketByNum.DataBean ticketBean = new VisitTicketByNum.DataBean();
                        ticketBean.setOrderNum(recordBean.getOrderNum());
                        ticketBean.setTicketName(recordBean.getTicketName());
                        ticketBean.setVerifyDate(recordBean.getVerifyDate());
                        ticketList.add(ticketBean);
                    }
                    ticketAdapter.notifyDataSetChanged();


                    // Example: page 1 with hasNextPage true moves pageNum to 2 for the next
                    // scroll; a page with hasNextPage false leaves pageNum as it is and turns
                    // further loads off.
                    if (!visitTicketRecord.getData().isHasNextPage()) {
                        hasNextPage = false;
                        ticketAdapter.notifyItemRemoved(ticketAdapter.getItemCount());
                    } else {
                        pageNum++;
                    }
                }
            } else if (visitTicketRecord.getCode() == -1) {
                ticketAdapter.setFooterState(ticketAdapter.STATE_HIDDEN);
                SessionUtils.logoutWithToast(SightseeingCarVerifyRecordActivity.this);
            } else {
                ticketAdapter.setFooterState(ticketAdapter.STATE_HIDDEN);
                refreshLayout.setRefreshing(false);
                showToast(visitTicketRecord.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            isLoading = false;
            refreshLayout.setRefreshing(false);
            ticketAdapter.setFooterState(ticketAdapter.STATE_HIDDEN);
            showToast(errorMsg);
        }
    };


    VisitTicketByNumObserver.VisitTicketByNumListener ticketByNumCallback = new VisitTicketByNumObserver.VisitTicketByNumListener() {

        @Override
        public void onSuccess(VisitTicketByNum visitTicketByNum) {

            // Code -1 logs out; otherwise any returned tickets are appended, and the list is
            // redrawn in both cases.
            if (visitTicketByNum.getCode() == -1) {
                SessionUtils.logoutWithToast(SightseeingCarVerifyRecordActivity.this);
            } else if (visitTicketByNum.getData() != null) {
                ticketList.addAll(visitTicketByNum.getData());
            }
            ticketAdapter.notifyDataSetChanged();

        }

        @Override
        public void onFailure(String errorMsg) {

            showToast(errorMsg);
        }


    };

    /**
     * 获取核销记录List
     */
    void loadTickets(int pageNum) {
        // Requests one page of ten records; the parameter shadows the pageNum field, so callers
        // pass either the field or 1 explicitly.
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", 10);

        VisitTicketRecordObserver visitTicketRecordObserver = new VisitTicketRecordObserver();
        disposables.add(visitTicketRecordObserver);
        visitTicketRecordObserver.setListener(ticketRecordCallback);
        // Set before the request goes out so the scroll listener sees a load in progress even if
        // it fires before the response arrives.
        isLoading = true;
        presenter.requestTicketRecords(token, param, visitTicketRecordObserver);
    }

    /**
     * 获取N天后的日期
     */
    public String dateAfterDays(int days) {
        // Moves today by the given days through DAY_OF_YEAR; Calendar is lenient by default, so
        // overflow rolls into the next year: in a non-leap year Dec 30 is day 364, and adding 5
        // gives 369, which becomes Jan 4. Negative values move back the same way.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(calendar.DAY_OF_YEAR);//获得当前日期是一个年中的第几天
        calendar.set(calendar.DAY_OF_YEAR, day + days);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    void searchByTicketNumber(String ticketNumber) {
        // Turns paging off so scrolling to the end of the search results shows the end footer
        // instead of loading record pages into them.
        hasNextPage = false;
        VisitTicketByNumObserver ticketByNumObserver = new VisitTicketByNumObserver();
        disposables.add(ticketByNumObserver);
        ticketByNumObserver.setListener(ticketByNumCallback);
        presenter.requestTicketByNum(token, ticketNumber, ticketByNumObserver);
    }

    @OnClick({R.id.btn_jump2scanCode, R.id.iv_back,R.id.tv_searchClick})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_jump2scanCode:
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            case R.id.tv_searchClick:
                // queryText only holds what onQueryTextChange last reported; with no text yet the
                // button does nothing.
                if (queryText == null || queryText.isEmpty()) {
                    break;
                }
                // The list is cleared first because the search callback appends to it.
                ticketList.clear();
                ticketAdapter.notifyDataSetChanged();

                searchByTicketNumber(queryText);
                searchView.clearFocus();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sightseeing_verify_record;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void refreshData() {
        // Reloads page 1 without resetting pageNum or hasNextPage, unlike the pull-to-refresh and
        // onRestart paths.
        ticketList.clear();
        ticketAdapter.notifyDataSetChanged();
        loadTickets(1);
    }

    @Override
    protected void initView() {

        btn_jump2scanCode.setVisibility(View.GONE);

        // presenter and disposables must exist before any load, since loadTickets and initData use
        // both.
        disposables = new CompositeDisposable();
        presenter = new TicketRecordPresenter(this);
        //布局管理器
        final LinearLayoutManager layoutManager = new MyContentLinearLayoutManager(this);
        //绑定布局管理器
        rcy_visit.setLayoutManager(layoutManager);
        //适配器
        ticketAdapter = new TicketInfoAdapter(this, ticketList);
        rcy_visit.setAdapter(ticketAdapter);
        //获取存储的token
        token = (String) SpUtils.getValue(
                "token",
                ""
        );
        // Removes the magnifier icon from its parent, and setIconifiedByDefault(false) keeps the
        // field expanded, so the box shows as a plain input.
        ImageView icon = searchView.findViewById(R.id.search_mag_icon);
        ((ViewGroup) icon.getParent()).removeView(icon);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint("请输入票号");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                ticketList.clear();
                ticketAdapter.notifyDataSetChanged();
                searchByTicketNumber(query);
                searchView.clearFocus();
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                queryText = newText;
                Log.i("newText", newText);

                return false;
            }
        });
        //设置刷新时动画的颜色
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts one second after the gesture; the spinner stays visible until
                // the record callback turns it off.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hasNextPage = true;
                        pageNum = 1;
                        //清除原有数据
                        ticketList.clear();
                        ticketAdapter.notifyDataSetChanged();
                        loadTickets(pageNum);

                    }
                }, 1000);

            }


        });
        rcy_visit.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当处于停下来状态时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when the last adapter position is visible after scrolling
                    // stops; with more pages and no request pending it shows the loading footer
                    // and fetches pageNum, otherwise it shows the end footer.
                    if (lastVisiblePosition + 1 == ticketAdapter.getItemCount()) {
                        if (hasNextPage) {
                            if (!isLoading) {
                                ticketAdapter.setFooterState(ticketAdapter.STATE_LOADING);
                                loadTickets(pageNum);
                            }
                        } else {
                            ticketAdapter.setFooterState(ticketAdapter.STATE_THE_END);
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


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back after the activity was stopped resets paging and reloads from page 1, so
        // records verified in the meantime appear.
        hasNextPage = true;
        pageNum = 1;
        ticketList.clear();
        ticketAdapter.notifyDataSetChanged();
        loadTickets(pageNum);

    }

    @Override
    protected void initData() {
        tv_title.setText("游览车核销记录");
        ticketList.clear();
        // Loads the first page, then requests the day's totals with today's date as both bounds,
        // so they cover only today.
        loadTickets(1);
        DayIncomeObserver dayIncomeObserver = new DayIncomeObserver();
        disposables.add(dayIncomeObserver);
        dayIncomeObserver.setListener(dayIncomeCallback);
        presenter.requestDayIncome(token, MyApplication.formatDate(new Date()), MyApplication.formatDate(new Date()), dayIncomeObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (refreshLayout != null) {
            refreshLayout = null;
        }

        // Disposing the composite disposes every observer that the requests above added to it.
        disposables.dispose();
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError(String msg) {
    }
}
