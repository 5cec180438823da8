/*
 * Shows whether the scenic area's electronic fence is on and lets the user change it with a
 * checkbox, then confirm. loadFenceStatus fetches the current state into initialEnabled and
 * enabled, and the checkbox only changes enabled. The confirm button compares the two flags. If
 * they differ, it opens a dialog whose confirm choice sends the new state and shows a timed
 * loader. Every request is tracked in a CompositeDisposable, which onDestroy disposes.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledRemoveContract;
import com.seldator.cxj.merchant.workManager.setted.contract.RemovePresenterImpl;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

public class ElectronicFenceActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {

    private static final boolean TRUE_FLAG = true;
    private static final boolean FALSE_FLAG = false;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_scenic_area_name)
    TextView tv_scenic_area_name;

    @BindView(R.id.tv_scenic_area_status)
    TextView tv_scenic_area_status;

    @BindView(R.id.cb_showArea)
    CheckBox cb_showArea;

    String token;

    /**
     * initialEnabled is the state last reported by the server, and enabled is what the checkbox
     * shows now. They differ only after the user changes the box following a load.
     */
    private boolean initialEnabled, enabled;

    CompositeDisposable disposables;
    TimeoutProgressDialog loader;
    SettledRemoveContract.RemovePresenter presenter;

    @Override
    @OnClick({R.id.btn_confirm_config_area,R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_config_area:
                // Nothing is sent when the box matches the server state, for example after turning
                // it off and back on.
                if(initialEnabled==enabled){
                    showToast("未作修改");
                }else{
                    showToggleConfirmDialog(enabled);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * On code 1 the response data is read as a Boolean and copied into both flags, so a fresh load
     * starts with no pending change. setChecked also fires the checkbox listener, which sets
     * enabled to the same value.
     */
    ApiRequest.ResponseCallback statusCallback=new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if(baseResp.getCode()==1){
                initialEnabled = (Boolean) baseResp.getData();
                if(initialEnabled){
                    enabled=true;
                    tv_scenic_area_status.setText("电子围栏已开启");
                    cb_showArea.setChecked(true);
                }else{
                    enabled=false;
                    tv_scenic_area_status.setText("电子围栏已关闭");
                    cb_showArea.setChecked(false);
                }
            }else{
                showToast(baseResp.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            showToast(error);
        }
    };


    /**
     * The loader is dismissed before the result is handled. Code 1 closes the screen, codes -1 and
     * -2 log the user out, and any other code shows the server message.
     */
    ApiRequest.ResponseCallback saveCallback=new ApiRequest.ResponseCallback() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            if(loader!=null&&loader.isShowing()){
                loader.dismiss();
                }

            if(baseResp.getCode()==1){
                showToast("操作成功");
                finish();
           }else if(baseResp.getCode()==-1 ||baseResp.getCode() ==-2){
                SessionUtils.logoutWithToast(ElectronicFenceActivity.this);
            }else{
                showToast(baseResp.getMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            if(loader!=null&&loader.isShowing()){
                loader.dismiss();
            }
            showToast(error);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every request added by loadFenceStatus and showToggleConfirmDialog.
        disposables.dispose();
        if (loader != null) {
            if (loader.isShowing()) {
                loader.dismiss();
            }
            loader = null;
        }
    }

    @Override
    protected void loadFenceStatus() {
        tv_title.setText("电子围栏");
        String scenicName= (String) SpUtils.getValue("scenicName","");
        tv_scenic_area_name.setText(scenicName+"景区电子围栏");
        ApiRequest apiRequest=new ApiRequest();
        disposables.add(apiRequest);
        apiRequest.setCallback(statusCallback);
        // This call fetches the status, and statusCallback handles its reply.
        presenter.getFenceStatus(token,apiRequest);
    }

    @Override
    protected void initFields() {
        disposables =new CompositeDisposable();
        // The loader times out after 30000 ms (30 s) and then calls onTimeout.
        loader = TimeoutProgressDialog.create(this,30000L,this::onTimeout);
        presenter=new RemovePresenterImpl();
        token= (String) SpUtils.getValue("token","");

        cb_showArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    enabled=true;
                    tv_scenic_area_status.setText("电子围栏已开启");
                }else{
                    enabled=false;
                    tv_scenic_area_status.setText("电子围栏已关闭");
                }
            }
        });
    }

    /**
     * The request is created and registered before the dialog appears, so it is disposed on
     * destroy even if the user never confirms. The dialog message reflects the target state.
     */
    void showToggleConfirmDialog( boolean enable ){
        ApiRequest apiRequest=new ApiRequest();
        disposables.add(apiRequest);
        apiRequest.setCallback(saveCallback);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if(enable) {
            builder.setMessage("开启电子围栏");
        }else{
            builder.setMessage("关闭电子围栏");
        }

        // The positive button carries the cancel label and only closes the dialog; the negative
        // button carries the confirm label and sends the request.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Enabling goes through openFence and disabling through closeFence, both with
                // the stored token. The loader shows until saveCallback dismisses it or the
                // timeout fires.
                if (enable) presenter.openFence(token, apiRequest);
                else presenter.closeFence(token, apiRequest);
                if (loader != null) loader.show();
            }
        });
        builder.create().show();
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        showToast("连接超时,请重试");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_config_area;
    }

    /**
     * The scenic's name row opens its fence areas.
     */
    @Override
    protected void onViewReady() {
        tv_scenic_area_name.setOnClickListener(v -> startActivity(new Intent(this, GetScenicFenceActivity.class)));
    }
}
