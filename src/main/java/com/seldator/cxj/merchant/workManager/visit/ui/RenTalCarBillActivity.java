/*
 * Shows rental vehicle bills for a chosen date range with their total, and lets the user put every
 * vehicle on or off shelf in one request. initView must run before initData, because the first
 * loadBills call there needs billPresenter, compositeDisposable and billAdapter. A load starts
 * from a click or from initData, goes through loadBills to billPresenter, and returns in
 * billCallback, which fills the bills list the adapter already holds. The bulk status buttons
 * confirm in a dialog and then call statusPresenter with a tag that statusCallback uses to pick
 * its result title. Every observer is kept in compositeDisposable so onDestroy can cancel it.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.cxj.merchant.workManager.bicycleManager.adapter.BicycleBillAdapter;
import com.seldator.cxj.merchant.workManager.bicycleManager.data.BicycleBillInfo;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.BicycleBillObserver;
import com.seldator.merchant.workManager.bicycleManager.presenter.observer.TaggedRespObserver;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import app.bicycle.presenter.BicycleBillPresenter;
import app.bicycle.presenter.BicycleSitePresenter;
import app.bicycle.contract.BicycleBillContract;
import app.bicycle.contract.BicycleStatusPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RenTalCarBillActivity extends BaseActivity implements View.OnClickListener, BicycleBillContract.BicycleBillView, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bicycle_billStartTime)
    TextView tv_startTime;
    @BindView(R.id.tv_bicycle_billEndTime)
    TextView tv_endTime;
    @BindView(R.id.tv_bicycle_TotalAmount)
    TextView bicycle_totalAmount;
    @BindView(R.id.rcy_bicycle_bill)
    EmptyRecycleView rcy_bicycle;
    @BindView(R.id.tv_emptyText)
    TextView iv_emptyImg;
    @BindView(R.id.tv_ShowStartTime)
    TextView tv_showStartTime;
    @BindView(R.id.tv_ShowEndTime)
    TextView tv_showEndTime;

    /**
     * Both pickers offer year, month and day only, and write the formatted date into whichever
     * TextView was passed to show(), which onTimeSelect receives as v.
     */
    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    /**
     * Created in initView and set to null in onDestroy, which is why every use checks for null
     * first.
     */
    TimeoutProgressDialog timeoutLoader;
    CompositeDisposable compositeDisposable;
    BicycleBillContract.Presenter billPresenter;
    BicycleStatusPresenter.Presenter statusPresenter;

    BicycleBillAdapter billAdapter;
    /**
     * The adapter is built over this same list object, so loads clear and refill it in place and
     * then notify, rather than replacing it.
     */
    List<BicycleBillInfo.DataBean.SumListBean> bills = new ArrayList<>();
    /**
     * Read from preferences in each loadBills call; the bulk status requests reuse whatever value
     * the last load stored.
     */
    private String token = null;

    void loadBills(String startTime, String endTime) {
        // Clearing and notifying before the request makes the old rows disappear while the new
        // range loads.
        bills.clear();
        billAdapter.notifyDataSetChanged();
        token = (String) SpUtils.getValue("token", "");
        BicycleBillObserver billObserver = new BicycleBillObserver();
        // Registered before the request starts so onDestroy's dispose cancels it even if the
        // response arrives after the screen is gone.
        compositeDisposable.add(billObserver);
        billObserver.setCallback(billCallback);
        billPresenter.getBicycleBills(token, startTime, endTime, "7", billObserver);
        // Shown after the request is issued and closed again by either branch of billCallback.
        if (null != timeoutLoader) timeoutLoader.show();
    }

    BicycleBillObserver.BicycleBillCallback billCallback =
            new BicycleBillObserver.BicycleBillCallback() {
                @Override
                public void onSuccess(BicycleBillInfo info) {
                    // The loader is closed first on every response, whatever its code.
                    if ((null != timeoutLoader) && timeoutLoader.isShowing()) {
                        timeoutLoader.dismiss();
                    }
                    // Only code 1 with data adds rows; any other code leaves the list as loadBills
                    // cleared it, with no message.
                    if (info.getCode() == 1) {
                        if (null != info.getData()) {
                            bills.addAll(info.getData().getSumList());
                            billAdapter.notifyDataSetChanged();
                            // A null sum leaves the total text from the previous load in place;
                            // otherwise the label is the sum between the fixed prefix and suffix.
                            if (null != info.getData().getSum()) bicycle_totalAmount.setText("总金额:" + info.getData().getSum() + "元");
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    if ((null != timeoutLoader) && timeoutLoader.isShowing()) {
                        timeoutLoader.dismiss();
                    }
                    // A null message still closes the loader but shows nothing.
                    if (null != msg) showMessage(msg);
                }
            };

    @OnClick({R.id.iv_back, R.id.btn_bicycleCheckBill,
            R.id.tv_bicycle_billStartTime, R.id.tv_bicycle_billEndTime,
            R.id.btn_jump2searchBicycle,R.id.btn_all_bicycle_down,R.id.btn_all_bicycle_up})
    @Override
    public void onClick(View v) {
        // Every id in the @OnClick list reaches this switch; the binding class wires the same
        // seven views to it.
        switch (v.getId()) {
            case R.id.tv_bicycle_billStartTime:
                startTimePicker.show(tv_startTime);
                break;
            case R.id.tv_bicycle_billEndTime:
                endTimePicker.show(tv_endTime);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_bicycleCheckBill:
                // The two fields are compared with their placeholder strings; since initData sets
                // both to today, a freshly opened screen passes these checks without any picking.
                if ("起始时间".equals(tv_startTime.getText().toString())) {
                    showMessage("请选择起始时间");
                    return;
                }
                if ("结束时间".equals(tv_endTime.getText().toString())) {
                    showMessage("请选择结束时间");
                    return;
                }
                // The labels span whole days: a start date D and end date E display as D 00:00:00
                // and E 23:59:59, while loadBills receives only the bare dates.
                tv_showStartTime.setText(tv_startTime.getText().toString() + " 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString() + " 23:59:59");
                loadBills(tv_startTime.getText().toString(), tv_endTime.getText().toString());
                break;
            case R.id.btn_jump2searchBicycle:
                startActivity(new Intent(this, RentalCarSearchOrderActivity.class));
                break;
            // Confirm sits on the negative button and cancel on the positive one. The tag "1" is
            // sent both as the status argument and as the observer tag, so statusCallback can
            // title its dialog without knowing which button was pressed.
            case R.id.btn_all_bicycle_up:
                AlertDialog.Builder upDialog = new AlertDialog.Builder(this);
                upDialog.setTitle("确认上架全部车辆");
                upDialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        compositeDisposable.add(observer);
                        observer.setCallbackAndTag(statusCallback, "1");
                        // token is the value the most recent loadBills read from preferences.
                        statusPresenter.addBicycleSite(token, "1", null, "10", observer);
                    }
                });
                upDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                upDialog.create().show();
                break;
            // Mirrors the up branch, with "0" as both the status argument and the tag.
            case R.id.btn_all_bicycle_down:
                AlertDialog.Builder downDialog = new AlertDialog.Builder(this);
                downDialog.setTitle("确认下架全部车辆");
                downDialog.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaggedRespObserver observer = new TaggedRespObserver();
                        compositeDisposable.add(observer);
                        observer.setCallbackAndTag(statusCallback, "0");
                        statusPresenter.addBicycleSite(token, "0", null, "10", observer);
                    }
                });
                downDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                downDialog.create().show();
                break;
        }
    }

    /**
     * Shared by both bulk actions; the tag set on each observer tells it which one finished.
     */
    TaggedRespObserver.TaggedRespCallback statusCallback =
            new TaggedRespObserver.TaggedRespCallback() {
                @Override
                public void onSuccess(BaseResp resp, String tag) {
                    if (resp.getCode() == 1) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(RenTalCarBillActivity.this);
                        // A tag other than "0" or "1" leaves the dialog without a title; onClick
                        // only ever sets those two.
                        switch (tag) {
                            case "0":
                                alertDialog.setTitle("下架成功");
                                break;
                            case "1":
                                alertDialog.setTitle("上架成功");
                                break;
                        }
                        alertDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        alertDialog.create().show();
                    } else {
                        // Any code other than 1 shows the server message instead of a dialog.
                        showMessage(resp.getMsg());
                    }
                }

                @Override
                public void onError(String msg) {
                    // Unlike billCallback there is no loader to close, since the bulk actions
                    // never show it.
                    if (null != msg) showMessage(msg);
                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before dropping the reference keeps a still-showing dialog from leaking its
        // window once the activity is gone; dispose then stops every pending observer so no
        // callback touches the released views.
        if (null != timeoutLoader) {
            if (timeoutLoader.isShowing()) timeoutLoader.dismiss();
            timeoutLoader = null;
        }
        compositeDisposable.dispose();
    }

    /**
     * The presenter contract's view methods are left empty; loading is shown through timeoutLoader
     * in loadBills instead.
     */
    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    /**
     * Passed to the timeout dialog in initView; it only shows a message and leaves the list as it
     * is.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请稍后再试.......");
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_check_bill;
    }

    @Override
    protected void initData() {
        tv_title.setText("游览车租赁财务");
        // The select listener casts v to TextView, so show() must always be given a TextView, as
        // onClick does.
        startTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(21)
                .setDecorView(null)
                .build();

        endTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(MyApplication.formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(21)
                .setDecorView(null)
                .build();

        // Uses the same formatDate as the pickers, so the initial fields match what a pick would
        // write.
        String timesNow = MyApplication.formatDate(new Date());
        //1.下载
        loadBills(timesNow, timesNow);

        //2,设置参数
        tv_startTime.setText(timesNow);
        tv_endTime.setText(timesNow);

        tv_showStartTime.setText(timesNow + " 00:00:00");
        tv_showEndTime.setText(SessionUtils.getDateAfterDays(0) + " 23:59:59");
    }

    @Override
    protected void initView() {
        billPresenter = new BicycleBillPresenter();
        statusPresenter = new BicycleSitePresenter();
        // 30000L is the limit in milliseconds; when it passes, onTimeout shows its message.
        timeoutLoader = TimeoutProgressDialog.create(this, 30000L, this::onTimeout);
        compositeDisposable = new CompositeDisposable();
        rcy_bicycle.setLayoutManager(new LinearLayoutManager(this));
        // ORing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline to
        // both date fields.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Created over bills, the same list that loadBills clears and billCallback fills.
        billAdapter = new BicycleBillAdapter(this, bills);
        rcy_bicycle.setAdapter(billAdapter);
        // iv_emptyImg is the TextView bound to tv_emptyText and serves as the list's empty view.
        rcy_bicycle.setEmptyView(iv_emptyImg);
    }

    /**
     * Left empty; the first load happens in initData.
     */
    @Override
    protected void loadData() {

    }
}
