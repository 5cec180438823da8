/*
 * Converts between primitive values, hex strings, text and byte arrays. The numeric helpers use
 * little-endian order (lowest byte first) and come in matching pairs, such as intToBytes with
 * bytesToInt, while the char pair puts the high byte first. The hex helpers render bytes as
 * two-digit text and parse such text back. serializationDemo round-trips a small array through
 * Java serialization and prints each step.
 */
package com.seldator.ble.merchant.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ByteUtil {


    /**
     * Takes the low 8 bits, then shifts right by 8, four times: 0x12345678 gives {0x78, 0x56,
     * 0x34, 0x12}, and 123 gives {123, 0, 0, 0}. Only the low bits are used each round, so
     * negative values round-trip too.
     */
    public static byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        for (int i = 0; i < 4; i++) {
            src[i] = (new Integer(value & 0xFF).byteValue());
            value = (value >> 8);
        }
        return src;
    }

    /**
     * Writes the IEEE 754 bit pattern from Double.doubleToLongBits lowest byte first;
     * bytesToDouble reads it back in the same order.
     */
    public static byte[] doubleToBytes(double d) {
        byte[] writeBuffer = new byte[8];
        long v = Double.doubleToLongBits(d);
        for (int i = 0; i < 8; i++) {
            writeBuffer[i] = new Long(v).byteValue();
            v >>= 8;
        }
        return writeBuffer;
    }

    public static byte[] longToBytes(long value) {
        byte[] src = new byte[8];
        for (int i = 0; i < 8; i++) {
            src[i] = (new Long(value & 0xFF).byteValue());
            value = (value >> 8);
        }
        return src;
    }

    /**
     * Widens the value to int so the shift keeps the sign: -2 (0xFFFE) gives {0xFE, 0xFF}.
     */
    public static byte[] shortToBytes(short value) {
        byte[] src = new byte[2];
        int s = value;
        for (int i = 0; i < 2; i++) {
            src[i] = (new Integer(s & 0xFF).byteValue());
            s = (s >> 8);
        }
        return src;
    }

    /**
     * Unlike the numeric helpers, this puts the high byte first: 'A' (0x0041) gives {0x00, 0x41},
     * and bytesToChar expects the same order.
     */
    public static byte[] charToBytes(char c) {
        byte[] bytes = new byte[2];
        bytes[0] = (byte) ((c & 0xFF00) >> 8);
        bytes[1] = (byte) (c & 0xFF);
        return bytes;
    }

    // Little-endian: src[0] is the lowest byte
    public static int bytesToInt(byte[] src) {
        int byte0 = src[0] & 0xFF;
        int byte1 = src[1] & 0xFF;
        int byte2 = src[2] & 0xFF;
        return (src[3] & 0xFF) << 24 | (byte0 | byte1 << 8 | byte2 << 16);
    }

    /**
     * Needs at least 8 bytes. Each is masked to 0-255 before shifting so the sign bits of negative
     * bytes do not spill into higher positions.
     */
    public static double bytesToDouble(byte[] b) {
        return Double.longBitsToDouble((((long) b[7] & 0x00ffL) << 56) | (((long) b[6] & 0x00ffL) << 48)
                | (((long) b[5] & 0x00ffL) << 40) | (((long) b[4] & 0x00ffL) << 32) | (((long) b[3] & 0x00ffL) << 24)
                | (((long) b[2] & 0x00ffL) << 16) | (((long) b[1] & 0x00ffL) << 8) | (((long) b[0] & 0x00ffL) << 0));
    }

    /**
     * b[1] << 8 is masked to 16 bits before the cast: {0xFE, 0xFF} gives 0xFE | 0xFF00 = 0xFFFE,
     * which the cast turns into -2.
     */
    public static short bytesToShort(byte[] b) {
        return (short) (b[0] & 0xFF | b[1] << 8 & 0xFFFF);
    }

    // Little-endian: b[0] is the lowest byte
    public static long bytesToLong(byte[] b) {
        return b[0] & 0xFFL | (long) (b[1] & 0xFF) << 8 | (long) (b[2] & 0xFF) << 16 | (long) (b[3] & 0xFF) << 24
                | (long) (b[4] & 0xFF) << 32 | (long) (b[5] & 0xFF) << 40 | (long) (b[6] & 0xFF) << 48
                | (long) (b[7] & 0xFF) << 56;
    }

    public static char bytesToChar(byte[] bytes) {
        int byte2 = (bytes[0] & 0xFF) << 8;
        int byte1 = bytes[1] & 0xFF;
        return (char) (byte2 | byte1);
    }

    /**
     * Rebuilds the 32-bit pattern lowest byte first, then reinterprets it as a float.
     */
    public static float bytesToFloat(byte[] b) {
        int accum = 0;
        for (int shiftBy = 0; shiftBy < 4; shiftBy++) {
            accum |= (b[shiftBy] & 0xff) << shiftBy * 8;
        }
        return Float.intBitsToFloat(accum);
    }

    public static void consumeFloat(float v) {

    }


    /**
     * Encodes the argument as text with the GBK charset; it does not parse hex digits.
     */
    public static byte[] stringToGbkBytes(String text) throws UnsupportedEncodingException {
        return text.getBytes("GBK");
    }

    /**
     * Gives two lowercase, zero-padded digits per byte: {0x0A, (byte) 0xFF} gives "0aff". Null or
     * empty input returns null rather than an empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (byte aByte : bytes) {
            int v = aByte & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * Decodes with GBK, and returns null only if the platform lacks that charset.
     */
    public static String bytesToGbk(byte[] bytes) {
        String str;
        try {
            str = new String(bytes, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }


    /**
     * Uppercases the text, removes spaces and packs each pair of digits into a byte; an odd last
     * digit is dropped, and null or empty input returns null.
     */
    public static byte[] hexToBytes(String paramString) {
        if ((paramString == null) || (paramString.equals(""))) {
            return null;
        }
        paramString = paramString.toUpperCase();
        paramString = paramString.replace(" ", "");
        int k = paramString.length() / 2;
        char[] arrayOfChar = paramString.toCharArray();
        byte[] arrayOfByte = new byte[k];
        for (int i = 0; i < k; i++) {
            int j = i * 2;
            arrayOfByte[i] = (byte) (hexDigitToByte(arrayOfChar[j]) << 4 | hexDigitToByte(arrayOfChar[(j + 1)]));
        }
        return arrayOfByte;
    }

    // Decodes a hex string (spaces ignored) as UTF-8 text
    public static String hexToUtf8String(String paramString) {
        if ((paramString == null) || (paramString.equals(""))) {
            return null;
        }
        String str = paramString.replace(" ", "");
        int k = str.length() / 2;
        byte[] arrayOfByte = new byte[k];
        // A pair that fails to parse prints a stack trace and leaves that byte 0, and an odd last
        // digit is dropped; "48 69" becomes "Hi".
        for (int i = 0; i < k; i++) {
            int j = i * 2;
            try {
                arrayOfByte[i] = (byte) (Integer.parseInt(str.substring(j, j + 2), 16) & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            str = new String(arrayOfByte, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    //16进制转化成字符串
    public static String hexToDefaultString(String str) {
        // Looks digits up in an uppercase-only table, two per byte, and decodes the bytes with the
        // platform default charset: "4869" gives "Hi".
        String digital = "0123456789ABCDEF";
        char[] hex2char = str.toCharArray();
        byte[] bytes = new byte[str.length() / 2];
        int temp;
        for (int i = 0; i < bytes.length; i++) {
            temp = digital.indexOf(hex2char[2 * i]) * 16;
            temp += digital.indexOf(hex2char[2 * i + 1]);
            bytes[i] = (byte) (temp & 0xff);
        }
        return new String(bytes);
    }

    /**
     * Emits digits least significant first, then reverses them and pads a single digit with "0":
     * 255 gives "FF" and 10 gives "0A". For 0 the loop never runs and the result is "0".
     */
    public static String intToHex(int i) {
        StringBuilder sb = new StringBuilder();
        char[] chars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};//定义16进制中的个数

        while (i != 0) {
            sb.append(chars[i & 0xF]);
            i = i >>> 4;
        }

        String str = sb.reverse().toString();

        if (str.length() < 2) {
            return "0" + str;
        }

        return str;
    }

    /**
     * Appends each char's code in hex without padding, so widths vary: "A\n" gives "41" + "a" =
     * "41a".
     */
    public static String charsToHex(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {
                stringBuilder.append(Integer.toHexString(chars[i]));
            } else {
                stringBuilder.append(Integer.toHexString(chars[i]));
            }
        }
        return new String(stringBuilder);
    }

    /**
     * Reads two hex digits per char, and the loop bound skips a trailing odd digit: "4142" gives
     * "AB".
     */
    public static String hexPairsToChars(String hexs) {
        StringBuilder chars = new StringBuilder();
        for (int i = 0; i < hexs.length() - 1; i += 2) {
            String substring = hexs.substring(i, i + 2);
            char c = (char) Integer.parseInt(substring, 16);
            chars.append(c);
        }
        return chars.toString();
    }

    /**
     * Gives the same output as charsToHex, the unpadded hex of each char code; "Hi" gives "4869".
     */
    public static String stringToHex(String str) {
        char[] chars = str.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char aChar : chars) {
            sb.append(Integer.toHexString(aChar));
        }
        return sb.toString();
    }


    /**
     * Reads one object with Java serialization and prints it to standard output before returning
     * it.
     */
    private static Object deserialize(byte[] data) throws IOException, ClassNotFoundException {
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object obj = ois.readObject();
        bais.close();
        ois.close();
        System.out.println(obj);
        return obj;
    }

    /**
     * Demo 使用 ByteArrayOutputStream 进行序列化
     * ByteArrayInputStream 进行反序列化
     *
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static void serializationDemo() throws IOException, ClassNotFoundException {
        // Round-trips an Integer array through ObjectOutputStream and deserialize. It then shows
        // intToBytes(123) as {123, 0, 0, 0} and bytesToInt turning it back into 123.
        Integer[] nums = new Integer[]{1, 3, 4};
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(nums);
        byte[] bytes = baos.toByteArray();
        baos.close();
        oos.close();
        System.out.println(Arrays.toString(bytes));

        Integer[] list_n = (Integer[]) deserialize(bytes);
        System.out.println(Arrays.asList(list_n));
        bytes = intToBytes(123);
        System.out.println(Arrays.toString(bytes));
        int result = bytesToInt(bytes);
        System.out.println(result);
    }

    /**
     * Returns the index of c in the uppercase table, so 'A' gives 10 and any character outside the
     * table gives -1.
     */
    private static byte hexDigitToByte(char c) {
        String s = "0123456789ABCDEF";
        return (byte) s.indexOf(c);
    }
}
