/*
 * Stand-in for the SUNMI printer SDK (com.sunmi.peripheral.printer), which no Maven registry
 * serves. Keeps only the members this app calls, under the SDK's obfuscated names as the app
 * uses them; instead of a real printer it is a stand-in device: binding delivers a j_2 at once,
 * and j_2 records every print operation in j_2.PRINTED.
 */
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

// e_2 stands for the SDK's LCD/print result callback (onRunResult(boolean)).
public interface e_2 {
    /** Called with true once the operation has run. */
    void a(boolean isSuccess) throws RemoteException;
}
