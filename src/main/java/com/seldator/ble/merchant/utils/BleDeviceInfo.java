/*
 * Finds one BLE peripheral by scanning, opens a GATT connection to it, turns on notifications for
 * one characteristic and lets callers write bytes to characteristics. It reports events to the
 * rest of the app through Context broadcasts. startScan picks the legacy or the BluetoothLeScanner
 * callback by API level, and a matching scan result calls connectToAddress and then stopScan. From
 * there gattCallback drives the flow: on connect it broadcasts "connectMessage" and starts service
 * discovery, onServicesDiscovered enables notifications, and each notification is rebroadcast as
 * "notificationData". The gatt, device and connectedAddress fields are shared by the scan
 * callbacks, the GATT callbacks and the public methods, so connect, write and disconnect calls all
 * act on the single current connection.
 */
package com.seldator.ble.merchant.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import com.seldator.cxj.merchant.base.MyApplication;

import java.util.List;
import java.util.UUID;

/**
 * Each instance is bound to one target address, device type and scan mode, all fixed in the
 * constructor and with no setters, so targeting a different device needs a new instance.
 */
public class BleDeviceInfo {

    private boolean initialized = false;

    private BluetoothAdapter adapter;
    /**
     * True from startScan until stopScan. It stops a second scan from starting, and it makes the
     * timed stop a no-op once a match has already ended the scan.
     */
    private boolean scanning;
    private Context context;
    private Handler handler;

    private BluetoothGatt gatt;
    private BluetoothDevice device;
    /**
     * Address that the current gatt belongs to. connectToAddress reuses gatt when asked for this
     * same address, and disconnect clears it so the next call opens a fresh connection.
     */
    private String connectedAddress;

    public static final int CONNECTED_STATE = 2;

    /**
     * Static, so it is shared by all instances; connectToAddress sets it to 1 whenever it starts
     * or resumes a connection attempt.
     */
    public static int connectionState;

    private String deviceAddress;
    private String deviceType;
    /**
     * Milliseconds (10 seconds) a scan may run before the Runnable posted in startScan stops it.
     */
    private static final long SCAN_PERIOD = 10000L;
    /**
     * Chooses how onScanResult recognises the target: "9" compares manufacturer data, "3" compares
     * the device address, and any other value makes the newer scanner connect to nothing.
     */
    String scanMode;
    BluetoothLeScanner scanner;

    /**
     * Callback for BluetoothLeScanner, used on API 23 and above; batch results and scan failures
     * are only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            Log.i("ble", results.toString());
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Log.i("ble", "errorCode:" + errorCode);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // In mode "9" the target is recognised by its manufacturer-specific advertising data.
            // Every manufacturer entry is hex-encoded and concatenated, then compared with
            // deviceAddress stripped of colons. bytesToHex yields lowercase digits and the
            // comparison is exact, so "aa:bb:cc:dd:ee:ff" matches one entry holding bytes AA BB CC
            // DD EE FF. The connection then goes to the address the advertiser actually uses.
            if (scanMode.equals("9")) {

                SparseArray<byte[]> byteSparseArray = result.getScanRecord().getManufacturerSpecificData();

                StringBuffer temp = new StringBuffer();
                for (int i = 0; i < byteSparseArray.size(); i++) {
                    byte[] bytes = byteSparseArray.valueAt(i);
                    String hex = ByteUtil.bytesToHex(bytes);
                    temp.append(hex);
                }
                String str = deviceAddress.replace(":", "");
                if (!temp.toString().equals(str)) {
                    return;
                }
                // Connects first, then stops the scan; stopScan clears scanning so the pending
                // timed stop does nothing.
                connectToAddress(result.getDevice().getAddress());
                stopScan();
            } else if (scanMode.equals("3")) {
                // In mode "3", devices that advertise no name are skipped before their address is
                // compared.
                if (result.getDevice().getName() == null) {
                    return;
                }
                if (result.getDevice().getAddress().equals(deviceAddress)) {
                    connectToAddress(deviceAddress);
                    stopScan();
                }
            }
        }
    };

    @SuppressLint("NewApi")
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice bleDevice, final int rssi, final byte[] scanRecord) {
            Log.e("bluetooth.le", ByteUtil.bytesToHex(scanRecord));
            Log.i("ble", bleDevice.getAddress());


            if (bleDevice.getName() == null) {
                return;
            }
            if (bleDevice.getAddress().equals(deviceAddress)) {
                device = bleDevice;
                Log.e("ble", "find device");
                connectToAddress(deviceAddress);
                stopScan();
            }
        }
    };

    @SuppressLint("NewApi")
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.i("ble", "changed");
            // The value travels as raw bytes under RESPONSE_DATA; receivers of "notificationData"
            // do the decoding.
            byte[] value = characteristic.getValue();
            Intent intent = new Intent("notificationData");
            intent.putExtra("RESPONSE_DATA", value);
            context.sendBroadcast(intent);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e("ble", "status:" + status);
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Intent intent = new Intent("connectMessage");
                intent.putExtra("STATE", true);
                context.sendBroadcast(intent);
                // Services must be discovered before getService or enableNotification can find
                // anything; the result arrives in onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // device is set only by the legacy scan callback, so only connections found that
                // way are reopened here: the old gatt is closed and connectDevice opens a new one
                // without telling listeners of the drop. Otherwise listeners get STATE false and
                // the gatt is released.
                if (device != null) {
                    Log.e("ble", "mDevice != null");
                    disconnect();
                    connectDevice();
                } else {
                    Log.e("ble", "Disconnected from GATT server." + newState);
                    Intent intent = new Intent("connectMessage");
                    intent.putExtra("STATE", false);
                    context.sendBroadcast(intent);
                    disconnect();
                }
            } else {
                // Any other reported state also closes and releases the gatt.
                disconnect();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i("ble", "onServicesDiscovered");
                Intent intent = new Intent("serviceMessage");
                intent.putExtra("DEVICE_NAME", gatt.getDevice().getName());
                intent.putExtra("DEVICE_ADDRESS", gatt.getDevice().getAddress());
                context.sendBroadcast(intent);
                for (BluetoothGattService service : gatt.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        Log.e("ble", "service:" + service.getUuid().toString() + "\tcharacteristic:" + characteristic.getUuid().toString() + "\twriteType:" + characteristic.getWriteType());
                    }
                }
                BluetoothGattCharacteristic characteristic = null;
                // deviceType "8" picks the bleServiceUuid/bleNotifyUuid pair and any other type
                // picks the secondaryServiceUuid/printerWriteUuid pair; notifications are then
                // enabled on the chosen characteristic.
                if (deviceType.equals("8")) {
                    characteristic = gatt.getService(UUID.fromString(MyApplication.bleServiceUuid)).getCharacteristic(UUID.fromString(MyApplication.bleNotifyUuid));
                } else {
                    characteristic = gatt.getService(UUID.fromString(MyApplication.secondaryServiceUuid)).getCharacteristic(UUID.fromString(MyApplication.printerWriteUuid));
                }
                enableNotification(characteristic);
            } else {
                Log.i("ble", "onServicesDiscovered status------>" + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }
    };

    /**
     * Gives two lowercase hex digits per byte. Masking with 0xFF turns -1 into 255, giving "ff",
     * and 10 becomes "a", padded to "0a".
     */
    public static String byteToHex(byte b) {
        String hex = Integer.toHexString(b & 0xFF);
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    @SuppressLint("NewApi")
    private BluetoothGattCharacteristic getCharacteristic(String serviceUUID,
                                                           String writeUUID) {
        BluetoothGattCharacteristic localBluetoothGattCharacteristic = null;
        BluetoothGattService localBluetoothGattService = getService(UUID
                .fromString(serviceUUID));

        if (localBluetoothGattService == null) {
            Log.i("ble", "Can not find 'BluetoothGattService'");

            return null;
        }

        localBluetoothGattCharacteristic = localBluetoothGattService
                .getCharacteristic(UUID.fromString(writeUUID));
        if (localBluetoothGattCharacteristic != null) {
            return localBluetoothGattCharacteristic;
        }

        Log.i("ble", "Can not find 'BluetoothGattCharacteristic'");

        return null;
    }

    /**
     * Uppercases the text, removes spaces, then packs each pair of digits into one byte, so "0a
     * 1B" becomes "0A1B" and then {0x0A, 0x1B}. With an odd number of digits the last one is
     * dropped, so "ABC" gives {0xAB}. Null or empty input returns null.
     */
    public static byte[] hexToBytes(String paramString) {
        if ((paramString == null) || (paramString.equals(""))) {
            return null;
        }
        paramString = paramString.toUpperCase();
        paramString = paramString.replace(" ", "");
        int k = paramString.length() / 2;
        char[] array = paramString.toCharArray();
        byte[] arrayOfByte = new byte[k];
        for (int i = 0; i < k; i++) {
            int j = i * 2;
            arrayOfByte[i] = (byte) (hexCharToNibble(array[j]) << 4 | hexCharToNibble(array[(j + 1)]));
        }
        return arrayOfByte;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void stopScan() {
        Log.i("ble", "scan stop");
        if (!this.scanning) {
            return;
        }
        this.scanning = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            adapter.stopLeScan(leScanCallback);
        } else if (adapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }
    }

    void getAdvertiser() {
        adapter.getBluetoothLeAdvertiser();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean connectDevice() {
        if (device == null) {
            Log.i("ble", "BluetoothDevice is null.");
            return false;
        }

        this.gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (this.gatt != null) {
            if (this.gatt.connect()) {
                Log.d("ble", "Connect succeed.");

                return true;
            } else {
                Log.d("ble", "Connect fail.");

                return false;
            }
        } else {
            Log.d("ble", "BluetoothGatt null.");

            return false;
        }

    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be built on a thread that
     * has one, such as the main thread; the scan timeout then runs on that thread.
     */
    public BleDeviceInfo(Context context, BluetoothAdapter adapter, String deviceAddress, String deviceType, String scanMode) {
        this.context = context;
        this.adapter = adapter;
        this.deviceAddress = deviceAddress;
        this.deviceType = deviceType;
        this.scanMode = scanMode;
        handler = new Handler();
        Log.e("ble", "bleManager init......");
    }

    @SuppressLint("NewApi")
    public void disconnect() {
        Log.e("ble", "stop gatt");

        if (this.gatt == null) {
            return;
        }

        this.connectedAddress = null;
        this.gatt.disconnect();
        this.gatt.close();
        this.gatt = null;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void startScan() {
        if (scanner == null) {
            scanner = adapter.getBluetoothLeScanner();
        }
        if (this.scanning)
            return;
        this.scanning = true;
        if (this.scanner != null) {
            // Stop scanning automatically after SCAN_PERIOD
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scanning) stopScan();
                }
            }, SCAN_PERIOD);
        }
        // Below API 23 the legacy startLeScan is used with leScanCallback; from API 23 on,
        // scanCallback receives results.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            adapter.startLeScan(leScanCallback);
        } else {
            if (adapter.isEnabled()) {
                Log.e("ble", "start scan....");
                scanner.startScan(scanCallback);
            } else {
                this.scanning = false;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean connectToAddress(String deviceAddress) {
        Log.e("ble", "connect.....");
        if (adapter == null || deviceAddress == null) {
            return false;
        }


        // There is a previous connection to the same device.
        if (connectedAddress != null && deviceAddress.equals(connectedAddress) && gatt != null) {
            if (gatt.connect()) {
                connectionState = 1;
                return true;
            } else {
                return false;
            }
        }

        final BluetoothDevice device = adapter.getRemoteDevice(deviceAddress);
        if (device == null) {
            Log.e("ble", "Device not found.  Unable to connect.");
            return false;
        }

        if (gatt != null) {
            gatt.close();
        }
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        connectedAddress = deviceAddress;
        connectionState = 1;

        return true;
    }

    @SuppressLint("NewApi")
    public BluetoothGattService getService(UUID serviceUuid) {
        if ((this.adapter == null) || (this.gatt == null)) {
            Log.i("ble", "BluetoothAdapter not initialized");
            return null;
        }

        return gatt.getService(serviceUuid);
    }

    @SuppressLint("NewApi")
    public void enableNotification(BluetoothGattCharacteristic characteristic) {
        if ((this.adapter == null) || (this.gatt == null)) {
            Log.e("ble", "BluetoothAdapter not initialized");

            return;
        }
        if (gatt.setCharacteristicNotification(characteristic, true)) {
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
    }

    @SuppressLint("NewApi")
    public boolean writeCharacteristic(BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        BluetoothGatt localGatt = this.gatt;
        if ((this.adapter == null) || (localGatt == null)) {
            Log.i("ble", "BluetoothAdapter not initialized");

            return false;
        }

        return localGatt.writeCharacteristic(paramBluetoothGattCharacteristic);
    }

    @SuppressLint("NewApi")
    public boolean writeData(byte[] data, String serviceUuid, String characteristicUuid) {
        boolean writeValue = false;

        BluetoothGattCharacteristic localBluetoothGattCharacteristic = getCharacteristic(serviceUuid, characteristicUuid);

        if (localBluetoothGattCharacteristic == null) {
            Log.i("ble", "Write failed. GattCharacteristic is null.");

        } else {

            localBluetoothGattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            localBluetoothGattCharacteristic.setValue(data);
            Log.e("ble", "BluetoothAdapter 写入数据");
            writeValue = this.gatt.writeCharacteristic(localBluetoothGattCharacteristic);

            return writeValue;
        }

        return false;
    }

    /**
     * Maps an uppercase hex digit to 0-15 by its index in the table; any other character yields
     * -1.
     */
    private static byte hexCharToNibble(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


}
