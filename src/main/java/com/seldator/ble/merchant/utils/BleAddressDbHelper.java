/*
 * Defines the SQLite database file and its single address table, and hands out one shared open
 * helper. onCreate builds the table, and onUpgrade drops and rebuilds it whenever the stored
 * version differs, so any version change discards all saved rows.
 */
package com.seldator.ble.merchant.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class BleAddressDbHelper extends SQLiteOpenHelper {

    public static String DB_NAME = "OUMIBle.db"; // 数据库名称

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which empties the
     * table.
     */
    private static final int DB_VERSION = 1; // 数据库版本

    public static final String TABLE_NAME = "OUMIBleAddress";

    private static BleAddressDbHelper ins = null;

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        upgradeTable(db, oldVersion, newVersion);
    }

    /**
     * Any mismatch between the two versions rebuilds the table empty.
     */
    public void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            createTable(db);
        }

    }

    public BleAddressDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Creates the helper on the first call only; the context from that call is the one kept.
     */
    public static BleAddressDbHelper getInstance(Context context) {
        if (ins == null) {
            ins = new BleAddressDbHelper(context);
        }
        return ins;
    }

    /**
     * Because _id is an autoincrement key, inserting the same car number and address again adds a
     * separate row instead of failing.
     */
    public void createTable(SQLiteDatabase db) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("CREATE TABLE IF NOT EXISTS ")
                .append(BleAddressDbHelper.TABLE_NAME)
                .append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("carNum TEXT NOT NULL, ")
                .append("address TEXT NOT\u3000NULL")
                .append(")");

        db.execSQL(buffer.toString());
    }

}
