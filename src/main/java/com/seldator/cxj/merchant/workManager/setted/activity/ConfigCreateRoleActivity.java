/*
 * Screen for creating a role: it keeps the comma-separated ids from the stored "auth" value that
 * are also keys of MyApplication's role map, and offers them as MultiSpinner options. Each
 * selection change rebuilds selectedPermissions as a comma-joined id string; the confirm click
 * checks the role name and that string, calls the presenter's saveRole with the stored token and
 * shows a TimeoutProgressDialog. The response callback dismisses that dialog and then closes the
 * screen, logs out through SessionUtils on code -1, or shows the server message. onDestroy
 * disposes the registered requests and dismisses the dialog.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.seldator.cxj.merchant.workManager.setted.data.SpinnerOption;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.seldator.cxj.merchant.workManager.widget.MultiSpinner;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ConfigCreateRoleActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, MultiSpinner.SelectionListener {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_config_role_create_roleName)
    EditText et_config_role_create_roleName;

    @BindView(R.id.spinner_config_role_create)
    MultiSpinner spinner_config_role_create;


    /**
     * Ids held by the current session mapped to their names; filled once in initData.
     */
    HashMap<String, Object> authMap = new HashMap<>();
    /**
     * Spinner options in authMap's iteration order; onSelectionChanged indexes into this list by
     * position.
     */
    private List<SpinnerOption> options = new ArrayList<>();
    /**
     * Comma-joined ids of the picked options, empty when none is picked and null before the first
     * selection change.
     */
    String selectedPermissions;



    CompositeDisposable disposables;
    SettledRoleContract.RolePresenter presenter;
    TimeoutProgressDialog timeoutHandler;


    @Override
    protected void initData() {
        tv_title.setText("新建角色");

        HashMap roleMap = MyApplication.getRoleMap();
        String sessionAuth = (String) SpUtils.getValue("auth", "");
        String[] auths = sessionAuth.split(",");

        // Ids absent from the role map are dropped and repeated ids collapse into one authMap
        // entry; e.g. auth "a,b,x" with map keys a and b keeps a and b.
        for (int i = 0; i < auths.length; i++) {
            if (roleMap.keySet().contains(auths[i])){
                authMap.put(auths[i], roleMap.get(auths[i]));
            }
        }


        // value numbers the options from 1 in iteration order, while onSelectionChanged works with
        // 0-based list positions.
        int value=0;
        for (Object id : authMap.keySet()) {
            value=value+1;
            SpinnerOption spinnerOption = new SpinnerOption();
            spinnerOption.setRoleId((String) id);
            spinnerOption.setRoleName((String) authMap.get(id));
            spinnerOption.setValue(value);
            options.add(spinnerOption);
        }



        spinner_config_role_create.setDataList(options);

    }

    @Override
    protected void initPresenter() {
        spinner_config_role_create.setTitle("选择权限");
        spinner_config_role_create.setText("选择权限");
        disposables=new CompositeDisposable();
        presenter=new RolePresenterImpl();
        // Created once and reused for every save; 30000L is passed along with this activity as the
        // listener that receives onTimeout.
        timeoutHandler = TimeoutProgressDialog.create(this, 30000L,this);
        // Registers this activity so onSelectionChanged keeps selectedPermissions current.
        spinner_config_role_create.setSelectionListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_create_role;
    }

    @Override
    protected void initListeners() {



    }


    @OnClick({R.id.iv_back,R.id.btn_config_confirm_createRole})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_config_confirm_createRole:
                String token = (String)SpUtils.getValue("token", "");

                // Both checks run before any request is created, so a blank name or an empty
                // selection sends nothing.
                if (TextUtils.isEmpty(et_config_role_create_roleName.getText().toString())){
                    showMessage("请输入角色名称");
                    return;
                }

                String roleName = et_config_role_create_roleName.getText().toString();

                if(TextUtils.isEmpty(selectedPermissions)){
                    showMessage("请选择权限");
                    return;
                }

                ApiRequest request=new ApiRequest();
                request.setCallback(callback);
                disposables.add(request);
                presenter.saveRole(token,roleName, selectedPermissions,request);
                // Null only after onDestroy has cleared it.
                if (timeoutHandler!=null){
                    timeoutHandler.show();
                }

                break;
        }
    }


    @Override
    public void onSelectionChanged(Set<Object> selectedItems) {
        StringBuilder permissions = new StringBuilder();// 权限字符串
        for (Object selectedItem : selectedItems) {
            // Each selected item is taken as a 0-based index into options; e.g. positions {0, 2}
            // over ids a, b, c append "a,c," and the trim below leaves "a,c".
            permissions.append(options.get((Integer) selectedItem).getRoleId());
            permissions.append(",");
        }
        // The guard keeps setLength from going negative when nothing is selected, leaving an empty
        // string.
        if (permissions.length() > 0) {
            permissions.setLength(permissions.length() - 1);// 去除最后一个","
        }
        selectedPermissions = permissions.toString();
    }


    ApiRequest.ResponseCallback callback=new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp resp) {
            // Checking for null and isShowing lets a response arriving after onDestroy, or after
            // the dialog was already closed, skip the dismiss.
            ProgressDialog progressDialog=timeoutHandler;
            if (progressDialog!=null&&progressDialog.isShowing()){
                timeoutHandler.dismiss();
            }
            if (resp.getCode()==1){
                showMessage("创建角色成功");
                finish();
            }else if (resp.getCode()== -1){
                // Code -1 ends the session through SessionUtils instead of showing the server
                // message.
                SessionUtils.logoutWithToast(ConfigCreateRoleActivity.this);
            }else {
                showMessage(resp.getMsg());
            }
        }

        @Override
        public void onError(String msg) {
            if (timeoutHandler!=null&&timeoutHandler.isShowing()){
                timeoutHandler.dismiss();
            }
            showMessage(msg);
        }
    };



    /**
     * Only shows a retry message; the request is not disposed here.
     */
    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showMessage("连接超时,请重试");
    }

    /**
     * Required by an implemented listener; errors arriving here are ignored, while request errors
     * go through callback.onError.
     */
    @Override
    public void onError(String msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every ApiRequest registered by confirm clicks.
        disposables.dispose();
        // Dismissing a showing dialog before the activity goes away avoids leaking its window, and
        // nulling it makes later callbacks skip the dialog.
        if (timeoutHandler!=null){
            if (timeoutHandler.isShowing()){
                timeoutHandler.dismiss();
            }
            timeoutHandler=null;
        }
    }
}
