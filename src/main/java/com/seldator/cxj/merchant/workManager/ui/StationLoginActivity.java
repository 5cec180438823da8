/*
 * Runs the login screen: initData fills the phone field with the last saved user name and starts
 * the cloud push, service manager and Bugly, and initPresenter creates the login presenter and a
 * 30-second progress dialog. A login tap checks that both fields are filled, calls the presenter
 * and shows the dialog. The presenter answers through onLoginSuccess, which closes the dialog and
 * either saves the returned user data in SpUtils, binds the push account and opens MainActivity,
 * or shows the server's message. Back must be pressed twice within two seconds to exit, and
 * location, camera and storage permissions are requested with request code 11.
 */
package com.seldator.cxj.merchant.workManager.ui;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import contract2.LoginContract;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.cxj.merchant.ui.MainActivity;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.ble.merchant.utils.AppServiceManager;
import com.seldator.ble.merchant.utils.PhoneUtils;
import com.seldator.cxj.merchant.workManager.data.UserInfo;
import com.seldator.cxj.merchant.workManager.presenter.UserInfoPresenter;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;
import com.tencent.bugly.Bugly;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 *class ：登陆界面
 *
 */
public class StationLoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.LoginView, TimeoutProgressDialog.TimeoutListener {

    @BindView(R.id.et_station_phone)
    EditText et_phone;

    @BindView(R.id.et_station_pass)
    EditText et_pass;

    /**
     * Hold the values read from the two fields on the last login tap.
     */
    private String phone = null;
    private String password = null;
    /**
     * Starts at 0, so the first back press is always more than two seconds after it and only shows
     * the hint.
     */
    private long lastBackPressTime = 0;
    TimeoutProgressDialog progressDialog;
    LoginContract.LoginPresenter loginPresenter;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void showError(String errorMsg) {
        // A null message is dropped, so the presenter can call this without checking.
        if(errorMsg != null ){
            showToast(errorMsg);
        }
    }

    /**
     * 注册推送通道
     * @param applicationContext 建议传入ApplicationContext避免内存泄露
     */
    private void initCloudPush(Context applicationContext){
        // The channel is created before the push SDK is set up, so it already exists when pushes
        // start to arrive on Android 8.0 and later.
        ensureNotificationChannel();
        PushServiceFactory.init(applicationContext);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Both callbacks only log, so a failed registration does not stop the login screen.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

                Log.d("Init", "init cloudchannel success");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("Init", "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);

            }
        });
    }
    private void ensureNotificationChannel() {
        // Notification channels exist only from API 26 (Android O), so on older devices nothing is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "1";
            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // When a channel with the same ID already exists, Android keeps its importance, lights
            // and vibration, and only the name and description can change.
            final NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "notification channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("notification description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            manager.createNotificationChannel(channel);
        }
    }



    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

        // 读取历史用户名
        String userName = (String) SpUtils.getValue("userName","");
        Log.e("Init","userName:" + userName);
        // 自动填充用户名
        et_phone.setText(userName);

        //阿里推送初始化
        initCloudPush(this.getApplicationContext());

        //初始化服务管理
        AppServiceManager.getInstance().bindService(getApplicationContext());

        //初始化腾讯Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    @Override
    protected void initPresenter() {
        // The presenter reports back through this activity's LoginView methods, and onDestroy
        // detaches it.
        loginPresenter = new UserInfoPresenter(this);
        // 30 * 1000 gives a 30000 ms timeout, and this::onTimeout is called when it runs out.
        progressDialog = TimeoutProgressDialog.create(this,30 * 1000, this::onTimeout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_station_login;
    }

    @OnClick({R.id.btn_station_login, R.id.btn_station_register})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_station_login:
                // 读取用户信息，登陆
                phone = et_phone.getText().toString();
                // The result of isPhoneValid is not used, so the empty checks below are the only
                // rule the login path keeps.
                PhoneUtils.isPhoneValid(phone);
                password = et_pass.getText().toString();
                // The phone is checked before the password, so with both fields empty only the
                // user-name hint appears; each break leaves before the presenter is called.
                if(TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(password)){
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    break;
                }
                //开始登陆加载动画
                loginPresenter.login(phone,password);
                if(progressDialog != null){
                    progressDialog.show();
                }
               break;

            case R.id.btn_station_register:
                // The register button opens the application form and leaves this screen on the
                // back stack.
                startActivity(new Intent(this, ApplyCommitActivity.class));
                break;
        }
    }

    @Override
    public void onTimeout(final TimeoutProgressDialog timeoutDialog) {

    }

    //请求管理类接口
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
    //销毁progressDialog
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed activity.
        loginPresenter.detachView();
        if (progressDialog != null) {
            // A dialog still showing when its activity is destroyed leaks its window, so it is
            // closed first and then the reference is released.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
            //Press back twice to close the program
            if((System.currentTimeMillis() - lastBackPressTime) > 2*1000){
                Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }else{
                finish();
                System.exit(0);
            }
            // Returning true consumes the back event, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }



    //权限在这里统一申请
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 is the one passed to requestPermissions in requestAppPermissions, and only the
        // first result in grantResults is checked.
        if(requestCode == 11){
            if(grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

            }else{
                Toast.makeText(this, "用户拒绝权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //申请权限
    public void requestAppPermissions(){
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the OR of the four checks is 0
        // only when all four are granted; any single denial makes the result nonzero.
        int hasLocationPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) | ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) | ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) | ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if(hasLocationPermission != PackageManager.PERMISSION_GRANTED){//没有权限则申请权限
            // The request also asks for reading storage and write-settings, which the check above
            // does not include.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.READ_EXTERNAL_STORAGE},11);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        //登陆成功，停止加载动画
        if(null != progressDialog)
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        // Code 1 marks a successful login; for any other code the server's message is shown and
        // the user stays on this screen.
        if(userInfo.getCode() == 1){
            String token = null;
            // URL-encode the token
            try {
                // A null token from the server is not encoded; then, or when encoding fails, token
                // stays null and is not saved.
                String rawToken = userInfo.getData().getToken();
                if (rawToken != null) {
                    token = URLEncoder.encode(rawToken, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Each field is saved only when it is non-null, so a missing value leaves the earlier
            // stored value under that key in place.
            String scenicName = userInfo.getData().getScenicName();
            String auth = userInfo.getData().getAuth();
            String isOpen = userInfo.getData().getIsOpen();
            String userName = userInfo.getData().getUsername();
            String role = userInfo.getData().getRole();
            String scenicId = userInfo.getData().getScenicId();
            String masterId = userInfo.getData().getMasterId();
            Double[] latlon = userInfo.getData().getLatLon();
            // 保存用户信息
            if(token != null){
                SpUtils.putValue("token", token);
            }
            if(scenicName != null){
                SpUtils.putValue("scenicName",scenicName);
            }
            if(auth != null){
                SpUtils.putValue("auth", auth);
            }
            if(userName != null){
                SpUtils.putValue("userName",userName);
            }
            if(isOpen != null){
                SpUtils.putValue("isOpen",isOpen);
            }
            if(role != null){
                SpUtils.putValue("role",role);
            }
            if(scenicId != null){
                SpUtils.putValue("scenicId",scenicId);
            }
            if(masterId != null){
                // The master ID is stored under the key "cxStationmasterId", not "masterId", so
                // code that reads it must use that key.
                SpUtils.putValue("cxStationmasterId",masterId);
            }
            if(latlon != null){
                Log.e("Latlon","latlon != null");
                // Index 0 is saved as latitude and index 1 as longitude.
                SpUtils.putValue("latitude",latlon[0]);
                SpUtils.putValue("longitude",latlon[1]);
            }
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            // 绑定账号 
            pushService.bindAccount(userName, new CommonCallback(){
                @Override
                public void onSuccess(String response) {
                    Log.i("onSuccess", response);
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.i("onFailed", errorCode + "\n" + errorMessage);
                }
            });
            // 获取设备id
            pushService.getDeviceId();
            // 跳转到主界面
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the login screen from the back stack, so back from MainActivity
            // does not return here.
            this.finish();
        }else{
            Toast.makeText(this, userInfo.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
