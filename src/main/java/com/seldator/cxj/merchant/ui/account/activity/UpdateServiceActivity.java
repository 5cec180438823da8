/*
 * Lets a merchant apply for a service upgrade with one button. A tap builds a
 * BaseRespCallbackObserver, registers it in disposables and has presenter.cancelOperation send the
 * stored token. submitObserver turns the reply into a message shown with showMessage, and
 * onDestroy disposes all observers. initData must run before the first tap, since it creates both
 * the presenter and the composite.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.BaseRespCallbackObserver;
import com.seldator.ble.merchant.utils.SpUtils;

import io.reactivex.disposables.CompositeDisposable;

import app.account.contract.OperationContract;
import app.account.presenter.OperationPresenter;

public class UpdateServiceActivity extends BaseActivity implements View.OnClickListener, OperationContract.Presenter {
    @BindView(R.id.tv_title) TextView tv_title;
    OperationContract.View2 presenter;
    CompositeDisposable disposables;

    @Override
    @OnClick({
            R.id.iv_back,
            R.id.btn_applyUpdateService
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_applyUpdateService:
                // The token is read again on every tap, so the current stored value is sent, or an
                // empty string if none is stored.
                String token = (String)SpUtils.getValue("token","");
                // Every tap sends a new request with its own observer, which stays in disposables
                // until onDestroy.
                BaseRespCallbackObserver observer = new BaseRespCallbackObserver();
                disposables.add(observer);
                observer.setListener(submitObserver);
                presenter.cancelOperation(token, observer);
                break;
            default:
                break;
        }
    }

    BaseRespCallbackObserver.BaseRespCallbackListener submitObserver = new BaseRespCallbackObserver.BaseRespCallbackListener() {
        @Override
        public void onSuccess(BaseResp data) {
            // Code 1 shows a fixed success message asking the user to wait to be contacted; any
            // other code, including -1, shows the server's msg.
            if (data.getCode() == 1) {
                showMessage("提交成功,请等待商务联系");
            }else{
                showMessage(data.getMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            // Failures go through onError, which shows msg, so both paths show errors the same
            // way.
            onError(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_service;
    }

    @Override
    protected void initData() {
        disposables = new CompositeDisposable();
        presenter = new OperationPresenter();
    }

    @Override
    protected void initView() {
        tv_title.setText("升级服务");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String msg) {
        showMessage(msg);
    }

    /**
     * Does nothing, since this screen loads no data to reload.
     */
    @Override
    protected void reloadData() {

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
}
