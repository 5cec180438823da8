/*
 * Exchanges fixed 16-byte commands with a Bluetooth device, encrypted with AES in ECB mode without
 * padding under a hex-encoded key. The send methods lay out a plain block of command bytes, key or
 * id bytes, a 4-byte payload and 0x07 filler, encrypt it, and write it through gattClient to the
 * encrypt service and write characteristic. Incoming notifications go to receiveData, which
 * decrypts the first block and routes it by its first two bytes to the listener. setListener must
 * be called before any response arrives, because dispatchResponse calls the listener without a
 * null check.
 */
package com.seldator.ble.merchant.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.seldator.cxj.merchant.base.MyApplication;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BleEncryptedManager {
  private BleDeviceInfo gattClient;
  private BluetoothAdapter bluetoothAdapter;
  private BluetoothManager bluetoothManager;
  /**
   * Hex text of the AES key; every encrypt and decrypt call decodes it again with
   * ByteUtil.hexToBytes.
   */
  private String aesKey;
  private String deviceId;
  String uuid;
  private BleEncryptedManager.BleResponseListener listener;

  public BleEncryptedManager(BleDeviceInfo deviceInfo,BluetoothAdapter adapter, BluetoothManager bluetoothManager, String deviceId,
                             String keyStr,String uuid) {
    this.gattClient = deviceInfo;
    this.bluetoothAdapter = adapter;
    this.bluetoothManager = bluetoothManager;
    this.aesKey = keyStr;
    this.deviceId = deviceId;
    this.uuid = uuid;
  }

  /**
   * 设备配置的回调
   *
   */
  public interface BleResponseListener {
    void onKeyReceived(byte[] key);
    void onError(byte[] param);
    void onResult2(byte[] param);
    void onResult15(byte[] param);
    void onUpdateStatus1(byte[] param);
    void onResult33(byte[] param);
    void onResult34(byte[] param);
    void onUpdateStatus2(byte[] param);
  }

  //解析
  public void receiveData(byte[] datas) {
    // Input shorter than one AES block is dropped; any bytes after the first 16 are ignored by
    // aesDecrypt.
    if (datas == null || datas.length < 16) {
      return;
    }
    byte[] decryptData = aesDecrypt(datas, ByteUtil.hexToBytes(aesKey));
    // aesDecrypt returns an empty array on failure, so this check also drops blocks that could not
    // be decrypted.
    if (decryptData.length < 16) {
      return;
    }
    byte cmd = decryptData[0];
    byte subCmd = decryptData[1];
    byte[] subData = new byte[14];
    // subData holds decrypted bytes 2 to 15, everything after the command and sub-command bytes.
    System.arraycopy(decryptData, 2, subData, 0, 14);
    dispatchResponse(cmd,subCmd,subData);
  }

  /**
   * Each cmd and subCmd pair matched here calls one listener method; pairs that match no branch
   * are ignored without a callback.
   */
  private void dispatchResponse(byte cmd,byte subCmd,byte[] subData){
    Log.e("ble", "detachData...." + BleDeviceInfo.byteToHex(cmd) + "\t" + BleDeviceInfo.byteToHex(subCmd));
    if (cmd == 0x06 && subCmd == 2) {
      Log.e("ble", "get key success");
      byte[] keyData = new byte[4];
      // The key is subData[1..4], which is decrypted bytes 3 to 6.
      System.arraycopy(subData, 1, keyData, 0, keyData.length);
      listener.onKeyReceived(keyData);
    } else if(cmd == 0x05 && subCmd == 02){
      listener.onResult2(subData);
    } else if (cmd == 0x02 && subCmd == 02) {
      //返回错误信息
      Log.e("error", ByteUtil.bytesToHex(subData));
      listener.onError(subData);
    }else if(cmd == 0x05 &&  subCmd == 0x0F){
      listener.onResult15(subData);
    }else if(cmd == 0x05 &&  subCmd == 0x21){
      listener.onResult33(subData);
    }else if(cmd == 0x05 &&  subCmd == 0x22){
      listener.onResult34(subData);
    }else if(cmd == 0x05 &&  subCmd == 0x66){
      //上下班时间触发
      if(subData[0] == 0x01){//上班
        listener.onUpdateStatus1(subData);
      }else if(subData[0]  == 0x02){//下班
        listener.onUpdateStatus2(subData);
      }
    }
  }

  /**
   * AES解密
   *
   * @param value
   * @param key
   * @return
   */
  public byte[] aesDecrypt(byte[] value, byte[] key) {
    try {
      byte[] cipherText = new byte[16];
      System.arraycopy(value, 0, cipherText, 0, cipherText.length);
      SecretKeySpec skey = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.DECRYPT_MODE, skey);
      return cipher.doFinal(cipherText);
    } catch (Exception e) {
      e.printStackTrace();
      return new byte[] {};
    }
  }

  /**
   * AES加密
   *
   * @param value
   * @param key
   * @return
   */
  public byte[] aesEncrypt(byte[] value, byte[] key) {
    try {
      SecretKeySpec skey = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, skey);
      return cipher.doFinal(value);
    } catch (Exception e) {
      e.printStackTrace();
      return new byte[] {};
    }
  }

  /**
   * 设置设备参数
   *
   * @param value
   */
  public void sendConfig(byte[] value) {
    // 02-01-01-01+参数
    byte[] nativeData = buildPacket((byte) 0x02, (byte) 0x01, (byte) 0x01, new byte[]{0x01}, value);
    // The block is 02 01 01 01, then the first four bytes of value, then eight 0x07 bytes.
    gattClient.writeData(nativeData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  private int toUnsigned(byte paramByte){
    // Widens a signed byte to 0 to 255, so (byte) 0xF0 becomes 240 rather than -16.
    return 0xff & paramByte;
  }

  /**
   * 初始化数据
   * @param context
   * @param address
   * @param logTag
   */
  public void connect(Context context, String address, String logTag) {
    // Replaces the manager, adapter and gattClient passed to the constructor with fresh ones for
    // address, and starts a scan. The adapter is switched on if it is off.
    bluetoothManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
    if (bluetoothManager != null) {
      bluetoothAdapter = bluetoothManager.getAdapter();
      if (!bluetoothAdapter.isEnabled()) {
        bluetoothAdapter.enable();
      }
      gattClient = new BleDeviceInfo(context,bluetoothAdapter,address,logTag,uuid);
      gattClient.startScan();
    }
  }

  public void setListener(BleEncryptedManager.BleResponseListener callback) {
    listener = callback;
  }

  /**
   * 请求密钥
   */
  public void requestKey() {
    // The block is 06 01 01 01 followed by twelve 0x07 bytes; with a null payload buildPacket
    // copies nothing after the key code.
    byte[] nativeData = buildPacket((byte) 0x06, (byte) 0x01, (byte) 0x01, new byte[]{0x01}, null);
    Log.e("ble", "writeDataLen:" + nativeData.length);
    Log.e("ble", "encryptData:" + ByteUtil.bytesToHex(nativeData));
    Log.e("getKey encrypt data", ByteUtil.bytesToHex(nativeData));
    gattClient.writeData(nativeData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  /**
   * 下发鉴权+时间同步数据
   *
   * @param value
   */
  public void sendKeyData(byte[] value) {

    // 05+21+01+02+时间同步
    byte[] nativeData = buildPacket((byte) 0x05, (byte) 0x21, (byte) 0x01, new byte[]{0x02}, value);
    // The block is 05 21 01 02 followed by the first four bytes of value and eight 0x07 bytes.
    gattClient.writeData(nativeData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  /**
   * 下发鉴权校验数据
   *
   * @param value
   */
  public void sendAuthData(byte[] value) {
    // 05-22-01-00-鉴权码
    byte[] nativeData = buildPacket((byte) 0x05, (byte) 0x22, (byte) 0x01, new byte[]{0x00}, value);
    // The block is 05 22 01 00, then four bytes of value, then 0x07 filler.
    gattClient.writeData(nativeData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  /**
   * 校验在线店员权限(编码+二进制校验数据)
   * @param value
   */
  public void sendVerify(byte[] value) {
    // The device id is decoded from hex and used as the key code, so 3 header bytes plus its
    // length plus 4 payload bytes must fit in 16. A 6-byte id fills 13 bytes and leaves three 0x07
    // bytes.
    byte[] keyByte = ByteUtil.hexToBytes(deviceId);
    byte[] nativeData = buildPacket((byte)0x05,(byte)0x01,(byte)0x06,keyByte,value);
    gattClient.writeData(nativeData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  /**
   * 下发状态指令
   * @param value
   */
  public void sendUpdate(byte[] value) {
    // 05+66+02+01+数据
    byte[] nativeData = new byte[16];
    // Built by hand rather than with buildPacket: four header bytes, value[0..3] in bytes 4 to 7,
    // and 0x07 in bytes 8 to 15.
    nativeData[0] = (byte) 0x05;
    nativeData[1] = (byte) 0x66;
    nativeData[2] = (byte) 0x02;
    nativeData[3] = (byte) 0x01;
    System.arraycopy(value, 0, nativeData, 4, 4);
    for (int i = 8; i < nativeData.length; i++) {
      nativeData[i] = 0x07;
    }
    byte[] encryptData = aesEncrypt(nativeData, ByteUtil.hexToBytes(aesKey));
    gattClient.writeData(encryptData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  public void sendEncryptedCommand(byte flag, byte[] buf) {
    byte[] keyByte = ByteUtil.hexToBytes(deviceId);
    // Uses the fixed layout of buildEncryptedFrame, with the flag as byte 4 and the hex-decoded
    // device id as the key code.
    byte[] nativeData = buildEncryptedFrame((byte)0x05,(byte)0x66,(byte)0x01,(byte)0x01,flag,keyByte,buf);
    Log.e("encryptData", ByteUtil.bytesToHex(nativeData));
    gattClient.writeData(nativeData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  /**
   * 下发上下班状态
   *
   * @param value
   */
  public void sendSetup(byte[] value) {
    // 05+0E+01+01+上下班时间
    byte[] nativeData = new byte[16];
    nativeData[0] = (byte) 0x05;
    nativeData[1] = (byte) 0x0E;
    nativeData[2] = (byte) 0x01;
    nativeData[3] = (byte) 0x01;
    // value must hold at least four bytes; they fill bytes 4 to 7 and the rest is 0x07 filler, the
    // same layout as sendUpdate.
    System.arraycopy(value, 0, nativeData, 4, 4);

    for (int i = 8; i < nativeData.length; i++) {
      nativeData[i] = 0x07;
    }

    byte[] encryptData = aesEncrypt(nativeData, ByteUtil.hexToBytes(aesKey));
    gattClient.writeData(encryptData, MyApplication.encryptServiceUuid, MyApplication.encryptWriteUuid);
  }

  public void reconnect() {
    // Rescans only when a client exists and Bluetooth is already on; unlike connect it does not
    // switch the adapter on.
    if (gattClient != null && bluetoothAdapter.isEnabled()) {
      gattClient.startScan();
    }
  }

  public void disconnect() {
    gattClient.disconnect();
  }

  /**
   * Lays out command, action and counter, then all key-code bytes, then four payload bytes, then
   * 0x07 up to 16 bytes, and encrypts the result. The total must not exceed 16, or arraycopy
   * throws.
   */
  private byte[] buildPacket(byte command, byte action, byte counter, byte[] keyCode, byte[] payload) {
    byte[] frame = new byte[16];
    int offset = 0;
    frame[offset++] = command;
    frame[offset++] = action;
    frame[offset++] = counter;

    int len = 0;

    if (keyCode != null) {
      len = keyCode.length;
      System.arraycopy(keyCode, 0, frame, offset, len);
    }
    offset += len;
    int payloadLen = 0;
    if (payload != null) {
      payloadLen = payload.length;
      // Exactly four payload bytes are copied, while the offset moves by payload.length; with a
      // 4-byte payload, as the callers pass, the two agree.
      System.arraycopy(payload, 0, frame, offset, 4);
    }

    offset += payloadLen;
    // Filler starts right after the last written byte, so the 0x07 bytes also mark where the data
    // ends.
    for (int i = offset; i < frame.length; i++) {
      frame[i] = 0x07;
    }

    Log.e("ble", "nativeData:" + ByteUtil.bytesToHex(frame));
    return aesEncrypt(frame, ByteUtil.hexToBytes(aesKey));
  }

  /**
   * Fixed layout with no length checks: five header bytes, then bytes 5 to 10 from keyCode, bytes
   * 11 to 14 from plainData, and a final 0x07. keyCode needs at least 6 bytes and plainData at
   * least 4.
   */
  private byte[] buildEncryptedFrame(byte type, byte action, byte flag1, byte flag2, byte flag3, byte[] keyCode, byte[] plainData) {
    byte[] frame = new byte[16];
    frame[0] = type;
    frame[1] = action;
    frame[2] = flag1;
    frame[3] = flag2;
    frame[4] = flag3;
    System.arraycopy(keyCode, 0, frame, 5, 6);
    System.arraycopy(plainData, 0, frame, 11, 4);
    frame[15] = (byte) 0x07;
    Log.e("send nativeData", ByteUtil.bytesToHex(frame));
    return aesEncrypt(frame, ByteUtil.hexToBytes(aesKey));
  }


}
