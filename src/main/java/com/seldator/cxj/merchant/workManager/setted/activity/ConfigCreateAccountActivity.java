/*
 * Screen for creating a merchant account: it fills a role spinner from the role map stored in
 * SpUtils under "roleMap", or, when that map is empty, shows a dialog whose only way out closes
 * the screen. Picking a spinner item stores the matching map key in selectedRoleId. The confirm
 * click checks the name and password fields, builds the request parameters and passes them, with
 * the stored token, to the presenter's updateAccount. Each ApiRequest is registered in the
 * CompositeDisposable that onDestroy disposes, and the shared callback closes the screen only when
 * the response code is 1.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.seldator.cxj.merchant.workManager.setted.data.RoleListBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigCreateAccountActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_config_account_newName)
    EditText et_config_account_newName;

    @BindView(R.id.et_config_account_newPass)
    EditText et_config_account_newPass;

    @BindView(R.id.et_config_account_newAlias)
    EditText et_config_account_newAlias;

    @BindView(R.id.spinner_config_account_selectRole)
    Spinner spinner_config_account_selectRole;


    /**
     * Created in initPresenter and disposed in onDestroy; every ApiRequest started by the confirm
     * button is added to it.
     */
    CompositeDisposable disposables;
    SettledAccountContract.AccountPresenter presenter;


    ArrayAdapter<String> roleAdapter;
    /**
     * Display names in the order of rolesMap.values(); the spinner adapter reads this list.
     */
    List<String> roleNames=new ArrayList<>();
    /**
     * Key of the role picked in the spinner, sent as the "role" parameter; stays null until
     * onItemSelected runs.
     */
    String selectedRoleId;


    @Override
    protected void initData() {
        tv_title.setText("新建账户");
        // Keys are role ids and values carry the role names shown in the spinner.
        Map<String, RoleListBean.Data.ListBean> rolesMap = SpUtils.getMap("roleMap", RoleListBean.Data.ListBean.class);
        if (rolesMap.isEmpty()){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("创建账户需要关联角色，请先创建角色");
            // Without a role the form cannot be submitted, so the dialog cannot be dismissed
            // except through its button, which finishes the activity.
            builder.setCancelable(false);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
        }else {
            // values() and keySet() of the same unchanged map iterate in matching order, so
            // roleNames[n] lines up with roleIds[n]; e.g. keys [r1, r2] give names [name of r1,
            // name of r2], and picking position 1 stores r2.
            for (RoleListBean.Data.ListBean bean : rolesMap.values()) {
                roleNames.add(bean.getRoleName());
            }
            roleAdapter = new ArrayAdapter<>(this, R.layout.item_spiner, roleNames);
            spinner_config_account_selectRole.setAdapter(roleAdapter);
        }

        // spinner positions follow the map's key order
        Object[] roleIds = rolesMap.keySet().toArray();
        spinner_config_account_selectRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("spinner","position:"+position);
                // The cast holds because the map keys are role id strings.
                selectedRoleId = (String) roleIds[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    protected void initPresenter() {
        disposables=new CompositeDisposable();
        presenter=new AccountPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_create_account;
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.iv_back,R.id.btn_config_confirm_createAccount})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_config_confirm_createAccount:
                // Falls back to an empty string when no token is stored.
                String token = (String) SpUtils.getValue("token", "");
                ApiRequest request=new ApiRequest();
                disposables.add(request);
                request.setCallback(callback);
                HashMap<String, Object> params = new HashMap<>();


                // Each check returns early with a message, so nothing reaches the presenter while
                // the name or password is blank.
                if (TextUtils.isEmpty(et_config_account_newName.getText())){
                    showMessage("账户不能为空");
                    return;
                }
                params.put("username",et_config_account_newName.getText().toString());

                if (TextUtils.isEmpty(et_config_account_newPass.getText())){
                    showMessage("密码不能为空");
                    return;
                }
                params.put("password",et_config_account_newPass.getText().toString());

                // realName is optional and is left out of params entirely when the alias field is
                // blank.
                if (!TextUtils.isEmpty(et_config_account_newAlias.getText())){
                    params.put("realName",et_config_account_newAlias.getText().toString());
                }
                params.put("role",selectedRoleId);
                presenter.updateAccount(token,params,request);

                break;
        }
    }


    /**
     * Shared by every request: code 1 means the account was created and closes the screen, any
     * other code shows the server's message, and onError shows the error text.
     */
    ApiRequest.ResponseCallback callback=new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            if (resp.getCode()==1){
                showMessage("创建成功");
                finish();
            }else {
                showMessage(resp.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            showMessage(msg);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every ApiRequest added by confirm clicks.
        disposables.dispose();
    }
}
