/*
 * Stand-in for the SUNMI printer SDK (com.sunmi.peripheral.printer), which no Maven registry
 * serves. Keeps only the members this app calls, under the SDK's obfuscated names as the app
 * uses them; instead of a real printer it is a stand-in device: binding delivers a j_2 at once,
 * and j_2 records every print operation in j_2.PRINTED.
 */
package com.sunmi.peripheral.printer;

// f_2 stands for the SDK's printer service connection callback (onConnected / onDisconnected).
public abstract class f_2 {
    /** onConnected: the printer service is ready. */
    protected abstract void a(j_2 service);

    /** onDisconnected: the printer service went away. */
    protected abstract void b();
}
