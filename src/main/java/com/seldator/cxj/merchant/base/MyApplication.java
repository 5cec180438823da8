/*
 * onCreate runs once per process, before any screen is created. It stores the instance,
 * initialises SpUtils and derives every address field from R.string.server_url. The remaining
 * static fields keep their initial values unless code elsewhere assigns them. The date helpers all
 * delegate to SessionUtils.formatDate. getAuthMap builds a new code-to-name map on each call.
 */
package com.seldator.cxj.merchant.base;

import android.app.Application;

import com.seldator.ble.merchant.utils.SessionUtils;
import com.seldator.ble.merchant.utils.SpUtils;
import com.seldator.cxj.merchant.R;

import java.util.Date;
import java.util.HashMap;

/**
 * Holds the app-wide values. Every server and image address comes from the one setting
 * R.string.server_url, read when the application starts and before any Retrofit client loads.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate has run.
     */
    private static MyApplication instance;

    /**
     * baseUrl and serverUrl hold the same string once onCreate has run.
     */
    public static String baseUrl;
    public static String serverUrl;
    public static String imageUrlPrefix;
    /**
     * onCreate does not assign this field or imgUrlSuffix, so both stay empty.
     */
    public static String imageUrlSuffix = "";
    public static String imgUrlPrefix;
    public static String imgUrlSuffix = "";
    public static String ossEndpoint;
    public static String ossStyleSuffix = "";

    /** Text of the latest message, shown on the messages tab. */
    public static String latestMessage = "暂无消息";

    /**
     * searchHint and phoneOrOrderHint start with the same prompt text.
     */
    public static String searchHint = "请输入手机号或订单号";
    public static String phoneOrOrderHint = "请输入手机号或订单号";
    public static String orderNumHint = "请输入订单号";

    /**
     * Each value is a 16-bit id placed inside the standard Bluetooth base UUID, written in the
     * form Android's UUID.fromString accepts.
     */
    public static String bleServiceUuid = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static String bleNotifyUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static String secondaryServiceUuid = "0000ff00-0000-1000-8000-00805f9b34fb";
    public static String printerWriteUuid = "0000ff02-0000-1000-8000-00805f9b34fb";
    public static String encryptServiceUuid = "0000fee7-0000-1000-8000-00805f9b34fb";
    public static String encryptWriteUuid = "000036f5-0000-1000-8000-00805f9b34fb";
    public static String oumiServiceUuid = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static String oumiWriteUuid = "0000fff2-0000-1000-8000-00805f9b34fb";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        baseUrl = getString(R.string.server_url);
        serverUrl = baseUrl;
        // Plain concatenation with no separator added: a server_url ending in "api/" gives
        // "api/file/", so the setting needs its trailing slash.
        imageUrlPrefix = baseUrl + "file/";
        // imgUrlPrefix and ossEndpoint take the same string, so all three image prefixes agree.
        imgUrlPrefix = imageUrlPrefix;
        ossEndpoint = imageUrlPrefix;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String formatDate(Date date) {
        // All three date helpers produce the same format; getCurrentDate applies it to the current
        // time.
        return SessionUtils.formatDate(date);
    }

    public static String dateToString(Date date) {
        return SessionUtils.formatDate(date);
    }

    public static String getCurrentDate() {
        return SessionUtils.formatDate(new Date());
    }

    /** Module codes of the home grid and their names; a login's "auth" lists these codes. */
    public static HashMap<String, Object> getAuthMap() {
        // A new map on each call, so a caller may change it without affecting later callers.
        HashMap<String, Object> map = new HashMap<>();
        // Twenty-three code and name pairs with no repeated code, so the map ends with 23 entries;
        // a repeated code would keep only its last name.
        String[][] modules = {{"1", "景区采集"}, {"2", "游览车核销"}, {"3", "游览车管理"}, {"4", "商品核销"},
                {"27", "自行车管理"}, {"35", "商品管理"}, {"45", "求助建议"}, {"50", "自行车财务"},
                {"58", "游船管理"}, {"62", "游船订单"}, {"71", "游船叫号"}, {"77", "电动车管理"},
                {"87", "游艇管理"}, {"97", "电动车财务"}, {"102", "游艇财务"}, {"107", "游览车售票"},
                {"122", "包车租赁"}, {"129", "包车财务"}, {"135", "帐篷租赁"}, {"144", "帐篷订单"},
                {"151", "操作日志"}, {"159", "运营设置"}, {"193", "游览车财务"}};
        for (String[] module : modules) {
            map.put(module[0], module[1]);
        }
        return map;
    }

    public static HashMap<String, Object> getRoleMap() {
        // Returns another fresh map with the same entries as getAuthMap.
        return getAuthMap();
    }
}
