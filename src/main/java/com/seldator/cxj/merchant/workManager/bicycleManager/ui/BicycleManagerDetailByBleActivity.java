/*
 * Runs a Bluetooth control screen for one vehicle. It reads the device address, version, car type
 * and optional keys from the launching intent, then connects through OumiBleManager when version
 * is "8" and through BleEncryptedManager otherwise. Connection state, service messages and
 * notification bytes arrive as broadcasts handled by bleReceiver, which sets the connected flag
 * and passes data to whichever controller was created. The controllers call back into the listener
 * methods here, which dismiss the shared timeout dialog and turn response bytes into status text.
 * Buttons send commands only while connected, and onDestroy disconnects both controllers and
 * unregisters the receiver.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.BleDeviceInfo;
import com.seldator.ble.merchant.utils.BleEncryptedManager;
import com.seldator.ble.merchant.utils.OumiBleManager;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

/**
 * Acts as the listener for both controllers and for the dialog timeout, so callbacks from either
 * protocol land in the methods below.
 */
public class BicycleManagerDetailByBleActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener,
        OumiBleManager.OumiBleCallback, BleEncryptedManager.BleResponseListener {


    BleDeviceInfo bleHelper;
    BluetoothAdapter bluetoothAdapter;
    BluetoothManager bluetoothManager;
    /**
     * One dialog is reused for connecting and for every command; response callbacks dismiss it,
     * and if none arrives the dialog's timeout calls onTimeout.
     */
    private TimeoutProgressDialog connectDialog;
    /*
     *车锁Controller
     * */
    private OumiBleManager lockController;
    /*
     *自行车控制Controller
     * */
    private BleEncryptedManager bikeController;


    String deviceAddress = null;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_bleAddress)
    TextView tv_ble_address;
    @BindView(R.id.tv_ble_communication_key)
    TextView tv_key;
    @BindView(R.id.tv_ble_connect_status)
    TextView tv_status;
    @BindView(R.id.tv_ble_communication_result)
    TextView tv_result;

    @BindView(R.id.btn_ble_restart)
    Button btn_ble_restart;
    @BindView(R.id.btn_ble_connect_status)
    Button btn_ble_connect_status;
    /**
     * blePass goes only to BleEncryptedManager and aesKey goes to both controllers; either stays
     * null when its extra is absent.
     */
    private String blePass, aesKey;                            //蓝牙通信密码    通信密钥
    /**
     * Stays null until onKeyReceived runs; the bike commands pass whatever value it holds at click
     * time.
     */
    byte[] communicationKey;
    private String version, carType;
    /**
     * Changed only by the "connectMessage" broadcast, and it gates every command button.
     */
    private boolean connected = false;
    /**
     * Filled from the first byte of the onDeviceId response and sent back with the lock query and
     * time-sync commands; it is 0 until then.
     */
    byte lockState;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bicycle_ble_operation;
    }

    @Override
    protected void registerBleReceiver() {
        // The 15000 value is the dialog's timeout argument, and this activity is its
        // TimeoutListener.
        connectDialog = TimeoutProgressDialog.create(this, 15000, this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notificationData");
        intentFilter.addAction("serviceMessage");
        intentFilter.addAction("connectMessage");
        // On API 33 and later, the flags overload registers the receiver as not exported, so other
        // apps cannot deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bleReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bleReceiver, intentFilter);
        }
    }

    @Override
    protected void initViews() {
        tv_title.setText("蓝牙操作");

        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().get("device") != null) {
                // The extras are cast directly, so a non-String value under these keys throws
                // ClassCastException.
                deviceAddress = (String) getIntent().getExtras().get("device");
                version = (String) getIntent().getExtras().get("version");
                carType = (String) getIntent().getExtras().get("car_type");
                if (getIntent().getExtras().get("ble_pass") != null) {

                    blePass = (String) getIntent().getExtras().get("ble_pass");
                }
                if (getIntent().getExtras().get("aes_key") != null) {

                    aesKey = (String) getIntent().getExtras().get("aes_key");
                }
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("车牌不合法");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
                // No device given: leave the dialog to close the screen
                return;
            }
        }

        tv_ble_address.setText(deviceAddress);

        // Version "8" selects the lock controller and any other value selects the bike controller.
        // The restart and auth buttons are hidden on the lock path because their handlers only
        // call bikeController, which stays null there.
        if (version.equals("8")) {

            connectLockBle(deviceAddress);
            btn_ble_restart.setVisibility(View.GONE);
            btn_ble_connect_status.setVisibility(View.GONE);
        } else {

            connectBikeBle(deviceAddress);
            btn_ble_restart.setVisibility(View.VISIBLE);
            btn_ble_connect_status.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListeners() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onKeyReceived(final byte[] key) {

        // Keeps the key for the later bike commands (auth, restart, config, verify).
        communicationKey = key;
        tv_key.setText("已获取蓝牙通信密钥");
    }

    void connectLockBle(String deviceAddress) {
        // The lock path starts with init and passes "8", while the bike path below calls connect
        // with "4".
        lockController = new OumiBleManager(bleHelper, bluetoothAdapter, bluetoothManager, aesKey, carType);
        lockController.setListener(this);
        lockController.init(this, deviceAddress, "8");
        if (connectDialog != null) {
            connectDialog.show();
        }
    }

    void connectBikeBle(String deviceAddress) {
        bikeController = new BleEncryptedManager(bleHelper, bluetoothAdapter, bluetoothManager, blePass, aesKey, carType);
        bikeController.setListener(this);
        Log.e("ble","sketBleFun.....");
        bikeController.connect(this, deviceAddress, "4");
        if (connectDialog != null) {
            connectDialog.show();
        }
    }

    @Override
    public void onUpdateStatus1(byte[] data) {

    }

    @Override
    public void onQueryResult(byte[] data) {

        if (connectDialog != null && connectDialog.isShowing()) {

            connectDialog.dismiss();
        }

        // Each byte is converted to hex text and parsed back as an int. For example, data[1] =
        // 0x7B gives 123, and because battery is a double, 123 / 10 prints as 12.3v.
        int lockStatus = Integer.parseInt(BleDeviceInfo.byteToHex(data[0]), 16);
        double battery = Integer.parseInt(BleDeviceInfo.byteToHex(data[1]), 16);
        // A first byte of 0 means unlocked, and any other value means locked.
        if (lockStatus == 0) {

            tv_result.setText("锁的状态:开锁" + "\n电池电量:" + battery / 10 + "v");
        } else {

            tv_result.setText("锁的状态:关锁" + "\n电池电量:" + battery / 10 + "v");
        }
    }

    @Override
    public void onResult15(byte[] data) {
        //关锁
        if (data[1] == 0) {

            tv_result.setText("锁已关");
        } else {
             tv_result.setText("锁已开");
        }
    }

    @Override
    public void onStatus33(byte[] data) {

        if (connectDialog != null && connectDialog.isShowing()) {

            connectDialog.dismiss();
        }

        // A status byte of 0 is reported as opened, and any other value as not opened.
        int statue_33 = Integer.parseInt(BleDeviceInfo.byteToHex(data[0]), 16);
        if (statue_33 == 0) {

            tv_result.setText("锁已开");
        } else {

            tv_result.setText("锁未开");
        }
    }

    @Override
    public void onDeviceId(byte[] data) {

        // This only records the byte and updates the key label; the lock commands that use it are
        // sent later from onClick.
        lockState = data[0];
        tv_key.setText("已获取蓝牙通信密钥");
    }

    @Override
    public void onStatus34(byte[] data) {
        // Here 0 is reported as closed, the reverse of onStatus33, where 0 means opened.
        int statue_34 = Integer.parseInt(BleDeviceInfo.byteToHex(data[0]), 16);

        if (statue_34 == 0) {

            tv_result.setText("锁已关");
        } else {

            tv_result.setText("锁已开");
        }
    }

    @Override
    public void onUpdateStatus2(byte[] data) {

    }

    @Override
    @OnClick({R.id.btn_ble_restart, R.id.btn_ble_connect_status, R.id.iv_back,
            R.id.btn_ble_open_lock, R.id.btn_ble_check_lock_status, R.id.btn_ble_scan_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ble_check_lock_status:
                if (connected) {

                    // The status button sends a query with lockState on the lock path and a config
                    // command with communicationKey on the bike path.
                    if (version.equals("8")) {

                        lockController.sendQuery(lockState);
                    } else {

                        bikeController.sendConfig(communicationKey);
                    }
                    if (connectDialog != null) {
                        connectDialog.show();
                    }
                } else {

                    showMessage("蓝牙未连接");

                }
                break;
            case R.id.btn_ble_connect_status:
                if (connected) {

                    // This button is visible only on the bike path, so bikeController is the
                    // controller in use.
                    bikeController.sendAuthData(communicationKey);
                    if (connectDialog != null) {
                        connectDialog.show();
                    }
                } else {

                    showMessage("蓝牙未连接");

                }
                break;
            case R.id.btn_ble_restart:

                if (connected) {

                    // Sends the key data, and the outcome is reported through onResult33 as
                    // restarted or not.
                    bikeController.sendKeyData(communicationKey);
                    if (connectDialog != null) {
                        connectDialog.show();
                    }
                } else {

                    showMessage("蓝牙未连接");
                }
                break;
            case R.id.btn_ble_scan_connect:

                // Only offered while disconnected: the lock path calls resume and the bike path
                // calls reconnect, and the dialog then waits for "connectMessage".
                if (!connected) {

                    if (version.equals("8")) {

                        lockController.resume();
                    } else {

                        bikeController.reconnect();
                    }

                    if (connectDialog != null) {
                        connectDialog.show();
                    }
                } else {

                    showMessage("蓝牙已连接");
                }

                break;
            case R.id.iv_back:

                finish();
                break;
            case R.id.btn_ble_open_lock:

                if (connected) {

                    if (version.equals("8")) {

                        // To open, the lock path sends time sync with lockState and the bike path
                        // sends verify with communicationKey.
                        lockController.sendTimeSync(lockState);
                    } else {

                        bikeController.sendVerify(communicationKey);
                    }
                    if (connectDialog != null) {
                        connectDialog.show();
                    }
                } else {

                    showMessage("蓝牙未连接");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog, disconnects whichever controller exists, then unregisters the
        // receiver that registerBleReceiver added.
        super.onDestroy();

        if (connectDialog != null) {

            if (connectDialog.isShowing()) {

                connectDialog.dismiss();
            }
            connectDialog = null;
        }
        if (lockController != null) {
            lockController.disconnect();
        }
        if (bikeController != null) {
            bikeController.disconnect();
        }
        unregisterReceiver(bleReceiver);
    }

    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Raw notification bytes from the "RESPONSE_DATA" extra go to the active controller,
            // which parses them and calls the result methods here.
            if ("notificationData".equals(action)) {

                final byte[] retData = intent.getByteArrayExtra("RESPONSE_DATA");
                if (version.equals("8")) {

                    lockController.parseFrames(retData);
                } else {

                    Log.e("ble", "receiverDataLen:" + retData.length);
                    bikeController.receiveData(retData);
                }
            } else if ("connectMessage".equals(action)) {

                // A missing "STATE" extra counts as disconnected.
                connected = intent.getBooleanExtra("STATE", false);
                if (connected) {
                    tv_status.setText("蓝牙已连接");
                    if (connectDialog != null && connectDialog.isShowing()) {

                        connectDialog.dismiss();
                    }
                } else {

                    // On disconnect, the key and result labels are cleared because they described
                    // the old link.
                    tv_status.setText("蓝牙已断开连接");
                    tv_key.setText("");
                    tv_result.setText("");
                }
            } else if ("serviceMessage".equals(action)) {

                try {
                    // Waits one second after a service message before starting the exchange: lock
                    // devices are asked for their ID and bikes for the key.
                    Thread.sleep(1000);

                    if (version.equals("8")) {

                        lockController.sendDeviceId();
                    } else {
                        bikeController.requestKey();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onTimeout(TimeoutProgressDialog dialog) {

        // Only shows a message; connection and controller state are left unchanged.
        showMessage("连接超时，请重试");
    }

    @Override
    public void onResult2(byte[] data) {

        if (connectDialog != null && connectDialog.isShowing()) {

            connectDialog.dismiss();
        }

        // data[1] equal to 0 means the lock opened.
        if (data[1] == 0) {
            tv_result.setText("锁已开");
        } else {

            tv_result.setText("锁未开");
        }
    }

    @Override
    public void onResult33(byte[] data) {
        if (connectDialog != null && connectDialog.isShowing()) {

            connectDialog.dismiss();
        }
        // data[1] equal to 0x00 means the restart succeeded, and any other value means it failed.
        if (data[1] == 0x00) {

            tv_result.setText("已重启");
        } else {

            tv_result.setText("重启失败");
        }
    }

    @Override
    public void onResult34(byte[] data) {
        if (connectDialog != null && connectDialog.isShowing()) {

            connectDialog.dismiss();
        }
        // Only byte 3 is checked, and only 0x07 is reported as online.
        if (data[3] == 0x07) {

            tv_result.setText("设备已上线");
        } else {

            tv_result.setText("设备未上线");
        }
    }

    @Override
    public void onError(byte[] data) {
        if (connectDialog != null && connectDialog.isShowing()) {

            connectDialog.dismiss();
        }
        // The cast is needed because data bytes are signed: 0xFF is stored as -1 and would never
        // equal the int 255. Any other value is shown as the battery level, for example 0x64 shows
        // 100.
        if (data[1] != (byte) 0xFF) {
            int battery = Integer.parseInt(BleDeviceInfo.byteToHex(data[1]), 16);
            tv_result.setText("电池电量:" + battery);
        }
    }
}
