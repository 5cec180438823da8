package com.seldator.ble.merchant.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that screens hand in with addActivity, weakly, for the session's life.
 */
public class AppSessionHelper {
    private static final AppSessionHelper INSTANCE = new AppSessionHelper();
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppSessionHelper() {
    }

    public static AppSessionHelper getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }
}
