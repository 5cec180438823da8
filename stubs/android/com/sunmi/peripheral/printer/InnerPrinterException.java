/*
 * Stand-in for the SUNMI printer SDK (com.sunmi.peripheral.printer), which no Maven registry
 * serves. Keeps only the members this app calls, under the SDK's obfuscated names as the app
 * uses them; instead of a real printer it is a stand-in device: binding delivers a j_2 at once,
 * and j_2 records every print operation in j_2.PRINTED.
 */
package com.sunmi.peripheral.printer;

/** Thrown by the printer manager when binding or checking fails (never by this stand-in). */
public class InnerPrinterException extends Exception {
}
