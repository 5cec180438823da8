/*
 * Stand-in for the Alibaba Cloud mobile push SDK (com.alibaba.sdk.android.push), which no Maven
 * registry serves. Keeps only the members this app calls or overrides; instead of registering
 * with the push service it keeps the bound account and a fixed device id in memory and answers
 * every call's callback with onSuccess at once.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

/** The push service: device registration and account binding. */
public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    String getDeviceId();
}
