/*
 * Lets the user pick a start and end date and fetch an order and income summary for that range.
 * initPresenter creates the disposable container, the DayIncomePresenter and a loading dialog with
 * a 30-second timeout. initViews builds two date-only pickers and sets both dates to today.
 * Pressing the check button checks that both dates are set and widens the displayed range to whole
 * days. It then registers a fresh DayIncomeObserver wired to billCallback and passes it to the
 * presenter with the stored token. billCallback fills the count and sum fields, shows or hides the
 * refund and total rows, or logs out. onDestroy disposes every pending observer and dismisses the
 * dialog.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.bean.DayIncome;
import com.seldator.cxj.merchant.workManager.visit.presenter.DayIncomePresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.DayIncomeObserver;

import app.contract.IncomeContract;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 查账界面
 */

public class CheckBillActivity extends BaseActivity implements View.OnClickListener, IncomeContract.IncomeView, TimeoutProgressDialog.TimeoutListener{
    @BindView(R.id.tv_title)             TextView tv_title;
    @BindView(R.id.tv_visit_billOrderNum)TextView tv_orderNum;//订单数
    @BindView(R.id.tv_visit_billOrderSum)TextView tv_orderSum;//订单金额
    @BindView(R.id.tv_visit_billOrderRefundSum)TextView tv_refundSum;//退款总额
    @BindView(R.id.tv_visit_billOrderTotalSum)TextView tv_totalSum;//金额总计
    @BindView(R.id.rl_totalSum)            RelativeLayout rl_totalSum;//金额总计布局
    @BindView(R.id.rl_refundSum)         RelativeLayout rl_refundSum;//退款金额布局
    @BindView(R.id.tv_visit_billStartTime)TextView tv_startTime;//开始时间View
    @BindView(R.id.tv_visit_billEndTime)  TextView tv_endTime;//结束时间View
    @BindView(R.id.tv_visit_billUserNum)  TextView tv_visit_billUserNum;//用户数
    @BindView(R.id.tv_ShowStartTime)      TextView tv_showStartTime;//显示开始时间
    @BindView(R.id.tv_ShowEndTime)        TextView tv_showEndTime;//显示结束时间

    /**
     * Collects every DayIncomeObserver created per request so onDestroy can dispose them all at
     * once. It is created in initPresenter, so onClick and onDestroy rely on that having run
     * first.
     */
    CompositeDisposable disposables;//RxJava2  管理类

    private IncomeContract.IncomePresenter billPresenter;//报表Presenter

    /**
     * One picker per date field; each writes its chosen date into whatever view it was shown for.
     */
    TimePickerView startPicker,endPicker; //时间选择器
    /**
     * Created in initPresenter with a 30-second timeout that reports to onTimeout. It is set to
     * null in onDestroy, which is why every use checks for null.
     */
    private TimeoutProgressDialog loadingDialog;//等待进度条

    
    /**
     * Receives clicks from the back icon, the check button and both date fields, routed here by
     * the generated ViewBinding.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.btn_checkBill, R.id.tv_visit_billStartTime, R.id.tv_visit_billEndTime})
    public void onClick(final View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break ;
            case R.id.tv_visit_billStartTime:
                // The field is passed to show so that onTimeSelect gets it back as v and writes
                // the formatted date into it.
                startPicker.show(tv_startTime);//时间选择器显示
                break ;
            case R.id.tv_visit_billEndTime:
                endPicker.show(tv_endTime);//时间选择器显示
                break ;
            case R.id.btn_checkBill:
                // initViews fills both fields with today's date, so these checks fire only when a
                // field still holds its literal placeholder text.
                if("起始时间".equals(tv_startTime.getText().toString())){
                    showToast("请选择起始时间");
                    break;
                }
                if("结束时间".equals(tv_endTime.getText().toString())){
                    showToast("请选择结束时间");
                    break;
                }
                // The displayed range covers whole days: the start gets 00:00:00 appended and the
                // end gets 23:59:59. The request itself sends the bare yyyy-MM-dd strings.
                tv_showStartTime.setText(tv_startTime.getText().toString()+" 00:00:00");
                tv_showEndTime.setText(tv_endTime.getText().toString()+" 23:59:59");
                // Reads the saved token; an empty string is used when none is stored.
                String token = (String) SpUtils.getValue("token","");
                DayIncomeObserver dayIncomeObserver=new DayIncomeObserver();
                // The observer is added to disposables before the request starts, so onDestroy can
                // cancel a request that is still in flight.
                disposables.add(dayIncomeObserver);
                dayIncomeObserver.setListener(billCallback);
                billPresenter.requestDayIncome(token,tv_startTime.getText().toString(),tv_endTime.getText().toString(),dayIncomeObserver);//请求报表

                // The dialog is shown after the request is issued. It is dismissed in onSuccess,
                // onFailure or onDestroy; otherwise its 30-second timeout calls onTimeout.
                if(loadingDialog!=null){
                    loadingDialog.show();
                    Log.i("dialog","show");
                }
                break ;
        }
    }

    DayIncomeObserver.DayIncomeListener billCallback=new DayIncomeObserver.DayIncomeListener() {
        @Override
        public void onFailure(String errorMsg) {
            if(loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            // A null or empty message shows no toast.
            if(!TextUtils.isEmpty(errorMsg)){
                showToast(errorMsg);
            }
        }

        @Override
        public void onSuccess(DayIncome data) {
            try {
                // Dismisses the dialog at once, without holding the calling thread.
                if(loadingDialog!=null&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Code 1 with a non-null payload fills the fields, and code -1 logs out. Anything else
            // shows the server message, including code 1 with null data, because that fails the
            // first test and is not -1.
            if (data.getCode() == 1&&data.getData()!=null) {
                // Concatenating with "" turns the number into text. Passing an int straight to
                // setText would be read as a string resource id.
                tv_orderNum.setText(""+data.getData().getNum());
                tv_visit_billUserNum.setText(""+data.getData().getUserNum());
                // A null sum clears the text.
                if(data.getData().getSum()!=null){
                    tv_orderSum.setText(""+data.getData().getSum());
                }else{
                    tv_orderSum.setText("");
                }
                if(data.getData().getRefundSum()!=null){
                    // The refund row is hidden when no refund value comes back, so a value from an
                    // earlier query does not stay on screen.
                    rl_refundSum.setVisibility(View.VISIBLE);
                    tv_refundSum.setText(""+data.getData().getRefundSum());
                }else{
                    rl_refundSum.setVisibility(View.GONE);
                }
                if(data.getData().getSumTotal()!=null){
                    rl_totalSum.setVisibility(View.VISIBLE);
                    tv_totalSum.setText(""+data.getData().getSumTotal());
                }else{
                    rl_totalSum.setVisibility(View.GONE);
                }

            }else if(data.getCode() == -1){
                SessionUtils.logoutWithToast(CheckBillActivity.this);
            }else{
                showToast(data.getMsg());
            }
        }
    };

    /**
     * These IncomeView callbacks do nothing; progress is shown through loadingDialog instead.
     */
    @Override
    public void showError(final String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onComplete() {
    }


    /**
     * Disposing cancels pending observers so their callbacks cannot reach views after destruction.
     * The dialog is dismissed so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        if(loadingDialog!=null){
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog=null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_check_bill;
    }

    @Override
    protected void initViews() {
        tv_title.setText("订单总额查询");
        // setType enables only year, month and day, and the labels match those three columns. The
        // chosen date replaces the text of the view that opened the picker.
        startPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The cast relies on show always being given a TextView, as onClick does.
                ((TextView) v).setText(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        endPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(formatDate(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(0xFF444444)
                .setContentSize(21)
                .setDecorView(null)
                .build();
        // Both fields default to today, so a query can run without opening a picker.
        String todayStr=MyApplication.formatDate(new Date());
        tv_startTime.setText(todayStr);
        tv_endTime.setText(todayStr);
        tv_showStartTime.setText(todayStr+" 00:00:00");
        tv_showEndTime.setText(todayStr+" 23:59:59");
    }

    /**
     *日期格式化工具
     */
    private String formatDate(Date date){
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the default locale and time zone.
        SimpleDateFormat formatter  = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    @Override
    protected void initPresenter() {
        // UNDERLINE_TEXT_FLAG is added to the paint's flags, so both date fields are drawn
        // underlined.
        tv_startTime.getPaint().setFlags(tv_startTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_endTime.getPaint().setFlags(tv_endTime.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        disposables=new CompositeDisposable();
        billPresenter=new DayIncomePresenter();
        // 30 * 1000 = 30000 ms. This activity receives the timeout through onTimeout.
        loadingDialog = TimeoutProgressDialog.create(this, 30 * 1000, this);
    }
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请稍后再试");
    }

    @Override
    protected void initListeners() {
    }
}
