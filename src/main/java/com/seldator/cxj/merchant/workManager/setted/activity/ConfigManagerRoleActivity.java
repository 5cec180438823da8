/*
 * Edits an existing role passed in as the "roleInfo" extra: its name and the set of permission ids
 * it grants. initData builds the selectable permissions from the ids stored under "auth" that also
 * appear in the application's authority map, and ticks the ones the role already holds in the
 * MultiSpinner. The spinner reports changes through SelectionListener, which turns the ticked
 * indices back into a comma-separated id string. onClick then sends the role id plus only a
 * changed name and permission string, and the reply callback handles success, a code -1 session
 * logout, or an error.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.base.MyApplication;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.RolePresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledRoleContract;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;
import com.seldator.cxj.merchant.workManager.setted.data.SpinnerOption;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MultiSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigManagerRoleActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, MultiSpinner.SelectionListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_config_role_manager_role_name)
    EditText et_config_role_manager_role_name;
    @BindView(R.id.spinner_config_role_manager)
    com.seldator.cxj.merchant.workManager.widget.MultiSpinner spinner_config_role_manager;
    @BindView(R.id.tv_showSelectRole)
    TextView tv_showSelectRole;


    /**
     * Name as loaded; onClick sends the edited name only when it is non-empty and differs from
     * this.
     */
    String roleName;
    Long roleId;
    String originalAuth;     // 角色初始权限
    String selectedAuth;    // 已选权限

    SettledRoleContract.RolePresenter presenter;
    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Permission id to display name, limited to ids that both the stored "auth" list and the
     * application map contain.
     */
    HashMap<String, Object> authMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_manager_role;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void initData() {

        // Keeps only ids present in both sources; ids missing from the application map are
        // dropped, and repeated ids collapse into one key.
        HashMap<String, Object> merchantAuthorityMap = MyApplication.getAuthMap();
        String authIds = (String) SpUtils.getValue("auth", "");
        String authIdArray[] = authIds.split(",");
        for (int j = 0; j < authIdArray.length; j++) {
            if (merchantAuthorityMap.keySet().contains(authIdArray[j])) {
                authMap.put(authIdArray[j], merchantAuthorityMap.get(authIdArray[j]));
            }
        }
        // Options are numbered 1..n in authMap iteration order; the rest of the code treats
        // MultiSpinner's checked indices as positions in spinnerOptions, so the list must not be
        // reordered after setDataList.
        int value = 0;
        for (Object entryKey : authMap.keySet()) {
            value++;
            SpinnerOption option = new SpinnerOption();
            // map -> spinnerOption
            option.setRoleId((String) entryKey);
            option.setRoleName((String) authMap.get(entryKey));
            option.setValue(value);

            spinnerOptions.add(option);
        }
        spinner_config_role_manager.setDataList(spinnerOptions);

        if (getIntent().getExtras() != null) {
            RoleListBean.Data.ListBean info = (RoleListBean.Data.ListBean) getIntent().getExtras().getSerializable("roleInfo");
            if (info.getRoleName() != null) {
                et_config_role_manager_role_name.setText(info.getRoleName());
            }
            roleId = info.getId();
            originalAuth = info.getAuth();
            roleName = info.getRoleName();
            // 权限
            if (info.getAuth() != null) {
                // Converts stored permission ids to list positions: with option ids ["3","7"] and
                // auth "7,9", "7" gives index 1 and "9" matches no option, so only {1} is checked.
                String[] roles = info.getAuth().split(",");
                Set<Object> roleIds = new HashSet<>();
                for (int i = 0; i < roles.length; i++) {
                    for (int j = 0; j < spinnerOptions.size(); j++) {
                        if (spinnerOptions.get(j).getRoleId().equals(roles[i])) {
                            roleIds.add(j);
                        }
                    }
                }
                spinner_config_role_manager.setCheckedSet(roleIds);    // Set<Integer> roleIds 索引值
                // 显示
                tv_showSelectRole.setText(spinner_config_role_manager.getText());
            }
        }
    }

    /**
     * Initialised at construction, so initData can fill it even though the declaration comes later
     * in the file.
     */
    private List<SpinnerOption> spinnerOptions = new ArrayList<>();

    @Override
    protected void initView() {
        tv_title.setText("管理角色");

        spinner_config_role_manager.setTitle("选择权限");
        spinner_config_role_manager.setText("选择权限");

        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new RolePresenterImpl();
        spinner_config_role_manager.setSelectionListener(this);
        // The dialog's limit is 30 * 1000L = 30000 ms, after which it calls onTimeout.
        timeoutHelper = TimeoutProgressDialog.create(this, 30 * 1000L, this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Disposes pending update requests before the base class tears down the activity.
        disposables.dispose();
        super.onDestroy();
    }

    TimeoutProgressDialog timeoutHelper;

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请重试");
    }

    /**
     * Mirrors the MultiSpinner's summary text into the label below it.
     */
    @Override
    public void onSelectedTextChanged(String str) {
        tv_showSelectRole.setText(str);
    }

    @Override
    public void onCheckedItemsChanged(Set<Object> indicies) {

        // Joins the ids of the checked options in the set's iteration order, e.g. indices {0,1}
        // over ids ["3","7"] give "3,7"; no ticks give an empty string.
        StringBuilder mAuthority = new StringBuilder();
        for (Object mIndex : indicies) {
            mAuthority.append(spinnerOptions.get((int) mIndex).getRoleId());
            mAuthority.append(",");
        }

        // 去除最后一个逗号
        if (mAuthority.length() > 0)
            mAuthority.setLength(mAuthority.length() - 1);
        // Because the order follows the set, the same ids in a different order than originalAuth
        // still count as changed in onClick.
        selectedAuth = mAuthority.toString();
    }

    /**
     * Dismisses the dialog before handling the code: 1 closes the screen, -1 logs the session out
     * with a toast, anything else shows the server message.
     */
    ApiRequest.ResponseCallback saveCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onResponse(BaseResp resp) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            if (resp.getCode() == 1) {
                showToast("已更新");
                finish();
            } else if (resp.getCode() == -1) {
                SessionUtils.logoutWithToast(ConfigManagerRoleActivity.this);
            } else {
                showToast(resp.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            if (timeoutHelper != null && timeoutHelper.isShowing()) {
                timeoutHelper.dismiss();
            }
            showToast(error);
        }
    };

    @OnClick({R.id.iv_back, R.id.btn_config_confirm_managerRole})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_config_confirm_managerRole:
                // The token is read fresh on every save.
                String token = (String) SpUtils.getValue("token", "");
                HashMap<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(et_config_role_manager_role_name.getText())) {
                    if (!et_config_role_manager_role_name.getText().toString().equals(roleName)) {
                        map.put("roleName", et_config_role_manager_role_name.getText().toString());
                    }
                }
                map.put("id", roleId);
                // selectedAuth is set only by onCheckedItemsChanged; while it is null the
                // permissions are left out of the update.
                if (selectedAuth != null) {
                    if (!selectedAuth.equals(originalAuth)) {    // 判断是否改变权限
                        map.put("auth", selectedAuth);
                    }
                }
                ApiRequest request = new ApiRequest();
                disposables.add(request);
                request.setCallback(saveCallback);
                presenter.updateRole(token, map, request);

                // Shown after the request starts; saveCallback dismisses it.
                if (timeoutHelper != null) {
                    timeoutHelper.show();
                }
                break;
        }
    }
}
