/*
 * Lists the merchant's roles, saves an id-to-name map of them in preferences, and routes either to
 * role creation or to managing a tapped role. initData reads the token, and initViews builds the
 * presenter, the disposable container and the adapter. onResume clears roleList and requests page
 * 1. requestCallback then appends the reply, refreshes the adapter, rebuilds the stored map and
 * requests the next page after a full one.
 * onDestroy disposes every observer added by loadRoles, so pending requests are cut off when the
 * screen closes.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.adapter.ConfigRoleAdapter;
import com.seldator.cxj.merchant.workManager.setted.contract.RoleObserver;
import com.seldator.cxj.merchant.workManager.setted.contract.RolePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledRoleContract;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigRoleListActivity extends BaseActivity implements View.OnClickListener, ConfigRoleAdapter.OnRoleSelectListener {

    ConfigRoleAdapter adapter;
    @BindView(R.id.rcy_config_role)
    EmptyRecycleView rcy_config_role;
    /**
     * Id-to-role map saved as JSON under the roleMap key, the form the account screens read.
     * Each reply clears it and rebuilds it from the roles loaded so far.
     */
    HashMap<Object,Object> roleMap = new HashMap<>();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_emptyText)
    TextView tv_emptyText;
    List<RoleListBean.Data.ListBean> roleList = new ArrayList<>();
    CompositeDisposable disposable;
    SettledRoleContract.RolePresenter presenter;
    /**
     * Read once in initData and reused for every request.
     */
    String token;

    /**
     * Handles three outcomes. Code 1 appends the list and refreshes the adapter. Code -1 logs out
     * through SessionUtils with a toast. Any other code shows the server's msg. With code 1 and a
     * null list, only a fixed toast is shown.
     */
    RoleObserver.RoleObserverCallback requestCallback = new RoleObserver.RoleObserverCallback() {
        @Override
        public void onSuccess(RoleListBean roleListBean) {
            if(roleListBean.getCode()==1) {
                if(roleListBean.getData().getList()!=null){
                    ConfigRoleListActivity.this.roleList.addAll(roleListBean.getData().getList());
                    adapter.notifyDataSetChanged();
                    // Walks the whole roleList rather than just the new reply, so the saved map
                    // covers every role loaded so far.
                    roleMap.clear();
                    for (RoleListBean.Data.ListBean bean : ConfigRoleListActivity.this.roleList) {
                        roleMap.put(bean.getId(),bean);
                    }
                    SpUtils.putMap("roleMap",roleMap);
                    // A full page of 10 may have more roles after it.
                    if(roleListBean.getData().getList().size()==10){
                        loadRoles(ConfigRoleListActivity.this.roleList.size()/10+1);
                    }
                }else {
                    showToast("data is null");
                }

            }else if (roleListBean.getCode() == -1){
                SessionUtils.logoutWithToast(ConfigRoleListActivity.this);
            }
            else {
                showToast(roleListBean.getMsg());
            }
        }

        @Override
        public void onFailure(String msg) {
            showToast(msg);
        }
    };
    /**
     * Sends pageNum and a fixed pageSize of 10 with the token. The observer is added to disposable
     * before the call so that onDestroy can dispose it.
     */
    void loadRoles(int pageNum){
        RoleObserver observer = new RoleObserver();
        disposable.add(observer);
        observer.setCallback(requestCallback);
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",10);
        presenter.queryRoleList(token,params,observer);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_role_list;
    }

    @Override
    protected void initData() {
        tv_title.setText("角色管理");
        token = (String) SpUtils.getValue("token","");
    }

    @Override
    protected void initViews() {
        disposable = new CompositeDisposable();
        presenter = new RolePresenterImpl();
        rcy_config_role.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfigRoleAdapter(this,roleList);
        rcy_config_role.setAdapter(adapter);
        adapter.setListener(this);
        rcy_config_role.setEmptyView(tv_emptyText);
    }

    @Override
    protected void initListener() {

    }
    @OnClick({

            R.id.iv_back,R.id.rl_createNewRole

    })
    @Override
    public void onClick(View v) {
        // Both IDs arrive here through the binding's debounced listeners; any other ID does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_createNewRole:
                startActivity(new Intent(this,ConfigCreateRoleActivity.class));
                break;
        }
    }

    @Override
    public void onRoleSelected(RoleListBean.Data.ListBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("roleInfo",data);
        Intent intent = new Intent(this,ConfigManagerRoleActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptying first stops rows from being duplicated when the screen returns from the create
        // or manage screens, because the callback appends. Page 1 is requested, and each full page
        // asks for the next.
        disposable.clear();
        roleList.clear();
        adapter.notifyDataSetChanged();
        loadRoles(1);
    }

}
