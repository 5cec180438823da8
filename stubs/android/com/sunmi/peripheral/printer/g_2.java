/*
 * Stand-in for the SUNMI printer SDK (com.sunmi.peripheral.printer), which no Maven registry
 * serves. Keeps only the members this app calls, under the SDK's obfuscated names as the app
 * uses them; instead of a real printer it is a stand-in device: binding delivers a j_2 at once,
 * and j_2 records every print operation in j_2.PRINTED.
 */
package com.sunmi.peripheral.printer;

import android.content.Context;

// g_2 stands for the SDK's printer manager (getInstance / bindService / hasPrinter / unBindService).
public class g_2 {
    private static final g_2 INSTANCE = new g_2();
    private final j_2 service = new j_2();

    private g_2() {
    }

    /** getInstance. */
    public static g_2 b() {
        return INSTANCE;
    }

    /** bindService: hands the stand-in printer service to callback.a(...) at once; returns true. */
    public boolean a(Context context, f_2 callback) throws InnerPrinterException {
        callback.a(service);
        return true;
    }

    /** hasPrinter: the stand-in device always has one. */
    public boolean c(j_2 service) throws InnerPrinterException {
        return true;
    }

    /** unBindService: nothing to release on the stand-in device. */
    public void d(Context context, f_2 callback) throws InnerPrinterException {
    }
}
