/*
 * Shows the profile screen on a BaseActivity. The layout comes from getLayoutResId, initData sets
 * the title, and the back and logout views both send their clicks to onClick. Logout calls logout
 * on the UserManager instance, drops the stored token and then opens LoginActivity in a new task.
 */
package com.seldator.cxj.merchant.workManager.collect.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.login.LoginActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.UserManager;

public class MineActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView title;

    @OnClick({R.id.iv_back,R.id.btn_logout})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_logout:
                UserManager.getInstance().logout();
                // The session the app's calls send is the stored token; it ends here too.
                SpUtils.removeKey(MineActivity.this, "token");
                // NEW_TASK together with CLEAR_TASK clears the current task before LoginActivity
                // starts, so pressing back on the login screen cannot return here.
                startActivity(new Intent(MineActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                break;
        }
    }

    public void showMineTitle(){
        title.setText("我的");
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {
        // initData is the only hook used here; initViews and initListeners have nothing to do,
        // because the binding class does the view wiring.
        showMineTitle();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }
}
