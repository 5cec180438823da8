/*
 * Stand-in for the Alibaba Cloud mobile push SDK (com.alibaba.sdk.android.push), which no Maven
 * registry serves. Keeps only the members this app calls or overrides; instead of registering
 * with the push service it keeps the bound account and a fixed device id in memory and answers
 * every call's callback with onSuccess at once.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

/** Hands out the one push service. */
public class PushServiceFactory {
    /** The device id the stand-in service reports. */
    public static final String DEVICE_ID = "standin-device-id";

    /** Test hook: the account bound by bindAccount, or null before binding and after unbindAccount. */
    public static volatile String boundAccount;

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void register(Context context, CommonCallback callback) {
            callback.onSuccess(DEVICE_ID);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            boundAccount = account;
            callback.onSuccess(String.valueOf(account));
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            boundAccount = null;
            callback.onSuccess("");
        }

        @Override
        public String getDeviceId() {
            return DEVICE_ID;
        }
    };

    private PushServiceFactory() {
    }

    /** Nothing to set up for the stand-in. */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
