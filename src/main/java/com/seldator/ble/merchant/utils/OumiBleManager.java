/*
 * Speaks a framed byte protocol to a Bluetooth device through gattClient and the oumi service and
 * write characteristic. buildFrame XORs the parameter, command, length and data with a random key,
 * carries that key in byte 1 as key + 50, and ends with a two-byte checksum. parseFrames reverses
 * this on incoming bytes and hands each valid frame to dispatchFrame, which calls the callback.
 * Command 17 stores a status byte in lastStatus, which later acknowledgements of commands 33 and
 * 34 send back, so those acks use 0 until a 17 frame has arrived.
 */
package com.seldator.ble.merchant.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.seldator.cxj.merchant.base.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Random;

public class OumiBleManager {

  private BleDeviceInfo gattClient;
  private BluetoothAdapter bluetoothAdapter;
  private BluetoothManager bluetoothManager;
  private String uuid, deviceId;
  /**
   * Set from the first data byte of the most recent command-17 frame; it starts as 0.
   */
  private byte lastStatus;
  OumiBleManager.OumiBleCallback listener;
  public OumiBleManager(BleDeviceInfo deviceInfo,BluetoothAdapter adapter, BluetoothManager bluetoothManager
          , String id,String uuid) {
    this.gattClient = deviceInfo;
    this.bluetoothAdapter = adapter;
    this.bluetoothManager = bluetoothManager;
    this.deviceId = id;
    this.uuid = uuid;
  }

  public interface OumiBleCallback {
    void onQueryResult(byte[] param);
    void onStatus33(byte[] param);
    void onDeviceId(byte[] param);
    void onStatus34(byte[] param);
  }

  /**
   * 时间转换为4字节
   *
   * @param calendar
   * @return
   */
  private byte[] encodeTime(Calendar calendar) {
    // Packs the time as whole seconds since the epoch, cut to an int, big-endian: 0x01020304
    // seconds gives bytes 01 02 03 04.
    long currentTime = calendar.getTimeInMillis();
    int seconds = (int) (currentTime / 1000);
    byte[] bytes = new byte[4];
    for (int i = 3; i >= 0; i--) {
      bytes[i] = (byte) (seconds & 0xff);
      seconds = seconds >> 8;
    }
    return bytes;
  }

  /**
   * Frame layout: 0xfe, key + 50, param ^ key, command ^ key, len ^ key, each data byte ^ key,
   * then two checksum bytes over everything before them. Total length is 7 + data length.
   */
  private byte[] buildFrame(byte command, byte param, byte[] data) {
    int len = data != null ? data.length : 0;
    byte[] frame = new byte[7 + len];
    frame[0] = (byte) 0xfe;
    Random r = new Random();
    int key = r.nextInt(100);
    int shiftedKey = key + 50;
    // key is 0 to 99, so byte 1 is 50 to 149; key 30 gives byte 1 = 80, and XOR with 30 masks
    // every later field.
    frame[1] = (byte) (shiftedKey > 0xff ? shiftedKey & 0xff : shiftedKey);
    frame[2] = (byte) (param ^ key);
    frame[3] = (byte) (command ^ key);
    frame[4] = (byte) (len ^ key);
    int i;
    for (i = 0; i < len; i++) {
      frame[i + 5] = (byte) (data[i] ^ key);
    }
    byte[] checkedBytes = new byte[5 + len];
    System.arraycopy(frame, 0, checkedBytes, 0, checkedBytes.length);
    byte[] sum = ChecksumUtil.checksumBytes(checkedBytes, checkedBytes.length);
    frame[5 + len] = sum[0];
    frame[6 + len] = sum[1];
    return frame;
  }

  //解析
  public void parseFrames(byte[] frameData) {
    // Scans for the 0xfe start byte; a buffer may hold several frames back to back.
    for (int i = 0; i < frameData.length; i++) {
      if (frameData[i] == (byte) 0xfe) {
        if (i + 5 > frameData.length) {
          break;
        }
        int bt = frameData[i + 1] & 0xff;
        // Undoes the +50 shift in byte 1: 80 gives key 30. Values under 50 wrap around, so 10
        // gives 216.
        byte key = (byte) (bt < 50 ? 255 - (50 - bt) + 1 : bt - 50);
        int dataLen = key ^ frameData[i + 4];
        // The declared length plus the 7 framing bytes must fit in what remains of the buffer;
        // otherwise scanning stops.
        if (dataLen < 0 || dataLen > frameData.length - i - 7) {
          Log.e("BleManager+Oumi","帧长度无效");
          break;
        }
        int frameLen = 7 + dataLen;
        byte[] frame = new byte[frameLen];
        System.arraycopy(frameData, i, frame, 0, frameLen);
        byte[] sumBytes = new byte[2];
        System.arraycopy(frame, frameLen - 2, sumBytes, 0, sumBytes.length);
        // The two received checksum bytes are read as one big-endian number through their hex text
        // and compared with the checksum recomputed over header and data.
        int receivedSum = Integer.parseInt(ByteUtil.bytesToHex(sumBytes), 16);
        byte[] checkedBytes = new byte[5 + dataLen];
        System.arraycopy(frame, 0, checkedBytes, 0, checkedBytes.length);
        int result = ChecksumUtil.checksum(checkedBytes, checkedBytes.length);
        if (receivedSum == result) {
          int cmd = frame[3] ^ key;
          byte[] realData = new byte[dataLen];
          for (int ind = 0; ind < dataLen; ind++) {
            realData[ind] = (byte) (frame[ind + 5] ^ key);
          }
          dispatchFrame(cmd,realData);
        } else {
          Log.e("BleManager+Oumi","校验不通过");
        }
        // Skips past the whole frame whether or not it passed the check; with dataLen 9 at i = 0
        // the next scan starts at 16.
        i += 7 + dataLen - 1;
      }
    }
  }

  /**
   * Commands other than 17, 49, 33 and 34 are ignored.
   */
  private void dispatchFrame(int cmd,byte[] data){
    switch (cmd) {
      case 17:
        listener.onDeviceId(data);
        if (data.length > 0) {
          lastStatus = data[0];
        }
        break;
      case 49:
        listener.onQueryResult(data);
        break;
      case 33:
        listener.onStatus33(data);
        // Each status 33 or 34 frame is acknowledged with a frame of the same command, no data,
        // and lastStatus as its parameter.
        sendAck33(lastStatus);
        break;
      case 34:
        listener.onStatus34(data);
        sendAck34(lastStatus);
        break;
    }
  }

  private void sendAck34(byte param) {
    byte[] frame = buildFrame((byte) 34,param,null);
    gattClient.writeData(frame, MyApplication.oumiServiceUuid, MyApplication.oumiWriteUuid);
  }

  private void sendAck33(byte param) {
    byte[] frame = buildFrame((byte) 33,param,null);
    gattClient.writeData(frame, MyApplication.oumiServiceUuid, MyApplication.oumiWriteUuid);
  }

  public void sendDeviceId(){
    try {
      // The device id is sent as its GBK-encoded bytes; if that encoding fails, nothing is sent.
      byte[] frame = buildFrame((byte) 17,(byte) 0,ByteUtil.stringToGbkBytes(deviceId));
      gattClient.writeData(frame, MyApplication.oumiServiceUuid, MyApplication.oumiWriteUuid);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }

  public void sendQuery(byte param){
    byte[] frame = buildFrame((byte) 49,param,null);
    gattClient.writeData(frame, MyApplication.oumiServiceUuid, MyApplication.oumiWriteUuid);
  }

  /**
   * 初始化
   */
  public void init(Context context, String address, String loggerTag) {
    bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
    if (bluetoothManager != null) {
      bluetoothAdapter = bluetoothManager.getAdapter();
      if (!bluetoothAdapter.isEnabled()) {
        bluetoothAdapter.enable();
      }
      gattClient = new BleDeviceInfo(context,bluetoothAdapter,address,loggerTag,uuid);
      gattClient.startScan();
    }
  }

  /**
   * 下发状态33
   *
   * @param param
   */
  public void sendTimeSync(byte param) {
    Calendar calendar = new GregorianCalendar();
    byte[] timeData = encodeTime(calendar);
    // Nine data bytes: 01 02 03 04, the four time bytes, then 00, so the full frame is 16 bytes.
    byte[] statusData = new byte[] { 0x01, 0x02, 0x03, 0x04, timeData[0], timeData[1], timeData[2], timeData[3], 0x00 };
    byte[] frame = buildFrame((byte) 33, param, statusData);
    gattClient.writeData(frame, MyApplication.oumiServiceUuid, MyApplication.oumiWriteUuid);
  }

  /**
   * 重启蓝牙
   */
  public void resume() {
    if (gattClient != null && bluetoothAdapter.isEnabled()) {
      gattClient.startScan();
    }
  }

  public void setListener(OumiBleCallback listener) {
    this.listener = listener;
  }

  public void disconnect() {
    gattClient.disconnect();
  }

  /**
   * If isConnecting is true, the current link is dropped before connecting to macAddress. The
   * return value is whatever connectToAddress reports.
   */
  @RequiresApi(api = 23)
  public boolean connectTo(boolean isConnecting, String macAddress) {
    if (isConnecting) {
      gattClient.disconnect();
    }
    return gattClient.connectToAddress(macAddress);
  }

}
