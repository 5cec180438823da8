/*
 * Lets the user change their password or cancel their account, both through requests authorized by
 * the stored token. A password change is sent only after five checks pass in order: old, new and
 * confirmation fields are non-empty, new matches confirmation, and PhoneUtils accepts the new
 * password. The result arrives in passwordCallback, which on success sends the user to
 * SessionUtils.logoutAndRedirect. Account cancellation first asks in an AlertDialog, and cancelCallback logs
 * the user out on success. initView creates the presenters, disposables and dialog that onClick
 * uses, so it must run before any tap is handled.
 */
package com.seldator.cxj.merchant.ui.account.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.BaseRespErrorObserver;
import com.seldator.cxj.merchant.ui.account.Contract.customObserver.BaseRespObserver;
import com.seldator.ble.merchant.utils.LogUtil;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.PhoneUtils;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import app.account.contract.AccountContract;
import app.account.contract.PasswordContract;
import io.reactivex.disposables.CompositeDisposable;
import app.account.presenter.AccountPresenterImpl;
import app.account.presenter.PasswordPresenterImpl;

//修改密码
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_oldPass)
    EditText et_oldPass;
    @BindView(R.id.et_newPass)
    EditText et_newPass;
    @BindView(R.id.et_confirmNewPass)
    EditText et_confirmPass;
    @BindView(R.id.tv_action)
    TextView tv_action;
    PasswordContract.CancelContract passwordApi;
    AccountContract.AccountPresenter accountApi;
    TimeoutProgressDialog loadingDialog;
    String token;
    CompositeDisposable disposables;
    /**
     * Code 1 shows a message and logs out. Other codes and failures show a message and leave the
     * user on this screen.
     */
    BaseRespObserver.BaseRespListener cancelCallback = new BaseRespObserver.BaseRespListener() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if (baseResp.getCode() == 1) {
                showMessage("账户已注销");
                SessionUtils.logoutAndRedirect(ChangePasswordActivity.this);
            }else {
                showMessage(baseResp.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            LogUtil.e(error);
            showMessage("注销失败,请重试");
        }
    };
    BaseRespErrorObserver.BaseRespErrorListener passwordCallback = new BaseRespErrorObserver.BaseRespErrorListener() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            // The null check is needed because onDestroy sets loadingDialog to null after
            // disposing.
            ProgressDialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()){
                loadingDialog.dismiss();
            }
            // Code 1 forces a fresh login with the new password. Any other code shows the server's
            // message and leaves the user on this screen.
            if (baseResp.getCode() == 1){
                showMessage("密码已修改");
                SessionUtils.logoutAndRedirect(ChangePasswordActivity.this);
            }else {
                showMessage(baseResp.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            // A transport failure is logged, the dialog is dismissed and a message is shown.
            LogUtil.e(error);
            ProgressDialog dialog = loadingDialog;
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            showMessage("修改失败,请重试");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass;
    }

    @Override
    protected void initData() {
        tv_title.setText("修改密码");
        tv_action.setText("注销账户");
        tv_action.setTextColor(getResources().getColor(R.color.red_F25822));
    }

    @OnClick({R.id.btn_confirmPassChange,R.id.iv_back,R.id.tv_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirmPassChange:
                if (TextUtils.isEmpty(et_oldPass.getText().toString())){
                    showMessage("请输入旧密码");
                    return;
                }
                if (TextUtils.isEmpty(et_newPass.getText().toString())){
                    showMessage("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(et_confirmPass.getText().toString())){
                    showMessage("请确认新密码");
                    return;
                }
                // Compares the exact text of the two new-password fields, so the same password
                // with a trailing space counts as a mismatch.
                if (!et_newPass.getText().toString().equals(et_confirmPass.getText().toString())){
                    showMessage("两次新密码不一致");
                    return;
                }
                if (PhoneUtils.isPasswordValid(et_newPass.getText().toString())){
                    BaseRespErrorObserver passwordObserver = new BaseRespErrorObserver();
                    disposables.add(passwordObserver);
                    passwordObserver.setListener(passwordCallback);
                    // Arguments go as token, new password, then old password. This order must
                    // match what PasswordContract.submit expects.
                    passwordApi.submit(token, et_newPass.getText().toString(), et_oldPass.getText().toString(), passwordObserver);
                    // The loading dialog is shown after the request is sent.
                    // passwordCallback is what closes it.
                    if (loadingDialog != null){
                        loadingDialog.show();
                    }
                }else {
                    showMessage("请输入正确格式的密码");
                    return;
                }
                break;
            case R.id.tv_action:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("注销账户");
                builder.setMessage("注销当前账户，账户注销后不可恢复，请谨慎操作!");
                // The button set as positive only closes the dialog. The one set as negative
                // carries the confirm label and sends the cancellation request.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseRespObserver cancelObserver = new BaseRespObserver();
                        // Added to disposables like the password observer, so closing the screen
                        // cancels a pending cancellation request.
                        disposables.add(cancelObserver);
                        cancelObserver.setListener(cancelCallback);
                        accountApi.deleteScenicQr(token, cancelObserver);
                    }
                });
                builder.create().show();
                break;
            case R.id.iv_back:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing before clearing the dialog stops pending callbacks from running against a
        // destroyed screen.
        disposables.dispose();
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void initView() {
        token = (String) SpUtils.getValue("token", "");
        passwordApi = new PasswordPresenterImpl();
        accountApi = new AccountPresenterImpl();
        disposables = new CompositeDisposable();
        // This activity is its own timeout listener. After 30000 ms, 30 seconds, onTimeout shows a
        // retry message.
        loadingDialog = TimeoutProgressDialog.create(this, 30000L, this);
    }

    @Override
    public void onTimeout(TimeoutProgressDialog progressDialog) {
        showMessage("连接超时,请重试");
    }
}
