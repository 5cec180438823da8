/*
 * Login screen: a tap on the login button reads both fields, checks that neither is empty and
 * hands them to a LoginPresenterImpl created in initView, which calls back onLoginResult on the
 * main thread. A result code of 1 stores the token and master id with SpUtils, opens MainActivity
 * and closes this screen. Any other code shows the server's message as a toast. The apply button
 * opens ApplyCommitActivity, and onDestroy detaches the presenter.
 */
package com.seldator.cxj.merchant.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.workManager.data.UserInfo;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.ui.ApplyCommitActivity;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    @BindView(R.id.et_loginName)
    TextView login_name;
    @BindView(R.id.et_loginPass)
    TextView login_pass;

    LoginContract.LoginPresenter presenter;
    String userName, password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The presenter keeps this activity as the view for its callbacks, and the login click
        // uses it, so it has to exist before that button can be tapped.
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void initData() {
        userName = login_name.getText().toString();
        password = login_pass.getText().toString();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onLoginResult(UserInfo info) {
        // Only code 1 is taken as success; every other code, including 0, falls to the toast
        // branch.
        if (info.getCode()==1){
            SpUtils.putValue("token",info.getData().getToken());
            SpUtils.putValue("cxStationmasterId",info.getData().getMasterId());
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // Finishing removes the login screen from the back stack, so Back from MainActivity
            // does not return here.
            finish();
        }else {
            Toast.makeText(LoginActivity.this,info.getMsg(),Toast.LENGTH_SHORT).show();

        }

    }


    @OnClick({R.id.bt_login, R.id.bt_apply})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                // Both fields are read again at click time so the request carries what is typed
                // now.
                userName = login_name.getText().toString();
                password = login_pass.getText().toString();
                // TextUtils.isEmpty treats only null and length zero as empty, so a password of a
                // single space still passes and is sent.
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    Log.i("info", userName);
                    presenter.login(userName, password);
                } else {
                    Toast.makeText(this, "用户名或者密码不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.bt_apply:
                startActivity(new Intent(LoginActivity.this, ApplyCommitActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
