/*
 * Connects to one Bluetooth LE device named by the launching Intent and lets the user send it
 * commands through an encrypted manager object. initView registers a broadcast receiver and a
 * 15-second timeout dialog, then initData reads the address and credentials from extras and calls
 * connectBle. The receiver passes incoming notification bytes to the manager and keeps the
 * connected flag up to date; once connected it asks the manager for a communication key, which is
 * expected back through onKeyReceived. Button clicks act only while connected and send commands
 * with that key, and the onResult callbacks close the dialog and turn a status byte into result
 * text.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseActivity;
import com.seldator.ble.merchant.utils.BleDeviceInfo;
import com.seldator.ble.merchant.utils.BleEncryptedManager;
import com.seldator.cxj.merchant.workManager.ui.widget.TimeoutProgressDialog;

/**
 * Acts as its own click listener, dialog timeout listener and BLE response listener, so both the
 * manager and the dialog call back into this instance.
 */
public class ElectricBleOperationActivity extends BaseActivity implements View.OnClickListener, TimeoutProgressDialog.TimeoutListener, BleEncryptedManager.BleResponseListener {
    @BindView(R.id.tv_electric_bleAddress)
    TextView tv_ble_address;
    @BindView(R.id.tv_electric_ble_communication_key)
    TextView tv_key;
    @BindView(R.id.tv_electric_ble_connect_status)
    TextView tv_status;
    @BindView(R.id.tv_electric_ble_communication_result)
    TextView tv_result;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Stays null when the Intent has no "device" extra, and is still passed to connectBle in that
     * case.
     */
    String deviceAddress = null;
    private String version;
    private String carType;
    /**
     * blePass and aesKey keep their default null unless the matching extras are present; both go
     * to the manager's constructor in connectBle.
     */
    private String blePass;
    private String aesKey;
    private BleEncryptedManager bleOperator;
    /**
     * Set only from "connectMessage" broadcasts; every command button checks it before sending
     * anything.
     */
    private boolean connected = false;

    TimeoutProgressDialog loadingDialog;
    BleDeviceInfo bleDevice;
    /**
     * Key bytes delivered through onKeyReceived; null until then, and passed unchanged to every
     * command the buttons send.
     */
    byte[] key;

    BluetoothAdapter bluetoothAdapter;
    BluetoothManager bluetoothManager;


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Notification payloads are handed to bleOperator.receiveData as received, without any
            // parsing here.
            if ("notificationData".equals(action)) {
                byte[] data = intent.getByteArrayExtra("RESPONSE_DATA");
                Log.e("ble", "receiverDataLen:" + data.length);
                bleOperator.receiveData(data);
            } else if ("connectMessage".equals(action)) {
                // A broadcast without the STATE extra reads as false, so it is treated as a
                // disconnect.
                connected = intent.getBooleanExtra("STATE", false);
                if (connected) {
                    tv_status.setText("蓝牙已连接");
                    // After connecting, this waits 1000 ms on the thread running onReceive before
                    // asking the manager for the key; an interrupt skips the request and only
                    // prints the stack trace.
                    try {
                        Thread.sleep(1000);
                        bleOperator.requestKey();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On disconnect the key and result labels are cleared, but the key field
                    // itself keeps its previous bytes.
                    tv_status.setText("蓝牙已断开连接");
                    tv_key.setText("");
                    tv_result.setText("");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electric_ble_operation;
    }

    @Override
    protected void initView() {
        // The dialog's 15000 ms timeout calls onTimeout below, which only shows a retry message.
        loadingDialog = TimeoutProgressDialog.create(this, 15000, this);
        // Each action handled in onReceive has to be added to this filter, or its broadcasts never
        // reach the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("notificationData");
        filter.addAction("serviceMessage");
        filter.addAction("connectMessage");
        // On API 33 and later, the flags overload registers the receiver as not exported, so other
        // apps cannot deliver these actions to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("蓝牙操作");
        // With no extras at all neither the fields nor the dialog are set, and the code below
        // connects with a null address.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("device") != null) {
                // Extras are cast to String, so a value of another type throws ClassCastException
                // here.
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
                // Both buttons finish the activity, but show() does not block, so the lines after
                // this branch still run with deviceAddress null.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("车牌不合法");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
                builder.create().show();
            }
        }
        tv_ble_address.setText(deviceAddress);
        connectBle(deviceAddress);
    }

    @Override
    protected void reloadData() {

    }

    @Override
    public void onTimeout(TimeoutProgressDialog timeoutDialog) {
        showMessage("连接超时，请重试");
    }

    /**
     * Builds a fresh manager on each call, registers this activity as its listener and starts the
     * connection, passing "4" unchanged as the last argument; the loading dialog stays up until
     * the key arrives, a result callback dismisses it, or the 15 s timeout fires.
     */
    void connectBle(String address) {
        bleOperator = new BleEncryptedManager(bleDevice, bluetoothAdapter, bluetoothManager, blePass, aesKey, carType);
        bleOperator.setListener(ElectricBleOperationActivity.this);
        Log.e("ble", "sketBleFun.....");
        bleOperator.connect(ElectricBleOperationActivity.this, address, "4");
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * Stores the key that all command buttons send with, and closes the dialog opened by
     * connectBle.
     */
    @Override
    public void onKeyReceived(byte[] keyData) {
        this.key = keyData;
        tv_key.setText("已获取蓝牙通信密钥");
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onResult2(byte[] data) {

    }

    @Override
    public void onResult33(byte[] data) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Byte 1 is the status: 0x00 reads as restarted and any other value as failure, so data
        // needs at least two bytes.
        if (data[1] == 0x00)
            tv_result.setText("已重启");
        else
            tv_result.setText("重启失败");
    }

    @Override
    public void onResult34(byte[] data) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Here byte 3 decides instead: a reply like {a, b, c, 0x07} shows online, any other fourth
        // byte shows offline.
        if (data[3] == 0x07)
            tv_result.setText("设备已上线");
        else
            tv_result.setText("设备已离线");
    }

    @Override
    public void onResult15(byte[] data) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        Log.e("ble", "result:" + data[1]);
        // Byte 1 of 0x00 shows powered on; any other value shows powered off.
        if (data[1] == 0x00)
            tv_result.setText("已通电");
        else
            tv_result.setText("已断电");
    }

    @Override
    public void onUpdateStatus1(byte[] data) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        if (data[1] == 0x00)
            tv_result.setText("执行成功");
        else
            tv_result.setText("执行失败");
    }

    /**
     * Only closes the dialog; no message is shown, so the result label keeps its previous text.
     */
    @Override
    public void onError(byte[] data) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void onUpdateStatus2(byte[] data) {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        // Only 0x00 and 0x02 change the label; any other value in byte 1 leaves the previous text
        // in place.
        if (data[1] == 0x00)
            tv_result.setText("车辆已断电");
        else if (data[1] == 0x02)
            tv_result.setText("车辆已上电");
    }

    @OnClick({R.id.iv_back, R.id.btn_electric_ble_open_lock, R.id.btn_electric_ble_close_lock, R.id.btn_electric_ble_check_lock_status, R.id.btn_electric_ble_scan_connect, R.id.btn_electric_ble_connect_status, R.id.btn_electric_ble_restart})
    @Override
    public void onClick(View view) {
        // Every command case follows one pattern: require connected, send with the stored key,
        // then show the loading dialog that a callback or the timeout closes.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The inverse check: reconnect is called only while not connected, otherwise the user
            // is told the link is already up.
            case R.id.btn_electric_ble_scan_connect:
                if (!connected) {
                    bleOperator.reconnect();
                    if (loadingDialog != null)
                        loadingDialog.show();
                } else
                    showMessage("蓝牙已连接");
                break;
            case R.id.btn_electric_ble_connect_status:
                if (connected) {
                    bleOperator.sendAuthData(key);
                    if (loadingDialog != null)
                        loadingDialog.show();
                } else
                    showMessage("蓝牙未连接");
                break;
            // Open and close send the same encrypted command with type byte 0x00 and 0x01; the
            // status and restart buttons call sendSetup and sendKeyData respectively.
            case R.id.btn_electric_ble_open_lock:
                if (connected) {
                    bleOperator.sendEncryptedCommand((byte) 0x00, key);
                    if (loadingDialog != null)
                        loadingDialog.show();
                } else
                    showMessage("蓝牙未连接");
                break;
            case R.id.btn_electric_ble_close_lock:
                if (connected) {
                    bleOperator.sendEncryptedCommand((byte) 0x01, key);
                    if (loadingDialog != null)
                        loadingDialog.show();
                } else
                    showMessage("蓝牙未连接");
                break;
            case R.id.btn_electric_ble_check_lock_status:
                if (connected) {
                    bleOperator.sendSetup(key);
                    if (loadingDialog != null)
                        loadingDialog.show();
                } else
                    showMessage("蓝牙未连接");
                break;
            case R.id.btn_electric_ble_restart:
                if (connected) {
                    bleOperator.sendKeyData(key);
                    if (loadingDialog != null)
                        loadingDialog.show();
                } else
                    showMessage("蓝牙未连接");
                break;
            default:

                break;
        }
    }

    /**
     * Dismisses and drops the dialog, asks the manager to disconnect, then unregisters the
     * receiver registered in initView; unregisterReceiver throws if that registration did not
     * happen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (bleOperator != null)
            bleOperator.disconnect();
        unregisterReceiver(receiver);
    }
}
