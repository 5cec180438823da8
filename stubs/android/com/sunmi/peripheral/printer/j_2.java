/*
 * Stand-in for the SUNMI printer SDK (com.sunmi.peripheral.printer), which no Maven registry
 * serves. Keeps only the members this app calls, under the SDK's obfuscated names as the app
 * uses them; instead of a real printer it is a stand-in device: binding delivers a j_2 at once,
 * and j_2 records every print operation in j_2.PRINTED.
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// j_2 stands for the SDK's printer service (SunmiPrinterService).
public class j_2 {
    /**
     * Everything printed or sent so far, one line per operation, oldest first: "text:<text>",
     * "columns:<a>|<b>|...", "barcode:<data>", "barcode", "qrcode", "qrcode:<data>", "bitmap:<w>x<h>",
     * "raw:<n> bytes", "lcd:<text>", "style:<key>=<value>", "font:<n>", "align:<n>",
     * "feed:<lines>", "feed:auto", "cut", "init", "selftest", "buffer:enter", "buffer:begin",
     * "buffer:commit", "buffer:exit". Tests read and clear() it.
     */
    public static final List<String> PRINTED = Collections.synchronizedList(new ArrayList<String>());

    private static void record(String line) {
        PRINTED.add(line);
    }

    private static void done(e_2 callback) throws RemoteException {
        if (callback != null) {
            callback.a(true);
        }
    }

    private static String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('|');
            }
            sb.append(parts[i] == null ? "" : parts[i]);
        }
        return sb.toString();
    }

    /** setPrinterStyle(key, value). */
    public void j(int key, int value) throws RemoteException {
        record("style:" + key + "=" + value);
    }

    /** lineWrap: feeds n lines. */
    public void f(int lines, e_2 callback) throws RemoteException {
        record("feed:" + lines);
        done(callback);
    }

    /** Sets the font style. */
    public void o(int style, e_2 callback) throws RemoteException {
        record("font:" + style);
        done(callback);
    }

    /** Sets the alignment. */
    public void A(int alignment) throws RemoteException {
        record("align:" + alignment);
    }

    /** printText. */
    public void f0(String text, e_2 callback) throws RemoteException {
        record("text:" + text);
        done(callback);
    }

    /** Prints text with a size and a line length, as AppServiceManager.printText uses it. */
    public void K(String text, int size, int maxChars, e_2 callback) throws RemoteException {
        record("text:" + text);
        done(callback);
    }

    /** printTextWithFont(text, typeface, fontSize). */
    public void h(String text, String typeface, float fontSize, e_2 callback) throws RemoteException {
        record("text:" + text);
        done(callback);
    }

    /** printColumnsText(texts, widths, aligns). */
    public void i(String[] texts, int[] widths, int[] aligns, e_2 callback) throws RemoteException {
        record("columns:" + join(texts));
        done(callback);
    }

    /** printBarCode(data, textPosition, textFont, height, width) as AppServiceManager passes them. */
    public void c0(String data, int textPosition, int textFont, int height, int width, e_2 callback)
            throws RemoteException {
        record("barcode:" + data);
        done(callback);
    }

    /** Prints a barcode described elsewhere; only the callback is passed. */
    public void k(h_2 callback) throws RemoteException {
        record("barcode");
    }

    /** Prints a QR code described elsewhere; only the callback is passed. */
    public void y(h_2 callback) throws RemoteException {
        record("qrcode");
    }

    /** printQRCode(data, moduleSize, errorLevel). */
    public void printQRCode(String data, int moduleSize, int errorLevel, e_2 callback) throws RemoteException {
        record("qrcode:" + data);
        done(callback);
    }

    /** printBitmap. */
    public void H(Bitmap bitmap, e_2 callback) throws RemoteException {
        record("bitmap:" + bitmap.getWidth() + "x" + bitmap.getHeight());
        done(callback);
    }

    /** printBitmap in a custom layout. */
    public void e0(Bitmap bitmap, e_2 callback) throws RemoteException {
        record("bitmap:" + bitmap.getWidth() + "x" + bitmap.getHeight());
        done(callback);
    }

    /** sendRAWData. */
    public void r(byte[] data, e_2 callback) throws RemoteException {
        record("raw:" + data.length + " bytes");
        done(callback);
    }

    /** sendLCDFillString(text, size, fill): shows text on the customer display. */
    public void l0(String text, int size, boolean fill, e_2 callback) throws RemoteException {
        record("lcd:" + text);
        done(callback);
    }

    /** sendLCDMultiString(texts, aligns): shows columns on the customer display. */
    public void V(String[] texts, int[] aligns, e_2 callback) throws RemoteException {
        record("lcd:" + join(texts));
        done(callback);
    }

    /** cutPaper. */
    public void i0(e_2 callback) throws RemoteException {
        record("cut");
        done(callback);
    }

    /** autoOutPaper: feeds the paper out. */
    public void n(e_2 callback) throws RemoteException {
        record("feed:auto");
        done(callback);
    }

    /** printerInit: resets the printer. */
    public void O(e_2 callback) throws RemoteException {
        record("init");
        done(callback);
    }

    /** printerSelfChecking. */
    public void J(e_2 callback) throws RemoteException {
        record("selftest");
        done(callback);
    }

    /** enterPrinterBuffer(clean). */
    public void t(boolean clean) throws RemoteException {
        record("buffer:enter");
    }

    /** exitPrinterBufferWithCallback(commit). */
    public void G(boolean commit, h_2 callback) throws RemoteException {
        record("buffer:exit");
    }

    /** Starts one buffered copy. */
    public void v() throws RemoteException {
        record("buffer:begin");
    }

    /** Commits the buffered copies. */
    public void j0() throws RemoteException {
        record("buffer:commit");
    }

    /** getPrinterModal. */
    public String l() throws RemoteException {
        return "SUNMI-STANDIN";
    }

    /** getPrinterVersion. */
    public String M() throws RemoteException {
        return "1.0.0";
    }

    /** getPrinterSerialNo. */
    public String e() throws RemoteException {
        return "STANDIN0000001";
    }

    /** getPrinterPaper: 1 means 58mm. */
    public int d0() throws RemoteException {
        return 1;
    }

    /** updatePrinterState: 1 means normal. */
    public int a0() throws RemoteException {
        return 1;
    }
}
