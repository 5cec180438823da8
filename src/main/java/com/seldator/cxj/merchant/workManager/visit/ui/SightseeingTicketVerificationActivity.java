/*
 * Shows a scanned sightseeing ticket and lets staff confirm boarding. initData reads the stored
 * token and the scan result from the intent, then asks the presenter for ticket details.
 * ticketInfoCallback fills the screen and sets needVerify, which decides whether the main button
 * submits a verification or returns to the scanner. On submit, onClick sends the token and scan
 * result through the presenter and shows a progress dialog, which verifyCallback dismisses before
 * acting on the result code. Every request observer is added to one CompositeDisposable, which
 * onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.visit.bean.VerifyTicketInfo;
import com.seldator.cxj.merchant.workManager.visit.bean.VisitTicketVerifyInfo;
import com.seldator.cxj.merchant.workManager.visit.presenter.TicketVerifyPresenter;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VerifyTicketObserver;
import com.seldator.cxj.merchant.workManager.visit.presenter.customObserver.VisitTicketVerifyObserver;
import com.seldator.cxj.merchant.workManager.zxing.activity.CaptureActivity;

import app.contract.TicketVerifyContract;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SightseeingTicketVerificationActivity extends BaseActivity implements TicketVerifyContract.TicketVerifyView, View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ticketStatus)
    TextView tv_ticketStatus;
    @BindView(R.id.tv_scenicName)
    TextView scenicName;
    @BindView(R.id.tv_ticketDate)
    TextView ticketDate;
    @BindView(R.id.tv_ticketValidTime)
    TextView ticketValidTime;
    @BindView(R.id.tv_userNum)
    TextView tv_userNum;
    @BindView(R.id.tv_ticketName)
    TextView ticketTimes;
    @BindView(R.id.btn_confirmVerify)
    Button confirmVerify;
    @BindView(R.id.rl_ticketInfo)
    RelativeLayout rl_ticketInfo;
    @BindView(R.id.rl_userNum)
    RelativeLayout rl_userNum;
    @BindView(R.id.rl_ticketValidTime)
    RelativeLayout rl_ticketValidTime;
    @BindView(R.id.tv_lineName)
    TextView tv_lineName;
    @BindView(R.id.tv_ticketStation)
    TextView tv_ticketStation;
    /**
     * Scan text and session token, both set in initData. qrScanResult stays null when the intent
     * has no extras, and reload then queries with null.
     */
    String qrScanResult = null, token = null;
    /**
     * Starts true, so the button submits a verification. Any result other than a valid ticket sets
     * it false, and from then on the button only reopens the scanner.
     */
    boolean needVerify = true;
    /**
     * Read from preferences in initTitle and shown as-is in the scenic name field; it is an empty
     * string when nothing is stored.
     */
    String scenicNameValue = null;
    TicketVerifyContract.TicketVerifyPresenter presenter;
    CompositeDisposable disposables;
    /**
     * Handles the boarding-confirmation result. The dialog is dismissed first on both success and
     * failure, then the response code picks the outcome.
     */
    VisitTicketVerifyObserver.VisitTicketVerifyListener verifyCallback = new VisitTicketVerifyObserver.VisitTicketVerifyListener() {
        @Override
        public void onSuccess(VisitTicketVerifyInfo info) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // Code 1 means the ticket was accepted, so this screen is replaced by a new
            // CaptureActivity for the next scan.
            if (info.getCode() == 1) {
                startActivity(new Intent(SightseeingTicketVerificationActivity.this, CaptureActivity.class));
                finish();
            } else if (info.getCode() == 0) {
                needVerify = false;
                tv_ticketStatus.setText(info.getMsg());
                confirmVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(R.mipmap.error_ticket);
                // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                // bounds are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_ticketStatus.setCompoundDrawables(null, drawable, null, null);
            } else if (info.getCode() == -1) {
                // Code -1 hands the session to SessionUtils.logoutWithToast.
                SessionUtils.logoutWithToast(SightseeingTicketVerificationActivity.this);
            } else if (info.getCode() == 2) {
                needVerify = false;
                tv_ticketStatus.setText(info.getMsg());
                confirmVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(R.mipmap.error_ticket);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_ticketStatus.setCompoundDrawables(null, drawable, null, null);
            }
        }

        @Override
        public void onFailure(String message) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            // A null message shows no toast; the dialog has still been dismissed above.
            if (message != null)
                showToast(message);
        }
    };
    /**
     * Handles the ticket-details query and lays out the screen. Each branch also sets the button
     * label and, except the valid-ticket branch, clears needVerify, which together decide what
     * onClick does next.
     */
    VerifyTicketObserver.VerifyTicketListener ticketInfoCallback = new VerifyTicketObserver.VerifyTicketListener() {
        @Override
        public void onSuccess(VerifyTicketInfo info) {
            // Code 1 with data is the only branch that leaves needVerify unchanged, so the button
            // keeps submitting. Code 1 with null data fails this test and the next two, and falls
            // into the final else branch.
            if (info.getCode() == 1 && info.getData() != null) {
                Log.i("data", info.getData().getVerifyLeft() + "," + info.getData().getVerifyTime());
                scenicName.setText(scenicNameValue);
                // Shows the device's current date, not a date from the ticket, formatted as
                // two-digit month, two-digit day and the day-of-week text of the default locale.
                Date myDate = new Date();
                SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("MM dd E");
                ticketDate.setText(mySimpleDateFormat.format(myDate));
                ticketTimes.setText("车票类型:  " + info.getData().getName());
                tv_lineName.setText("线路名称:  " + info.getData().getLineName());
                tv_ticketStatus.setText("有效中");
                if (info.getData().getUserNum() != null)
                    tv_userNum.setText(info.getData().getUserNum() + "");
                if (info.getData().getVerifyTime() != null && info.getData().getVerifyLeft() != null) {
                    // Both counts must be non-null. With verifyLeft 3 and verifyTime 5 this shows
                    // 3/5; a -1 in either shows the unlimited text; a null in either leaves the
                    // field unchanged.
                    if (info.getData().getVerifyTime() != -1 && info.getData().getVerifyLeft() != -1)
                        ticketValidTime.setText(info.getData().getVerifyLeft() + "/" + info.getData().getVerifyTime());
                    else
                        ticketValidTime.setText("无限次");
                }
                // The station line is written only when the site name is non-empty; otherwise it
                // keeps its layout text.
                if (!TextUtils.isEmpty(info.getData().getSiteName()))
                    tv_ticketStation.setText("上车站点:  " + info.getData().getSiteName());
                Drawable drawable = getResources().getDrawable(R.mipmap.true_ticket);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_ticketStatus.setCompoundDrawables(null, drawable, null, null);
                confirmVerify.setText("确认上车");
            } else if (info.getCode() == 0 && info.getData() != null) {
                scenicName.setText(scenicNameValue);
                Date myDate = new Date();
                SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat("MM dd E");
                ticketDate.setText(mySimpleDateFormat.format(myDate));
                tv_lineName.setText("线路名称:  " + info.getData().getLineName());
                ticketTimes.setText("车票类型:  " + info.getData().getName());
                if (info.getData().getUserNum() != null)
                    tv_userNum.setText(info.getData().getUserNum() + "");
                if (info.getData().getVerifyTime() != null && info.getData().getVerifyLeft() != null) {
                    if (info.getData().getVerifyTime() != -1 && info.getData().getVerifyLeft() != -1)
                        ticketValidTime.setText(info.getData().getVerifyLeft() + "/" + info.getData().getVerifyTime());
                    else
                        ticketValidTime.setText("无限次");
                }
                if (!TextUtils.isEmpty(info.getData().getSiteName()))
                    tv_ticketStation.setText("上车站点:  " + info.getData().getSiteName());
                needVerify = false;
                tv_ticketStatus.setText(info.getMsg());
                Drawable drawable = getResources().getDrawable(R.mipmap.error_ticket);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_ticketStatus.setCompoundDrawables(null, drawable, null, null);
                confirmVerify.setText("继续扫码");
            } else if (info.getCode() == 2) {
                rl_ticketInfo.setVisibility(View.INVISIBLE);
                rl_userNum.setVisibility(View.INVISIBLE);
                rl_ticketValidTime.setVisibility(View.INVISIBLE);
                tv_ticketStatus.setTextColor(getResources().getColor(R.color.map_red));
                tv_ticketStatus.setText(info.getMsg());
                confirmVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(R.mipmap.error_ticket);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_ticketStatus.setCompoundDrawables(null, drawable, null, null);
                needVerify = false;
            } else {
                // Reached for codes other than 0, 1 and 2, and for codes 0 or 1 without data. The
                // screen ends up the same as for code 2.
                rl_ticketInfo.setVisibility(View.INVISIBLE);
                rl_userNum.setVisibility(View.INVISIBLE);
                rl_ticketValidTime.setVisibility(View.INVISIBLE);
                tv_ticketStatus.setTextColor(getResources().getColor(R.color.map_red));
                tv_ticketStatus.setText(info.getMsg());
                confirmVerify.setText("继续扫码");
                Drawable drawable = getResources().getDrawable(R.mipmap.error_ticket);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_ticketStatus.setCompoundDrawables(null, drawable, null, null);
                needVerify = false;
            }
        }

        @Override
        public void onFailure(String message) {
            // This failure path touches no dialog, and queryTicketInfo never shows one.
            if (message != null)
                showToast(message);
        }
    };
    /**
     * Created at the end of initData with this activity as its timeout listener. It is null before
     * that and after onDestroy, hence the null checks.
     */
    TimeoutProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sightseeing_verification;
    }

    @OnClick({R.id.btn_confirmVerify, R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirmVerify:
                if (needVerify) {
                    VisitTicketVerifyObserver verifyObserver = new VisitTicketVerifyObserver();
                    // Registering the observer lets onDestroy dispose it along with the others.
                    disposables.add(verifyObserver);
                    verifyObserver.setListener(this.verifyCallback);
                    presenter.verifyTicket(token, qrScanResult, verifyObserver);
                    // The dialog is shown after the request is issued. verifyCallback dismisses it
                    // on success or failure, while onTimeout only shows a toast.
                    if (progressDialog != null) progressDialog.show();
                } else {
                    // Without a pending verification, the button reopens the scanner and closes
                    // this screen, the same as after a successful verification.
                    startActivity(new Intent(this, CaptureActivity.class));
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every ticket-info and verification observer registered so far. This needs
        // initData to have run, because disposables is created only there.
        disposables.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void initTitle() {
        tv_title.setText("观光车票验证");
        scenicNameValue = (String) SpUtils.getValue("scenicName", "");
    }

    @Override
    protected void initData() {
        presenter = new TicketVerifyPresenter(this);
        // presenter and disposables must exist before queryTicketInfo below runs, which is why
        // they are created first.
        disposables = new CompositeDisposable();
        token = (String) SpUtils.getValue("token", "");
        // Without extras, no query is made and qrScanResult stays null.
        if (getIntent().getExtras() != null) {
            qrScanResult = getIntent().getExtras().getString("qr_scan_result");
            queryTicketInfo(qrScanResult);
        }
        progressDialog = TimeoutProgressDialog.create(this, 1000L, this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void reload() {
        queryTicketInfo(qrScanResult);
    }

    /**
     * Each call creates and registers a new observer, so every reload adds one more entry to
     * disposables.
     */
    private void queryTicketInfo(String qrCode) {
        VerifyTicketObserver ticketInfoObserver = new VerifyTicketObserver();
        disposables.add(ticketInfoObserver);
        ticketInfoObserver.setListener(this.ticketInfoCallback);
        presenter.requestVerifyTicketInfo(token, qrCode, ticketInfoObserver);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Errors reported to the view are only logged; the user sees nothing.
     */
    @Override
    public void onError(String message) {
        if (message != null)
            Log.e("error", message);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Only shows a toast; this method does not dismiss the dialog.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时.....");
    }
}
