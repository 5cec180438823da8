/*
 * Edits one existing account passed in as the "accountInfo" extra: it shows the username, alias,
 * role and enabled state, then sends only the changed fields to the server, or deletes the account
 * after a confirmation dialog. The code needs initView to run before initData, because initData
 * reads roleNames and roleMap, which initView fills from the role map kept in SpUtils. The
 * checkbox and spinner listeners keep isDisable and pendingRoleId current, and onClick compares
 * them with the values loaded in initData to build the update map. Both requests share one
 * TimeoutProgressDialog and one CompositeDisposable, which onDestroy releases.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.AccountPresenterImpl;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledAccountContract;
import com.seldator.cxj.merchant.workManager.setted.data.AccountListBean;
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TimeoutListener so the progress dialog created in initView can report its 30-second
 * timeout to onTimeout.
 */
public class ConfigManagerAccountActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {


    /**
     * Values of the isDisable flag: "0" keeps the account active and "1" blocks it; a checked
     * cb_account_isOpen maps to DISABLED.
     */
    private static final String ENABLED = "0";
    private static final String DISABLED = "1";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_action)
    TextView tv_action;
    @BindView(R.id.et_config_account_managerName)
    TextView et_config_account_managerName;
    @BindView(R.id.et_config_account_managerPass)
    EditText et_config_account_managerPass;
    @BindView(R.id.et_config_account_managerAlias)
    EditText et_config_account_managerAlias;
    @BindView(R.id.cb_account_isOpen)
    CheckBox cb_account_isOpen;
    @BindView(R.id.tv_account_isShow)
    TextView tv_account_isShow;
    
    /**
     * Starts as ENABLED and is changed only by the checkbox listener or by initData when the
     * loaded account is disabled; onClick sends it only when it differs from originalDisable.
     */
    private String isDisable = ENABLED;
    private String originalDisable; // original status, used for comparison
    /**
     * Id of the loaded account, sent as "id" with every update and used as the delete target.
     */
    private long accountId;
    /**
     * Compared with the stored "userName" before deleting, so the logged-in account cannot delete
     * itself.
     */
    private String username;
    /**
     * Alias as loaded; stays null when the account had none, and then any non-empty alias typed is
     * sent as a change.
     */
    private String realName;
    /**
     * Key in roleMap whose role name matches the account's role; stays null when no name matches,
     * and then onClick never adds a role to the update.
     */
    private String selectedRoleId;
    @BindView(R.id.spinner_config_account_manager_selectRole)
    Spinner spinner_config_account_manager_selectRole;
    String token;
    private String pendingRoleId; // role id currently selected in the spinner
    private String roleName;
    ArrayAdapter<String> roleAdapter;
    SettledAccountContract.AccountPresenter presenter;
    io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Role id to role bean, read from SpUtils in initView; its keys and values are both iterated
     * from this same map, so roleArray and roleNames line up by index.
     */
    HashMap<Object, RoleListBean.Data.ListBean> roleMap;
    

    /**
     * Handles the update reply: dismisses the progress dialog first, then treats code 1 as success
     * and closes the screen; any other code or a transport error leaves the screen open and shows
     * the message.
     */
    ApiRequest.ResponseCallback updateCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onResponse(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (resp.getCode() == 1) {
                showToast("已更新");
                finish();
            } else {
                showToast(resp.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showToast(error);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_manager_account;
    }

    @Override
    protected void initData() {
        // Session token read once here and reused for both the update and the delete request.
        token = (String) SpUtils.getValue("token", "");
        tv_title.setText("管理账户");
        tv_action.setText("删除账户");
        tv_action.setTextColor(getResources().getColor(R.color.red_F25822));
        // Without extras the screen keeps its defaults: empty fields, ENABLED state and no role
        // id.
        if (getIntent().getExtras() != null) {
            AccountListBean.Data.ListBean info = (AccountListBean.Data.ListBean) getIntent().getExtras().getSerializable("accountInfo");

            if (info.getRealName() != null) {
                et_config_account_managerAlias.setText(info.getRealName());
                realName = info.getRealName();
            } else {
                et_config_account_managerAlias.setText("");
            }
            roleName = info.getRoleName();
            // Matches by role name, so if two roles share a name the last match sets the
            // selection; the spinner listener from initView then records that role's id in
            // pendingRoleId.
            for (int i = 0; i < roleNames.size(); i++) {
                if (roleNames.get(i).equals(roleName)) {
                    // Preselect the account's current role
                    spinner_config_account_manager_selectRole.setSelection(i);
                }
            }
            // Look up the id of the account's current role in roleMap
            for (Map.Entry<Object, RoleListBean.Data.ListBean> listBeanEntry : roleMap.entrySet()) {
                // As in the spinner loop, the last matching entry wins; the key is cast to String,
                // so roleMap keys must be strings.
                if (listBeanEntry.getValue().getRoleName().equals(roleName)) {
                    selectedRoleId = (String) listBeanEntry.getKey();
                }
            }
            et_config_account_managerName.setText(info.getUsername());
            username = info.getUsername();
            accountId = info.getId();
            // Kept unchanged for the comparison in onClick; if it is null, isDisable.equals(null)
            // is false and the flag is sent on every save.
            originalDisable = info.getIsDisable();
            
            // Set checkbox and text based on the actual isDisable value
            if (info.getIsDisable() != null && info.getIsDisable().equals(DISABLED)) {
                // Only the disabled case needs handling, since isDisable already starts at
                // ENABLED; setChecked also fires the initView listener, which sets the same flag
                // and label.
                isDisable = DISABLED;
                cb_account_isOpen.setChecked(true);
                tv_account_isShow.setText("禁用账户");
            }
        }
    }

    /**
     * Spinner labels in roleMap iteration order; filled by initView and read by initData.
     */
    private List<String> roleNames = new ArrayList<>();

    @Override
    protected void initView() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        presenter = new AccountPresenterImpl();
        // The dialog's limit is 30 * 1000L = 30000 ms, after which it calls onTimeout on this
        // activity.
        progressDialog = TimeoutProgressDialog.create(this, 30 * 1000L, this);
        roleMap = SpUtils.getMap("roleMap", RoleListBean.Data.ListBean.class);
        // Keeps isDisable and the label in step with the checkbox: checked means DISABLED ("1"),
        // unchecked means ENABLED ("0").
        cb_account_isOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if(isChecked) {
                    isDisable = DISABLED;
                    tv_account_isShow.setText("禁用账户");
            } else {
                    isDisable = ENABLED;
                    tv_account_isShow.setText("启用账户");
                }
            }
        });
        for(RoleListBean.Data.ListBean listBean : roleMap.values()){
            roleNames.add(listBean.getRoleName());
        }
        roleAdapter = new ArrayAdapter<>(this,R.layout.item_spiner,roleNames);
        spinner_config_account_manager_selectRole.setAdapter(roleAdapter);

        // Keys come from the same unchanged map as roleNames, so roleArray[i] is the id of the
        // name at spinner position i; e.g. keys {"2","5"} with names {"A","B"} make position 1
        // yield "5".
        Object[] roleArray = roleMap.keySet().toArray();
        spinner_config_account_manager_selectRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                pendingRoleId = (String) roleArray[position]; // store the selected role but don't update `selectedRoleId`
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void initListener() { }

    @OnClick({R.id.iv_back, R.id.tv_action, R.id.btn_config_confirm_managerAccount})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_config_confirm_managerAccount:
                // Builds a partial update: "id" is always present, while password, alias and
                // status are added only when entered or changed.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", accountId);
                // An empty password field means the current password is kept.
                if (!TextUtils.isEmpty(et_config_account_managerPass.getText())) {
                    map.put("password", et_config_account_managerPass.getText().toString());
                }
                // The alias is sent only when non-empty and different from realName, so clearing
                // the field never clears the alias on the server.
                if (!TextUtils.isEmpty(et_config_account_managerAlias.getText())) {
                if (!et_config_account_managerAlias.getText().toString().equals(realName)) {
                    map.put("realName", et_config_account_managerAlias.getText().toString());
                }
                }
                // Only send isDisable if it has changed from original value
                if (!isDisable.equals(originalDisable)) {
                map.put("isDisable", isDisable);
                }
                // Only send the new role id if the selection changed
                if(selectedRoleId!=null) {
                    if (selectedRoleId != pendingRoleId) {
                        map.put("role", pendingRoleId);
                    }
                }
                // Each ApiRequest is added to disposables so onDestroy can dispose it if the
                // screen closes before the reply; the callback is set before the presenter starts
                // the call.
                ApiRequest request = new ApiRequest();
                disposables.add(request);
                request.setCallback(updateCallback);
                presenter.updateAccount(token, map, request);
                // Shown after the request starts and stays until updateCallback dismisses it or
                // its timeout fires.
                if (progressDialog != null) {
                    progressDialog.show();
                }
                break;
            case R.id.tv_action:
                // Deletion needs confirmation through this dialog; the negative button only closes
                // it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("确认删除账户" + username);
                builder.setMessage("账户删除不可恢复,请谨慎操作");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Compares with the stored login name, so a request is made only for
                        // accounts other than the signed-in one.
                        String loginUsername = (String) SpUtils.getValue("userName", "");
                        if (username.equals(loginUsername)) {
                            showToast("不可删除当前登录账户");
                        } else {
                            ApiRequest deleteRequest = new ApiRequest();
                            disposables.add(deleteRequest);
                            deleteRequest.setCallback(deleteCallback);
                            presenter.deleteAccount(token, accountId, deleteRequest);
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }
                    }

                });
                // 显示
                builder.create().show();
                break;
        }
    }

    /**
     * Same pattern as updateCallback: dismiss the dialog, finish on code 1, otherwise show the
     * server or error message.
     */
    ApiRequest.ResponseCallback deleteCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onResponse(BaseResp resp) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (resp.getCode() == 1) {
                showToast("已删除");
                finish();
            } else {
                showToast(resp.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            showToast(error);
        }
    };

    /**
     * Shared by the update and delete flows; created in initView and set to null in onDestroy,
     * which is why every use checks it for null.
     */
    TimeoutProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every ApiRequest added during the screen's life; a dialog still showing is
        // dismissed before the reference is dropped.
        disposables.dispose();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Shows a retry hint when the progress dialog's 30-second limit passes.
        showToast("连接超时,请重试");
    }
}
