package com.seldator.ble.merchant.utils;

/**
 * The check of an Oumi lock frame (OumiBleManager): the 16-bit sum of the first len bytes, each
 * taken unsigned; frames carry it big-endian in their last two bytes.
 */
public class ChecksumUtil {

    public static int checksum(byte[] data, int len) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += data[i] & 0xff;
        }
        return sum & 0xffff;
    }

    public static byte[] checksumBytes(byte[] data, int len) {
        int sum = checksum(data, len);
        return new byte[] {(byte) (sum >> 8), (byte) sum};
    }
}
