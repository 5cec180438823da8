/*
 * Shows the cruise-boat bills for a chosen date range and lets the operator take every boat down
 * or put every boat up. initPresenter builds the presenters, the timeout dialog, the disposable
 * container and the adapter over billList. initView then sets up two date pickers and queries
 * today's bills at once, so it relies on initPresenter having run first. A query clears billList and
 * sends the token and dates through billPresenter; billObserver fills the same list and the total
 * when the reply arrives. Status changes go through statusPresenter with a tagged observer, and
 * every observer joins compositeDisposable, which onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleBillObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.cxj.merchant.workManager.boat.adapter.CruiseBoatBillAdapter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import app.bicycle.contract.BicycleBillContract;
import app.bicycle.contract.BicycleStatusPresenter;

import app.bicycle.presenter.BicycleBillPresenter;
import app.bicycle.presenter.BicycleSitePresenter;

public class CruiseBoatCheckBillActivity extends BaseActivity implements View.OnClickListener, BicycleBillContract.BicycleBillView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Built in initPresenter over billList, so it renders whatever billObserver writes into that list.
     */
    CruiseBoatBillAdapter billAdapter;
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    TimeoutProgressDialog timeoutHelper;
    CompositeDisposable compositeDisposable;
    BicycleBillContract.Presenter billPresenter;
    BicycleStatusPresenter.Presenter statusPresenter;
    /**
     * The adapter holds this same list instance, so it must be cleared and filled in place and
     * never reassigned, or the adapter would stop seeing new rows.
     */
    List<BicycleBillInfo.DataBean.SumListBean> billList = new ArrayList();
    @BindView(R.id.rcy_boat_bill)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_boat_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_boat_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_boat_TotalAmount)
    TextView bicycle_totalAmount;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;
    /**
     * Read from preferences, with an empty-string default, on every query. The status buttons
     * reuse the value cached here, which the query in initView sets.
     */
    private String token = null;
    /**
     * Handles a bill query reply: it ends the progress dialog, then fills the list and total only
     * when the reply succeeds.
     */
    BicycleBillObserver.BicycleBillCallback billObserver = new BicycleBillObserver.BicycleBillCallback() {
        @Override
        public void onSuccess(BicycleBillInfo billInfo) {
            // Dismissed before the code is checked, so every reply ends the progress dialog,
            // whatever its code.
            if (CruiseBoatCheckBillActivity.this.timeoutHelper != null && CruiseBoatCheckBillActivity.this.timeoutHelper.isShowing()) {
                CruiseBoatCheckBillActivity.this.timeoutHelper.dismiss();
            }

            // Code 1 fills the screen and code -1 logs the user out with a toast. Any other code
            // leaves the list empty after queryBills cleared it, and shows no message.
            if (billInfo.getCode() == 1) {
                if (null != billInfo.getData()) {
                    // Appends rather than replaces; the list is empty here because queryBills
                    // cleared it before sending the request.
                    CruiseBoatCheckBillActivity.this.billList.addAll(billInfo.getData().getSumList());
                    CruiseBoatCheckBillActivity.this.billAdapter.notifyDataSetChanged();
                    // When the sum is null the label is cleared.
                    if (null != billInfo.getData().getSum()) {
                        CruiseBoatCheckBillActivity.this.bicycle_totalAmount.setText("总金额:" + billInfo.getData().getSum() + "元");
                    } else {
                        CruiseBoatCheckBillActivity.this.bicycle_totalAmount.setText("");
                    }
                }
            } else if (billInfo.getCode() == -1) {
                SessionUtils.logoutWithToast(CruiseBoatCheckBillActivity.this);
            }

        }

        @Override
        public void onError(String errorMsg) {
            if (CruiseBoatCheckBillActivity.this.timeoutHelper != null && CruiseBoatCheckBillActivity.this.timeoutHelper.isShowing()) {
                CruiseBoatCheckBillActivity.this.timeoutHelper.dismiss();
            }

            if (null != errorMsg) {
                CruiseBoatCheckBillActivity.this.showToast(errorMsg);
            }
        }
    };
    // The tag is the requested state: "0" takes all boats down, "1" puts them up.
    TaggedRespObserver.TaggedRespCallback statusObserver = new TaggedRespObserver.TaggedRespCallback() {
        @Override
        public void onSuccess(BaseResp resp, String tag) {
            // Only code 1 shows the dialog; any other code shows the server's message as a toast.
            if (resp.getCode() == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CruiseBoatCheckBillActivity.this);
                // A tag other than "0" or "1" leaves the dialog without a title.
                switch (tag) {
                    case "0":
                        builder.setTitle("下架成功");
                        break;
                    case "1":
                        builder.setTitle("上架成功");
                        break;
                }

                // The button only closes the dialog; it does not reload anything.
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            } else {
                CruiseBoatCheckBillActivity.this.showToast(resp.getMsg());
            }

        }

        @Override
        public void onError(String errorMsg) {
            if (null != errorMsg) {
                CruiseBoatCheckBillActivity.this.showToast(errorMsg);
            }

        }
    };

    /**
     * Formats in the device's default time zone as year-month-day. A new formatter is made on each
     * call, so no SimpleDateFormat instance is shared.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Takes the current time, adds 1 to Calendar.DATE, and formats the result with the same
     * yyyy-MM-dd pattern as formatDate.
     */
    public static String getTomorrowDate() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * Runs one bill request for the given yyyy-MM-dd strings and shows the progress dialog until
     * billObserver or the timeout ends it.
     */
    void queryBills(String startTime, String endTime) {
        // Cleared before the request so that the reply replaces the old rows instead of adding to
        // them.
        this.billList.clear();
        this.billAdapter.notifyDataSetChanged();
        this.token = (String) SpUtils.getValue("token", "");
        BicycleBillObserver observer = new BicycleBillObserver();
        // Registered so that onDestroy can dispose a request that is still pending.
        this.compositeDisposable.add(observer);
        observer.setCallback(this.billObserver);
        this.billPresenter.getBicycleBill(this.token, startTime, endTime, "2", observer);
        // Shown after the request is sent. billObserver dismisses it on a reply; otherwise the
        // dialog's 30000L timeout calls onTimeout.
        if (null != this.timeoutHelper) {
            this.timeoutHelper.show();
        }

    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_boat_billStartTime, R.id.tv_boat_billEndTime, R.id.btn_boatCheckBill, R.id.btn_jump2searchBoat, R.id.btn_all_boat_up, R.id.btn_all_boat_down})
    public void onClick(View v) {
        // Every bound view sends its click here, and the view id picks the action.
        switch (v.getId()) {
            // Asks for confirmation first; no request is sent until the user confirms.
            case R.id.btn_all_boat_down: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认下架全部游船");
                // The confirm action is attached to the negative-button slot, and the positive
                // slot's "取消" does nothing.
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver statusResultObserver = new TaggedRespObserver();
                        CruiseBoatCheckBillActivity.this.compositeDisposable.add(statusResultObserver);
                        statusResultObserver.setCallbackAndTag(CruiseBoatCheckBillActivity.this.statusObserver, "0");
                        // Uses the token cached by the last query, with a null third argument and
                        // "5" as the last value, both passed as they stand.
                        CruiseBoatCheckBillActivity.this.statusPresenter.changeSite(CruiseBoatCheckBillActivity.this.token, "0", null, "5", statusResultObserver);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            }
            // Same flow as taking all boats down, but the request value and the observer tag are
            // "1".
            case R.id.btn_all_boat_up: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认上架全部游船");
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver statusResultObserver = new TaggedRespObserver();
                        CruiseBoatCheckBillActivity.this.compositeDisposable.add(statusResultObserver);
                        statusResultObserver.setCallbackAndTag(CruiseBoatCheckBillActivity.this.statusObserver, "1");
                        CruiseBoatCheckBillActivity.this.statusPresenter.changeSite(CruiseBoatCheckBillActivity.this.token, "1", null, "5", statusResultObserver);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            }
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_boat_billStartTime:
                this.startTimePicker.show(this.tv_startTime);
                break;
            case R.id.tv_boat_billEndTime:
                this.endTimePicker.show(this.tv_endTime);
                break;
            case R.id.btn_boatCheckBill:
                // The pickers only ever write a formatted date, so matching the placeholder text
                // means no date was ever set in that field.
                if ("起始时间".equals(this.tv_startTime.getText().toString())) {
                    this.showToast("请选择起始时间");
                    return;
                }

                if ("结束时间".equals(this.tv_endTime.getText().toString())) {
                    this.showToast("请选择结束时间");
                    return;
                }

                // The displayed range covers whole days, for example a start field holding a
                // yyyy-MM-dd date shows that date followed by 00:00:00.
                this.tv_showStartTime.setText(this.tv_startTime.getText().toString() + " 00:00:00");
                this.tv_showEndTime.setText(this.tv_endTime.getText().toString() + " 23:59:59");
                // The request gets only the plain date strings, not the time suffixes that are
                // shown on screen.
                this.queryBills(this.tv_startTime.getText().toString(), this.tv_endTime.getText().toString());
                break;
            case R.id.btn_jump2searchBoat:
                // Opens the search screen with orderType "2".
                this.startActivity((new Intent(this, CruiseBoatSearchOrderActivity.class)).putExtra("orderType", "2"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.timeoutHelper != null) {
            if (this.timeoutHelper.isShowing()) {
                this.timeoutHelper.dismiss();
            }

            this.timeoutHelper = null;
        }

        // Disposing the container disposes every observer still in it, so pending replies no
        // longer reach the callbacks. RxJava also disposes any observer added to it later.
        this.compositeDisposable.dispose();
    }

    @Override
    protected void initView() {
        // Each picker shows only year, month and day (the first three flags of setType), and the
        // clicked TextView is passed to show().
        this.tv_title.setText("游船订单");
        // Date-only pickers; the picked date is written into the clicked TextView.
        this.startTimePicker = (new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(CruiseBoatCheckBillActivity.this.formatDate(date));
            }
        })).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCenterLabel(true).setDividerColor(-12303292).setContentSize(21).setDecorView(null).build();
        this.endTimePicker = (new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(CruiseBoatCheckBillActivity.this.formatDate(date));
            }
        })).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").isCenterLabel(true).setDividerColor(-12303292).setContentSize(21).setDecorView(null).build();
        // Today is used as both ends of the first query, so the screen opens on a single-day
        // range.
        String date = this.formatDate(new Date());
        // The request takes the dates as arguments, so it does not depend on the text fields set
        // just below.
        this.queryBills(date, date);
        this.tv_startTime.setText(date);
        this.tv_endTime.setText(date);
        this.tv_showStartTime.setText(date + " 00:00:00");
        this.tv_showEndTime.setText(date + " 23:59:59");
    }

    @Override
    protected void initPresenter() {
        this.billPresenter = new BicycleBillPresenter();
        this.statusPresenter = new BicycleSitePresenter();
        // onTimeout is called when the dialog has been showing for 30000L without being dismissed.
        this.timeoutHelper = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        this.compositeDisposable = new CompositeDisposable();
        this.rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        this.tv_startTime.getPaint().setFlags(this.tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.tv_endTime.getPaint().setFlags(this.tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Wraps the same billList that queryBills clears and billObserver fills.
        this.billAdapter = new CruiseBoatBillAdapter(this, this.billList);
        this.rcy_bicycle.setAdapter(this.billAdapter);
        // iv_emptyImg is registered as the list's empty view.
        this.rcy_bicycle.setEmptyView(this.iv_emptyImg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onTimeout(TimeoutProgressDialog helper) {
        this.showToast("连接超时,请稍后再试.......");
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boat_check_bill;
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    protected void initListeners() {
    }
}
