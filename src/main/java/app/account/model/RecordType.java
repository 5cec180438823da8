/*
 * Holds three int constants with the values 1, 2 and 3.
 */
package app.account.model;

public class RecordType {
    public static final int KIND_ONE = 0x01;
    public static final int KIND_TWO = 0x02;
    public static final int KIND_THREE = 0x03;
}
