/*
 * Shows the merchant's verification records as a paged list with a day-range filter and a status
 * filter. The screen loads the first page when it opens. When scrolling stops on the last row, it
 * requests the next page until the server reports that no pages remain. The two popups only change
 * dayRange and status. The confirm button applies them by clearing the list and reloading from
 * page 1. Each request is sent through RecordPresenter with a fresh AllRecordObserver. That
 * observer reports to recordCallback, which dismisses the loading dialog and appends the page to
 * the records list that the adapter shows.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.AllRecordObserver;
import com.seldator.cxj.merchant.ui.account.adapter.VerificationRecordAdapter;
import com.seldator.cxj.merchant.ui.account.data.AllRecordBean;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account.contract.RecordContract;
import io.reactivex.disposables.CompositeDisposable;
import app.account.presenter.RecordPresenterImpl;

public class AllVerificationRecordActivity extends BaseActivity implements View.OnClickListener, RecordContract.RecordView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    VerificationRecordAdapter adapter;
    @BindView(R.id.rcy_ar)
    RecyclerView rcy_ar;
    /**
     * This is the one list the adapter was built with. Callbacks append to it and the reload paths
     * clear it, so it must never be replaced with a new instance.
     */
    List<AllRecordBean.DataBean.ListBean> records = new ArrayList<>();
    String token = null;
    private boolean hasNextPage = true;
    /**
     * Holds the next page to request once the first page has loaded. After page 1 loads with more
     * pages reported, it becomes 2. It stops growing once hasNextPage turns false.
     */
    private int pageNum = 1;
    /**
     * dayRange and status hold the current filter choices. They take effect only on the next call
     * to loadRecords.
     */
    int dayRange = 7;
    String status = "0";
    /**
     * Written by onScrolled on every scroll and read when scrolling settles, so the end-of-list
     * check sees the latest position.
     */
    int lastVisiblePosition;
    RecordContract.RecordPresenter presenter;
    CompositeDisposable disposables;
    @BindView(R.id.tv_typeSelect)
    TextView tv_typeSelect;
    @BindView(R.id.tv_timeSelect)
    TextView tv_timeSelect;
    TimeoutProgressDialog loadingDialog;
    /**
     * Handles every page request. Each request has its own observer, but all of them report here.
     */
    AllRecordObserver.AllRecordListener recordCallback = new AllRecordObserver.AllRecordListener() {
        @Override
        public void onFailure(String error) {
            // The dialog is dismissed on both the success and failure paths. The null check is
            // needed because onDestroy sets loadingDialog to null.
            ProgressDialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
            adapter.setFooterState(adapter.hiddenState);
            showMessage(error);
        }

        @Override
        public void onSuccess(AllRecordBean allRecordBean) {
            ProgressDialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()) {
                loadingDialog.dismiss();
            }
            adapter.setFooterState(adapter.hiddenState);
            // Code 1 means a page of data, -1 hands off to SessionUtils.logoutWithToast, and any other
            // code shows the server's message.
            if (allRecordBean.getCode() == 1) {
                Log.i("bean", "getSuccess...");
                // Pages are appended, not replaced. That is why every path that starts again from
                // page 1 clears records first.
                records.addAll(allRecordBean.getData().getList());
                adapter.notifyDataSetChanged();
                // On the last page pageNum is not incremented, and clearing hasNextPage makes the
                // scroll listener set load state 3 instead of requesting more.
                if (!allRecordBean.getData().isHasNextPage()) {
                    hasNextPage = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                } else {
                    pageNum++;
                }
            } else if (allRecordBean.getCode() == -1) {
                SessionUtils.logoutWithToast(AllVerificationRecordActivity.this);
            } else {
                showMessage(allRecordBean.getMsg());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_ar;
    }

    @Override
    protected void initView() {
        tv_title.setText("核销记录");
        LinearLayoutManager manager = new MyContentLinearLayoutManager(this);
        rcy_ar.setLayoutManager(manager);

        // Paging is driven by scroll state instead of a refresh control. The next page is
        // requested only after the list comes to rest on its final row.
        rcy_ar.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断滑动状态,如果是静止状态,则开始判断
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断是否是最后一条
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (hasNextPage) {
                            //上拉加载
                            adapter.setFooterState(adapter.loadingState);
                            // Passes pageNum rather than a literal. After the first page loads it
                            // is 2, then 3, and so on.
                            loadRecords(pageNum, dayRange, status);
                        } else {
                            adapter.setFooterState(adapter.endState);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //移动中最后一条可见
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void refreshData() {
        // Restores all paging state before reloading. Without clearing records, the new first page
        // would be appended after the old rows.
        records.clear();
        adapter.notifyDataSetChanged();
        pageNum = 1;
        hasNextPage = true;
        loadRecords(1, dayRange, status);
    }

    void loadRecords(int page, int day, String status) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // A new observer is made for each request and added to disposables, so onDestroy can
        // cancel any request still pending.
        AllRecordObserver allRecordObserver = new AllRecordObserver();
        disposables.add(allRecordObserver);
        allRecordObserver.setListener(recordCallback);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Each request asks for 10 records.
        params.put("pageSize", 10);
        params.put("day", day);
        // "10" is the value set by the tv_type_select_all option. For it the status parameter is
        // left out entirely, while "0" and "1" are sent as given.
        if (!status.equals("10")) {
            params.put("status", status);
        }
        presenter.fetchAllRecords(token, params, allRecordObserver);
    }

    @OnClick({R.id.iv_back, R.id.btn_confirmSelect, R.id.ll_timeSelect, R.id.ll_typeSelect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirmSelect:
                // Applies the filters chosen in the popups by starting again from page 1 with the
                // current dayRange and status.
                records.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                hasNextPage = true;
                loadRecords(1, dayRange, status);
                break;
            case R.id.ll_typeSelect:
                // Builds a full-width dropdown under tv_typeSelect. Each option sets status and
                // the label, then closes the popup without reloading.
                View typeView = LayoutInflater.from(this).inflate(R.layout.pop_type, null);
                PopupWindow typeWindow = new PopupWindow(this);
                typeWindow.setContentView(typeView);
                typeWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
                typeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                typeWindow.setTouchable(true);
                typeWindow.setOutsideTouchable(true);
                typeWindow.setFocusable(true);
                typeWindow.setBackgroundDrawable(null);
                typeWindow.showAsDropDown(tv_typeSelect);
                typeView.findViewById(R.id.tv_type_select_no_withdrawal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        status = "0";
                        tv_typeSelect.setText("未提现");
                        typeWindow.dismiss();
                    }
                });
                typeView.findViewById(R.id.tv_type_select_withdrawal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        status = "1";
                        tv_typeSelect.setText("已提现");
                        typeWindow.dismiss();
                    }
                });
                typeView.findViewById(R.id.tv_type_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        status = "10";
                        tv_typeSelect.setText("全部");
                        typeWindow.dismiss();
                    }
                });
                break;
            case R.id.ll_timeSelect:
                // Same pattern for the day range: options set dayRange to 7, 14 or 30 and update
                // tv_timeSelect, and the confirm button does the reload.
                View timeView = LayoutInflater.from(this).inflate(R.layout.pop_time, null);
                PopupWindow timeWindow = new PopupWindow(this);
                timeWindow.setContentView(timeView);
                timeWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
                timeWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                timeWindow.setTouchable(true);
                timeWindow.setOutsideTouchable(true);
                timeWindow.setFocusable(true);
                timeWindow.setBackgroundDrawable(null);
                timeWindow.showAsDropDown(tv_timeSelect);
                timeView.findViewById(R.id.tv_time_select_seven).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dayRange = 7;
                        tv_timeSelect.setText("7天");
                        timeWindow.dismiss();
                    }
                });
                timeView.findViewById(R.id.tv_time_select_fourteen).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dayRange = 14;
                        tv_timeSelect.setText("14天");
                        timeWindow.dismiss();
                    }
                });
                timeView.findViewById(R.id.tv_time_select_thirty).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dayRange = 30;
                        tv_timeSelect.setText("30天");
                        timeWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        // Disposing the composite cancels every observer added by loadRecords, so no callback
        // touches the list after destruction.
        disposables.dispose();
    }

    @Override
    protected void initData() {
        // loadRecords depends on disposables, presenter and adapter, which are all created here,
        // so the first load starts at the end of this method.
        disposables = new CompositeDisposable();
        presenter = new RecordPresenterImpl();
        token = (String) SpUtils.getValue("token", "");

        adapter = new VerificationRecordAdapter(this, records);
        rcy_ar.setAdapter(adapter);
        // Loading dialog with a 30000 ms, that is 30-second, timeout, shown by loadRecords and
        // dismissed by the callback.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        records.clear();
        // The first load passes page 1 directly, while pageNum also starts at 1, so the callback's
        // increment lines the next request up with page 2.
        loadRecords(1, dayRange, status);
    }

    @Override
    public void onTimeout(TimeoutProgressDialog progressDialog) {
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onError(String error) {
    }
}
