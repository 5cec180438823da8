/*
 * Keeps a local SQLite lookup from car numbers to Bluetooth addresses, filled from a spreadsheet
 * in the app assets. getInstance builds one shared instance. Its constructor gets the shared
 * BleAddressDbHelper and then runs importAddresses, so the first sheet's rows are inserted before
 * the instance is returned for queries. Each insert and each query opens its own database handle
 * and closes it when done.
 */
package com.seldator.ble.merchant.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import jxl.Sheet;
import jxl.Workbook;

public class AddressDbManager {
    private BleAddressDbHelper dbHelper = null;
    private static final String TAG = "ExtraVoiceDBManager";
    private static final String EXCEPTION_MESSAGE = "exception";

    private static AddressDbManager ins = null;

    /**
     * Creates the instance on the first call only; later calls return it and ignore their
     * argument. Keeping the application context stops the instance from holding on to an activity.
     */
    public static AddressDbManager getInstance(Context mContext) {
        if (ins == null) {
            ins = new AddressDbManager(mContext.getApplicationContext());
        }
        return ins;
    }

    private AddressDbManager(Context mContext) {
        dbHelper = BleAddressDbHelper.getInstance(mContext);
        // The import runs inside construction, so the first getInstance call does the whole
        // spreadsheet read and every insert on the calling thread.
        importAddresses(mContext);
    }

    /**
     * Writes one row with the carNum and address columns. Failures are logged and swallowed, so
     * one bad row does not stop the import loop. The handle is closed after every row.
     */
    private void insertAddress(BleAddress bleAddress) {
        if (dbHelper == null) {
            return;
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("carNum", bleAddress.getCarNum());
            values.put("address", bleAddress.getAddress());
            db.insert(BleAddressDbHelper.TABLE_NAME, null, values);
        } catch (SQLiteException e) {
            Log.e(TAG, EXCEPTION_MESSAGE, e);
        } catch (Exception e) {
            Log.e(TAG, EXCEPTION_MESSAGE, e);
        } finally {
            if (null != db) {
                db.close();
            }
        }
    }

    /**
     * Returns the row for carNum, or null when the helper or database is missing, no row matches,
     * or the read throws. If several rows share a car number, the loop overwrites result each
     * time, so the last row the cursor yields wins.
     */
    public BleAddress queryAddress(final String carNum) {
        Log.e("content", carNum);
        BleAddress result = null;
        if (dbHelper == null) {
            return result;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db == null) {
            return result;
        }
        // The car number is bound as a ? argument rather than concatenated into the SQL text.
        Cursor cursor = db
                .rawQuery("select * from "+ BleAddressDbHelper.TABLE_NAME + " where carNum = ?",
                        new String[] {carNum});
        try {
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    // 获取对应数据
                    String rowCarNum = cursor.getString(cursor.getColumnIndex("carNum"));
                    String address = cursor.getString(cursor.getColumnIndex("address"));
                    result = new BleAddress(rowCarNum, address);
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            Log.e(TAG, EXCEPTION_MESSAGE, e);
        } catch (Exception e) {
            Log.e(TAG, EXCEPTION_MESSAGE, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The finally block closes the cursor and the database even when reading a row throws.
            db.close();
        }
        return result;
    }

    /**
     * 加载本地蓝牙地址配置资源
     *
     * @param mContext
     */
    public void importAddresses(Context mContext) {
        Workbook rwb = null;
        InputStream in = null;
        try {
            in = mContext.getAssets().open("OUMIbleAddress.xls");
            rwb = Workbook.getWorkbook(in);
            rwb.getNumberOfSheets();
            Sheet rs = rwb.getSheet(0);
            int rows = rs.getRows();
            // Row 0 is skipped as a header row; column 0 gives the car number and column 1 the
            // address. A sheet with 5 rows yields 4 inserts, for rows 1 to 4.
            for (int i = 1; i < rows; i++) {
                String num = rs.getCell(0, i).getContents();
                String address = rs.getCell(1, i).getContents();
                insertAddress(new BleAddress(num, address));
            }
            rwb.close();
            // Nulling after the close keeps the finally block from closing the workbook a second
            // time; if an exception skips these lines, the finally block closes it instead.
            rwb = null;
        } catch (Exception e) {
            Log.e(TAG, EXCEPTION_MESSAGE, e);
        } finally {
            if (rwb != null) {
                rwb.close();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e(TAG, EXCEPTION_MESSAGE, e);
                }
            }
        }

    }

}
