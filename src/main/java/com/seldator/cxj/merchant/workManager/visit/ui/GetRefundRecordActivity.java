/*
 * Shows a paged list of refund records for a day range chosen with two date pickers. The query
 * button and onResume both reset the paging state and call loadRecords, which asks the presenter
 * for page pageNum of 10 records using the stored token. recordCallback then appends the returned
 * rows, advances pageNum or clears hasMore, and closes the loading dialog. A scroll listener
 * requests the next page when the list comes to rest on its last item. The range actually queried
 * is read from the two tv_show labels, which hold full-day bounds, not from the picker labels.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.adapter.RefundRecordAdapter;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitRefundRecordInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.RefundRecordPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitRefundRecordObserver;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import app.contract.RefundRecordContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @description:获取退款记录
 */
public class GetRefundRecordActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {

    /**
     * Filled by the view binding; initView passes tv_emptyText to this list's setEmptyView.
     */
    @BindView(R.id.rcy_visit_refund_record)
    EmptyRecycleView rcy_visit_refund_record;

    //无数据时显示的空视图TextView
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;

    @BindView(R.id.tv_title) TextView tv_title;
    /**
     * tv_startTime and tv_endTime show the picked days and open the pickers when tapped;
     * tv_showStartTime and tv_showEndTime hold the full-day bounds that every request reads.
     */
    @BindView(R.id.tv_visit_refundStartTime) TextView tv_startTime;
    @BindView(R.id.tv_visit_refundEndTime) TextView tv_endTime;
    @BindView(R.id.tv_ShowStartTime) TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime) TextView tv_showEndTime;

    /**
     * Built in initData with year, month and day columns only; each one writes the picked date
     * into whichever TextView was passed to show().
     */
    TimePickerView startTimePicker, endTimePicker;
    private TimeoutProgressDialog loadingDialog;//网络请求进度dialog

    /**
     * Page that the next loadRecords call asks for; starts at 1, is reset to 1 by the query button
     * and onResume, and goes up by one on each successful response that reports a next page.
     */
    private int pageNum = 1;//当前加载的页面号
    /**
     * Cleared once a response reports no next page; while it is false, reaching the bottom only
     * switches the adapter to its end state instead of sending a request.
     */
    private boolean hasMore = true;//记录是否还有下一页可以加载

    /**
     * Refreshed from the layout manager on every scroll and compared with the adapter count when
     * scrolling stops.
     */
    int lastVisiblePosition;//列表最后一个可见item

    /**
     * Handed to the adapter in initView; every clear or addAll here is followed by
     * notifyDataSetChanged so the list redraws.
     */
    List<VisitRefundRecordInfo.Data.ListData> dataList = new ArrayList<>();
    RefundRecordAdapter adapter;

    RefundRecordContract.RefundRecordPresenter refundPresenter;
    CompositeDisposable disposables;

    /**
     * Receives clicks for the four listed ids through the view binding's debouncing listeners. The
     * query case sends nothing while either label still holds its fixed prompt text. Otherwise it
     * writes full-day bounds, so picked days A and B become "A 00:00:00" and "B 23:59:59", and
     * restarts from page 1 with an empty list.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_visit_refundStartTime, R.id.tv_visit_refundEndTime, R.id.btn_checkRefundRecord})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_visit_refundStartTime:
                //开始时间选择框
                startTimePicker.show(tv_startTime);
                break;
            case R.id.tv_visit_refundEndTime:
                //结束时间选择框
                endTimePicker.show(tv_endTime);
                break;
            case R.id.btn_checkRefundRecord:
                //无效时间检验
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showToast("请选择起始时间");
                    return;
                }

                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }

                //将选择框的Text文字拿出拼接
                tv_showStartTime.setText(tv_startTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString() + " 23:59:59");
                // Clearing before the request means the first response fills an empty list instead
                // of being appended after the old results.
                dataList.clear();
                adapter.notifyDataSetChanged();
                hasMore = true;
                pageNum = 1;
                loadRecords(pageNum, tv_showStartTime.getText().toString(), tv_showEndTime.getText().toString());
                break;
        }
    }

    /**
     * One listener shared by every observer that loadRecords creates, so each response updates the
     * same paging state whatever page it carries.
     */
    VisitRefundRecordObserver.VisitRefundRecordListener recordCallback = new VisitRefundRecordObserver.VisitRefundRecordListener() {
        @Override
        public void onSuccess(VisitRefundRecordInfo visitRefundRecordInfo) {
            // Replaces the touch-blocking listener set in loadRecords with one that returns false,
            // so the list takes touches again.
            rcy_visit_refund_record.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            // Only code 1 with non-null data changes the rows; any other response only sets the
            // adapter to its hidden display mode and keeps the current rows. For example, a
            // first-page response with hasNextPage true moves pageNum from 1 to 2, so the next
            // scroll to the bottom asks for page 2.
            if (visitRefundRecordInfo.getCode() == 1 && visitRefundRecordInfo.getData() != null) {
                adapter.setDisplayMode(adapter.stateHidden);
                //查看hasNextPage判断中断分页的时机
                if (visitRefundRecordInfo.getData().isHasNextPage())
                    pageNum ++;
                else {
                    hasMore = false;
                    adapter.notifyItemRemoved(adapter.getItemCount());
                }
                // Appends rather than replaces, so pages accumulate: after two full pages of 10,
                // dataList holds 20 rows.
                dataList.addAll(visitRefundRecordInfo.getData().getList());
                adapter.notifyDataSetChanged();
            } else {
                adapter.setDisplayMode(adapter.stateHidden);
            }
        }
        @Override
        public void onFailure(String errorMessage) {
            //网络请求错误时恢复列表触摸并关闭进度框
            rcy_visit_refund_record.setOnTouchListener(null);
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            adapter.setDisplayMode(adapter.stateHidden);
            if (errorMessage != null) showToast(errorMessage);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_refund_record;
    }

    /**
     * Builds both pickers, then sets both picker labels to today and the bound labels to today's
     * full day, so a request sent before any choice covers only the current day.
     */
    @Override
    protected void initData() {
        tv_title.setText("退款记录");
        //时间选择器
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.dateToString(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(true)
                .setDividerColor(0xFF444444).setContentSize(21).setDecorView(null)
                .build();
        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.dateToString(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(true)
                .setDividerColor(0xFF444444).setContentSize(21).setDecorView(null)
                .build();

        //开始结束日期都设为当天
        String date = MyApplication.dateToString(new Date());
        tv_startTime.setText(date);
        tv_endTime.setText(date);
        tv_showStartTime.setText(date + " 00:00:00");
        tv_showEndTime.setText(date + " 23:59:59");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        // Sets up the list and its adapter over dataList, adds paging on scroll, and creates the
        // disposables, loading dialog and presenter that loadRecords uses; these must exist before
        // onResume calls loadRecords.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcy_visit_refund_record.setLayoutManager(layoutManager);
        adapter = new RefundRecordAdapter(this, dataList);
        rcy_visit_refund_record.setAdapter(adapter);
        rcy_visit_refund_record.setEmptyView(tv_emptyText);
        rcy_visit_refund_record.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when scrolling stops, and only if the last visible index
                // is the adapter's last position: with 10 items, index 9 plus 1 equals the count
                // of 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑到了列表底部
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (hasMore) {
                            //通知adapter显示加载状态并请求下一页
                            adapter.setDisplayMode(adapter.stateLoading);
                            loadRecords(pageNum, tv_showStartTime.getText().toString(), tv_showEndTime.getText().toString());
                        } else {
                            adapter.setDisplayMode(adapter.stateEnd);
                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取最后一个可见view的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        // The underline flag is OR-ed into the existing paint flags, so flags already set are
        // kept.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        disposables = new CompositeDisposable();
        // The dialog gets the 30000 value and this activity as its TimeoutListener, so onTimeout
        // shows the retry toast.
        loadingDialog = TimeoutProgressDialog.create(this, 30000, this);
        refundPresenter = new RefundRecordPresenter();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Disposes every observer that loadRecords added to the composite.
        disposables.dispose();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Reloads from page 1 with an empty list each time the activity comes back to the foreground.
     * It uses the bounds last set by initData or the query button, not a picker choice that was
     * never confirmed.
     */
    @Override
    protected void onResume(){
        super.onResume();
        dataList.clear();
        adapter.notifyDataSetChanged();
        hasMore = true;
        pageNum = 1;
        loadRecords(pageNum, tv_showStartTime.getText().toString(), tv_showEndTime.getText().toString());
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时，请重试");
    }

    //网络请求
    void loadRecords(int pageNum, String startTime, String endTime){
        // Blocks touches on the list until a success or failure response clears this listener.
        rcy_visit_refund_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The token comes from stored preferences, with an empty string as the default, and is
        // sent with every request.
        final String token = (String) SpUtils.getValue("token", "");
        VisitRefundRecordObserver observer = new VisitRefundRecordObserver();
        disposables.add(observer);
        observer.setListener(recordCallback);
        //请求参数HashMap
        HashMap<String, Object> map = new HashMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        refundPresenter.requestRefundRecords(token, map, observer);
        // The dialog is shown after the request is handed to the presenter; recordCallback
        // dismisses it on both success and failure.
        if (loadingDialog != null) {
            loadingDialog.show();
            Log.i("dialog", "show");
        }
    }
}
