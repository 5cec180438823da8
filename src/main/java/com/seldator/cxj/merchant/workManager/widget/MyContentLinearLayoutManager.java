package com.seldator.cxj.merchant.workManager.widget;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws from
 * onLayoutChildren when the list data changes while a layout pass is running, instead of crashing.
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "MyContentLayoutManager";

    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: data changed during layout", e);
        }
    }
}
