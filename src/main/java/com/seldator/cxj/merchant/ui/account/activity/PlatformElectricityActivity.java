/*
 * Shows a merchant's verification amount and withdrawable balance fetched from the server, and its
 * buttons open the record, goods and statements screens. requestBalance creates a PEBeanObserver,
 * registers it in the shared CompositeDisposable, attaches balanceObserver and passes it with the
 * stored token to presenter.fetchPe. The reply reaches balanceObserver, which fills the two text
 * views. initData creates the presenter, disposables and token, then asks for the balance; it is
 * asked again in onRestart and in reloadData.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.PEBeanObserver;
import com.seldator.cxj.merchant.ui.account.data.PEBean;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;

import io.reactivex.disposables.CompositeDisposable;

import app.account.contract.PeContract;
import app.account.presenter.PePresenter;

public class PlatformElectricityActivity extends BaseActivity implements View.OnClickListener, PeContract.Presenter {
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_verification_amount) TextView tv_amount;
    @BindView(R.id.tv_withdrawal_balance) TextView tv_balance;
    /**
     * Despite the type name View2, this object performs the fetch; the activity itself is the
     * PeContract.Presenter.
     */
    PeContract.View2 presenter;
    CompositeDisposable disposables;
    /**
     * Read once in initData, with an empty string if none is stored; later requests reuse this
     * value.
     */
    String token;

    @Override
    @OnClick({
            R.id.iv_back,
            R.id.btn_verificationRecord,
            R.id.btn_CommissionMerchandise,
            R.id.btn_statements
    })
    public void onClick(View view) {
        // Each button starts a new activity on top of this one; only iv_back closes it.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_verificationRecord:
                startActivity(new Intent(PlatformElectricityActivity.this, AllVerificationRecordActivity.class));
                break;
            case R.id.btn_CommissionMerchandise:
                startActivity(new Intent(PlatformElectricityActivity.this, AgentGoodsActivity.class));
                break;
            case R.id.btn_statements:
                startActivity(new Intent(PlatformElectricityActivity.this, StatementsActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every observer that requestBalance added; disposables exists only after
        // initData has run.
        disposables.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_pe;
    }

    @Override
    protected void initData() {
        presenter = new PePresenter();
        disposables = new CompositeDisposable();
        token = (String) SpUtils.getValue("token","");
        // First balance request, once presenter, disposables and token exist.
        requestBalance();
    }

    @Override
    protected void initView() {
        tv_title.setText("平台电商");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("onPause","onPause.....");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("onRestart","onRestart.....");
        // Fetches again when the activity comes back after being stopped, so the amounts are fresh
        // after returning from a screen opened in onClick.
        requestBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("onResume","onResume.....");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("onStart","onStart.....");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("onStop","onStop.....");
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    protected void reloadData() {
        requestBalance();
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onLoadFailed() {

    }

    void requestBalance(){
        PEBeanObserver observer = new PEBeanObserver();
        // Each request adds a new observer that is not removed before onDestroy, so the composite
        // grows by one per request.
        disposables.add(observer);
        observer.setListener(balanceObserver);
        presenter.fetchPe(token, observer);
    }

    PEBeanObserver.PEBeanListener balanceObserver = new PEBeanObserver.PEBeanListener() {
        @Override
        public void onSuccess(PEBean peBean) {
            // Code 1 fills both amounts, -1 logs the session out with a toast, and any other code
            // shows the server's msg. A null value is shown as zero: a total of 12.5 shows
            // "12.5元", and a null total shows "0元".
            if(peBean.getCode() == 1){
                if(peBean.getData().getTotalSubMoney() != null)
                    tv_amount.setText(peBean.getData().getTotalSubMoney() + "元");
                else
                    tv_amount.setText(0 + "元");

                if(peBean.getData().getBalance() != null)
                    tv_balance.setText(peBean.getData().getBalance() + "元");
                else
                    tv_balance.setText(0 + "元");
            }else if(peBean.getCode() == -1){
                SessionUtils.logoutWithToast(PlatformElectricityActivity.this);
            }else{
                showMessage(peBean.getMsg());
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // Failures reported by the observer show errorMsg unchanged and leave the previous
            // amounts on screen.
            showMessage(errorMsg);
        }
    };


}
