package com.seldator.ble.merchant.utils;

/**
 * A lock's Bluetooth address by the plate of its vehicle, as AddressDbManager stores it.
 */
public class BleAddress {
    private final String carNum;
    private final String address;

    public BleAddress(String carNum, String address) {
        this.carNum = carNum;
        this.address = address;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getAddress() {
        return address;
    }
}
