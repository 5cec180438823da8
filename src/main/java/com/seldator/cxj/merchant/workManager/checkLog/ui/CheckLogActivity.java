/*
 * Screen that queries the operation log by date range, with optional user name and plate filters,
 * and shows the results as a paged list. Filters and dates are read from the form when the query
 * button is pressed. loadLogs turns them into a request for one page of 10, and the shared
 * callback appends each returned page to logList, the list the adapter displays. pageNum and
 * hasNextPage track paging: a query or a resume resets them, and each successful page advances
 * pageNum. Scrolling to the footer requests the next page until the server reports that none is
 * left.
 */
package com.seldator.cxj.merchant.workManager.checkLog.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.checkLog.adapter.LogRcyAdapter;
import com.seldator.cxj.merchant.workManager.checkLog.data.LogDataBean;
import com.seldator.cxj.merchant.workManager.checkLog.presenter.customObserver.LogObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.ClearEditText;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import contract.LogContract;
import presenter.LogPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CheckLogActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_userName)
    ClearEditText et_user;
    @BindView(R.id.et_licensePlate)
    ClearEditText et_licensePlate;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;
    @BindView(R.id.tv_check_LogStartTime)
    TextView startTime;
    @BindView(R.id.tv_check_LogEndTime)
    TextView endTime;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;
    @BindView(R.id.rcy_checkLog)
    EmptyRecycleView rcy_checkLog;

    TimePickerView startTimePicker;//开始和结束日期选择的控件
    TimePickerView endTimePicker;
    /**
     * Updated on every scroll and read when scrolling stops, to decide whether the footer has been
     * reached.
     */
    int lastVisiblePosition;//最后一条可见Item的position
    LogRcyAdapter adapter;
    io.reactivex.disposables.CompositeDisposable disposables;
    TimeoutProgressDialog timeoutHelper;
    LogContract.Presenter logPresenter;
    /**
     * Next page to request. It only moves forward when a successful response reports another page.
     */
    private int pageNum = 1;//页码默认第一页
    private boolean hasNextPage = true;//有没有下一页
    private String userName = null;//用户过滤
    private String licensePlate = null;//车牌过滤
    private List<LogDataBean.Data.ListBean> logList = new ArrayList<>();//日志数据列表

    @OnClick({R.id.iv_back, R.id.btn_checkLog, R.id.tv_check_LogStartTime, R.id.tv_check_LogEndTime})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check_LogEndTime:
                //选择结束日期
                endTimePicker.show(endTime);
                break;
            case R.id.tv_check_LogStartTime:
                //选择开始日期
                startTimePicker.show(startTime);
                break;
            case R.id.btn_checkLog:
                // An empty field sets the filter to null, so loadLogs leaves it out of the
                // request. The plate is upper-cased before use.
                if(!TextUtils.isEmpty(et_licensePlate.getText().toString())){
                    licensePlate=et_licensePlate.getText().toString().toUpperCase();
                }else {
                    licensePlate=null;
                }
                if(!TextUtils.isEmpty(et_user.getText().toString())){
                    userName=et_user.getText().toString();
                }else {
                    userName=null;
                }
                // The query stops here while a date label still shows its prompt text instead of a
                // chosen date.
                if("起始时间".equals(startTime.getText().toString())){
                    showToast("请选择起始时间");
                    return;
                }
                if("结束时间".equals(endTime.getText().toString())){
                    showToast("请选择结束时间");
                    return;
                }
                // The displayed range covers the whole of both days, but the request itself
                // carries only the date strings.
                tv_showStartTime.setText(startTime.getText().toString() + " " + "00:00:00");
                tv_showEndTime.setText(endTime.getText().toString() + " " + "23:59:59");
                //查询并刷新
                pageNum = 1;
                hasNextPage = true;
                logList.clear();
                adapter.notifyDataSetChanged();
                loadLogs(licensePlate, userName, startTime.getText().toString(), endTime.getText().toString(), 1);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed before the reference is dropped, so it is not left showing on a
        // window that is being destroyed.
        if (timeoutHelper != null) {
            if (timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            timeoutHelper = null;
        }
        disposables.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 with the filters last applied by the query
        // button, clearing the rows first.
        logList.clear();
        adapter.notifyDataSetChanged();
        hasNextPage = true;
        pageNum = 1;
        loadLogs(licensePlate, userName, startTime.getText().toString(), endTime.getText().toString(), pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_log;
    }

    @Override
    protected void initTitle() {
        tv_title.setText("操作日志");
        //处理时间选择
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView textView = (TextView) v;
                textView.setText(SessionUtils.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                TextView textView = (TextView) v;
                textView.setText(SessionUtils.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        // Both labels start at today's date, so a query can run without picking any dates.
        String date = SessionUtils.formatDate(new Date());
        startTime.setText(date);
        endTime.setText(date);
        tv_showStartTime.setText(date + " " + "00:00:00");
        tv_showEndTime.setText(date + " " + "23:59:59");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        logPresenter = new LogPresenter();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // Created with 30000L and this activity's onTimeout, which only shows a retry toast.
        timeoutHelper = TimeoutProgressDialog.create(this,
                30000L,
                this::onTimeout);
        // The underline flag is added to the existing paint flags.
        startTime.getPaint().setFlags(startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        endTime.getPaint().setFlags(endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        adapter = new LogRcyAdapter(this, logList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(CheckLogActivity.this);
        rcy_checkLog.setLayoutManager(layoutManager);
        rcy_checkLog.setAdapter(adapter);
        rcy_checkLog.setEmptyView(tv_emptyText);
        rcy_checkLog.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            //在这里进行上拉加载更多
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: 10 logs give an item count of 11, with the footer at position 10.
                    // Once the last visible position is 10, 10 + 1 equals 11, and the next page is
                    // requested at the current pageNum.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (hasNextPage) {
                            adapter.setFooterState(adapter.STATE_LOADING);
                            loadLogs(licensePlate, userName, startTime.getText().toString(), endTime.getText().toString(), pageNum);
                        } else {
                            adapter.setFooterState(adapter.STATE_NO_MORE);
                        }
                    }
                }
            }
        });

    }


    /**
     * The token is read from stored preferences with an empty-string default. pageSize is fixed at
     * 10, and the licensePlate and username keys are added only when they are not null.
     */
    void loadLogs(String licensePlate, String userName, String startDate, String endDate, int pageNum) {
        String token = (String) SpUtils.getValue("token", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        if (licensePlate != null) {
            params.put("licensePlate", licensePlate);
        }
        if (userName != null) {
            params.put("username", userName);
        }
        // Each request gets a fresh observer. Its callback is set before getLogList runs, because
        // the observer calls it without a null check when a result arrives.
        LogObserver observer = new LogObserver();
        disposables.add(observer);
        observer.setCallback(callback);
        logPresenter.getLogList(token, params, observer);
        if (timeoutHelper != null) {
            timeoutHelper.show();
        }
    }

    LogObserver.LogObserverCallback callback = new LogObserver.LogObserverCallback() {
        @Override
        public void onSuccess(LogDataBean model) {
            // The dialog is closed for every response code, before the code is examined.
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            if (model.getCode() == 1) {
                adapter.setFooterState(adapter.STATE_IDLE);
                // Example: page 1 returns with hasNextPage true, so pageNum becomes 2 for the next
                // scroll. When a page reports no next page, pageNum stays where it is and
                // hasNextPage turns false, so later scrolls to the footer show the no-more state.
                if (model.getData().isHasNextPage()) {
                    pageNum++;
                } else {
                    hasNextPage = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                logList.addAll(model.getData().getList());
                adapter.notifyDataSetChanged();

            } else if (model.getCode() == -1) {
                SessionUtils.logoutWithToast(CheckLogActivity.this);
            }
        }

        @Override
        public void onFailure(String msg) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            adapter.setFooterState(adapter.STATE_IDLE);
            showToast("加载失败请重试");
        }
    };

    @Override
    public void onTimeout(TimeoutProgressDialog progressDialog) {
        showToast("超时请重试");
    }
}
