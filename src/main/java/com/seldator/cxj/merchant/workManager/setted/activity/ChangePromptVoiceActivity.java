/*
 * Lets the user rewrite the spoken prompt a device plays on start or on power-off, then sends it
 * as a device command. initPresenter creates the presenter, the timeout dialog and the disposable
 * container, and initView fills two spinners. Each spinner selection stores deviceType or
 * voiceStatus and refills the editor with a default text that includes the stored scenic name. The
 * confirm button maps the type to a device code, converts the text to full width, prefixes it with
 * an AT command chosen by status, and asks for confirmation before the presenter sends it.
 * responseCallback closes the loading dialog and reports the result, and onDestroy disposes
 * pending requests.
 */
package com.seldator.cxj.merchant.workManager.setted.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.ApiRequest;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.data.bean.BaseResp;
import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.workManager.setted.contract.SettledSubmitContract;
import com.seldator.cxj.merchant.workManager.setted.contract.SubmitPresenterImpl;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements TimeoutListener so the loading dialog can call onTimeout when a request takes too
 * long.
 */
public class ChangePromptVoiceActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.spinner_prompt_voice_type)
    Spinner spinner_prompt_voice_type;
    @BindView(R.id.et_prompt_voice_content)
    EditText et_prompt_voice_content;
    @BindView(R.id.tv_tips_voice_content)
    TextView tv_tips_voice_content;
    @BindView(R.id.spinner_prompt_voice_status)
    Spinner spinner_prompt_voice_status;
    @BindView(R.id.et_singleDevice)
    EditText et_singleDevice;
    @BindView(R.id.tv_count_editText)
    TextView tv_count_editText;

    /**
     * These three stay null until initPresenter runs; disposables collects every ApiRequest so
     * onDestroy can dispose them together.
     */
    SettledSubmitContract.SubmitPresenter presenter;
    TimeoutProgressDialog loadingTimer;
    CompositeDisposable disposables;

    private ArrayAdapter<String> typeAdapter;
    private ArrayAdapter<String> statusAdapter;
    /**
     * deviceType stays null until the type spinner reports a selection, and both setPromptText and
     * the confirm path refuse to act while it is null; deviceCode is only assigned on confirm.
     */
    private String deviceType,deviceCode;
    /**
     * Starts equal to the first statusNames entry, so the default text is correct before the
     * status spinner first reports a selection.
     */
    private String voiceStatus="启动语音";
    /**
     * These labels are compared as literal strings in setPromptText, onClick and the status
     * listener, so renaming one requires matching edits there.
     */
    private String[] carTypeNames = {"电动车"};
    private String[] boatTypeNames = {"电动船"};
    private String[] allTypeNames= {"电动车","电动船"};
    private String[] statusNames = {"启动语音", "熄火语音"};
    private String auth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_prompt_voice;
    }

    @Override
    protected void initView() {
        tv_title.setText("修改设备语音");
        String scenicName = (String) SpUtils.getValue("scenicName", "");
        auth = (String) SpUtils.getValue("auth", "");

        // The auth value is checked for the substrings "77" and "87": if both are present, both
        // labels are offered; if only one is present, only its label is offered.
        if(auth.contains("77")&&auth.contains("87")){
            typeAdapter = new ArrayAdapter<String>(this, R.layout.item_spiner, allTypeNames);
        }else if(auth.contains("77")){
            typeAdapter = new ArrayAdapter<String>(this, R.layout.item_spiner, carTypeNames);
        }else if(auth.contains("87")){
            typeAdapter = new ArrayAdapter<String>(this, R.layout.item_spiner, boatTypeNames);
        }

        spinner_prompt_voice_type.setAdapter(typeAdapter);
        spinner_prompt_voice_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The row view is cast to TextView and restyled, and deviceType is read from its
                // shown text rather than from the position.
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.theme));
                tv.setTextSize(12.0f);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                deviceType = tv.getText().toString();
                setPromptText(deviceType,voiceStatus,scenicName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        statusAdapter  = new ArrayAdapter<String>(this, R.layout.item_spiner, statusNames);
        spinner_prompt_voice_status.setAdapter(statusAdapter);
        spinner_prompt_voice_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                tv.setTextColor(getResources().getColor(R.color.theme));
                tv.setTextSize(12.0f);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                voiceStatus = tv.getText().toString();
                // Besides storing the status, this swaps the hint above the editor; both branches
                // then refill the default text for the new combination.
                if(voiceStatus.equals("启动语音")){
                    tv_tips_voice_content.setText("输入启动播报内容(内容限32字符)");
                    setPromptText(deviceType,voiceStatus,scenicName);
                }else if(voiceStatus.equals("熄火语音")){
                    tv_tips_voice_content.setText("输入断电播报内容(内容限32字符)");
                    setPromptText(deviceType,voiceStatus,scenicName);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        et_prompt_voice_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 32 (12 characters gives "12/32"); it only
                // displays the count and does not limit input.
                tv_count_editText.setText(s.length() + "/32");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Chooses one of four default texts by type and status and inserts scenicName into it. This
     * overwrites anything typed whenever either spinner changes; a null type returns early, and a
     * pair matching no branch leaves the editor as it is.
     */
    void setPromptText(String deviceType,String voiceStatus,String scenicName){
        if(deviceType == null){
            return;
        }
        if(deviceType.equals("电动车") && voiceStatus.equals("启动语音")){
            et_prompt_voice_content.setText("欢迎使用"+scenicName+"共享游玩车，车辆已启动，请系好安全带，小心驾驶");
        }else if(deviceType.equals("电动车") && voiceStatus.equals("熄火语音")){
            et_prompt_voice_content.setText("车辆已熄火，请携带好随身物品" + scenicName + "欢迎您下次使用");
        }else if(deviceType.equals("电动船") && voiceStatus.equals("启动语音")){
            et_prompt_voice_content.setText("欢迎使用"+scenicName+"共享电动游船，电动船已启动，请在营运区内驾驶，注意安全");
        }else if(deviceType.equals("电动船") && voiceStatus.equals("熄火语音")){
            et_prompt_voice_content.setText("共享电动船已熄火，请携带好随身物品" + scenicName + "欢迎您下次使用");
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.btn_confirm_prompt_voice_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_confirm_prompt_voice_change:
                // Checks run in order: type first, then content, each showing a toast and stopping
                // the click.
                if(deviceType == null){
                    showToast("请选择设备类型");
                    break;
                }
                // The car label maps to code "9" and the boat label to "8"; buildConfirmMessage
                // depends on these exact codes.
                if(deviceType.equals("电动车")){
                    deviceCode = "9";
                }else if(deviceType.equals("电动船")){
                    deviceCode = "8";
                }

                if(TextUtils.isEmpty(et_prompt_voice_content.getText())){
                    showToast("请输入修改内容");
                    break;
                }

                // The text is converted to full width before it is wrapped in the command.
                String content  = SessionUtils.toFullWidth(et_prompt_voice_content.getText().toString());
                String atCommand = "2000";
                // For the start status with text abc, the command becomes AT+AUDION= followed by
                // the full-width abc; the off status uses AT+AUDIOFF= instead.
                if(voiceStatus.equals("启动语音")){
                    atCommand = buildAtCommand(content,"2000");
                }else if(voiceStatus.equals("熄火语音")){
                    atCommand = buildAtCommand(content,"1000");
                }
                // These copies are effectively final so the dialog's anonymous listener can
                // capture them.
                String finalCommand = atCommand;

                // An empty field leaves this null, which makes the confirmation text address every
                // device of the type instead of one device.
                String singleDevice = null;
                if(!TextUtils.isEmpty(et_singleDevice.getText().toString())){
                    singleDevice = et_singleDevice.getText().toString();
                }
                String finalDevice = singleDevice;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
                builder.setTitle("确认修改");
                builder.setMessage(buildConfirmMessage(deviceCode,voiceStatus,singleDevice));
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token is read when the user confirms, and the request is added to
                        // disposables before sending so onDestroy can dispose it; the loading
                        // dialog opens after the send call.
                        String token = (String) SpUtils.getValue("token", "");
                        ApiRequest request = new ApiRequest();
                        disposables.add(request);
                        request.setCallback(responseCallback);
                        presenter.sendDeviceCommand(token,deviceCode,finalCommand, finalDevice,request);
                        if (loadingTimer != null) {
                            loadingTimer.show();
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 shows success, code -1 logs the user out through SessionUtils, and any other code
     * shows the server message; both callbacks close the loading dialog first.
     */
    ApiRequest.ResponseCallback responseCallback = new ApiRequest.ResponseCallback() {
        @Override
        public void onResponse(BaseResp response) {
            if (loadingTimer != null && loadingTimer.isShowing()) {
                loadingTimer.dismiss();
            }
            if(response.getCode()==1){
                showToast("操作成功");
            }else if(response.getCode()==-1){
                SessionUtils.logoutWithToast(ChangePromptVoiceActivity.this);
            }
            else{
                showToast(response.getMsg());
            }
        }

        @Override
        public void onError(String errorMessage) {
            if (loadingTimer != null && loadingTimer.isShowing()) {
                loadingTimer.dismiss();
            }
            showToast(errorMessage);
        }
    };


    /**
     * Covers the four combinations of device code and single-device presence, and returns null for
     * any other code. For example, device A12, code "9" and the start status give 正在修改电动车A12的启动语音.
     */
    String buildConfirmMessage(String deviceCode,String voiceStatus,String singleDevice){
        if (singleDevice!=null&&deviceCode.equals("9")){
            return "正在修改电动车"+singleDevice+"的"+voiceStatus;
        }
        if((singleDevice!=null&&deviceCode.equals("8"))){
            return "正在修改电动船"+singleDevice+"的"+voiceStatus;
        }
        if(singleDevice==null&&deviceCode.equals("9")){
            return "正在修改所有电动车的"+voiceStatus;
        }
        if(singleDevice==null&&deviceCode.equals("8")){
            return "正在修改所有电动船的"+voiceStatus;
        }
        return null;
    }

    /**
     * Code "2000" adds the AUDION prefix and "1000" adds the AUDIOFF prefix; any other code adds
     * no prefix, so only the content is returned.
     */
    String buildAtCommand(String content, String commandCode) {
        //语音命令 + 内容
        StringBuilder sb = new StringBuilder();
        if(commandCode.equals("2000")){
            sb.append("AT+AUDION=");
        }else if(commandCode.equals("1000")){
            sb.append("AT+AUDIOFF=");
        }
        sb.append(content);
        return sb.toString();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After disposing requests, the dialog is dismissed and nulled so later callbacks skip it
        // through their null checks.
        disposables.dispose();
        if (loadingTimer != null) {
            if (loadingTimer.isShowing()) {
                loadingTimer.dismiss();
            }
            loadingTimer = null;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = new SubmitPresenterImpl();
        // The dialog times out after 30 000 ms and reports the timeout to this activity.
        loadingTimer = TimeoutProgressDialog.create(this, 30 * 1000L, this);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {
        // Only informs the user; the request itself is not disposed here.
        showToast("连接超时，请重试");
    }
}
