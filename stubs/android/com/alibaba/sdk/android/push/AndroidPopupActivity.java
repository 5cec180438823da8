/*
 * Stand-in for the Alibaba Cloud mobile push SDK (com.alibaba.sdk.android.push), which no Maven
 * registry serves. Keeps only the members this app overrides; instead of opening pushed
 * notifications it is a plain Activity: no push arrives, so onSysNoticeOpened is never called.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

/** An activity that a pushed notification opens. */
public abstract class AndroidPopupActivity extends Activity {
    /** Called with the opened notification's title, summary and extra fields. */
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extras);
}
