/*
 * Stand-in for the Alibaba Cloud mobile push SDK (com.alibaba.sdk.android.push), which no Maven
 * registry serves. Keeps only the members this app calls or overrides; instead of registering
 * with the push service it keeps the bound account and a fixed device id in memory and answers
 * every call's callback with onSuccess at once.
 */
package com.alibaba.sdk.android.push;

/** Result of a push service call. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
