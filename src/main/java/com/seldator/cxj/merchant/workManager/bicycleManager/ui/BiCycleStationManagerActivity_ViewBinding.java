/*
 * Connects BiCycleStationManagerActivity to its layout. The constructor looks up three required
 * views into the activity's fields and attaches debouncing click listeners to the back button and
 * the batch unlock button, both of which call target.onClick, which switches on the view id.
 * unbind clears the fields and listeners, and throws if it is called a second time.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class BiCycleStationManagerActivity_ViewBinding implements Unbinder {
    private BiCycleStationManagerActivity target;

    /**
     * Kept only so unbind can detach each click listener and release the view.
     */
    private View view2131296488;
    private View view2131296747;

    @UiThread
    public BiCycleStationManagerActivity_ViewBinding(BiCycleStationManagerActivity target) {
        // Binds against the window's decor view, so views anywhere in the activity's content are
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BiCycleStationManagerActivity_ViewBinding(final BiCycleStationManagerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description when the id is missing or the
        // view has the wrong type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_bicycle_list, "field 'rcy_bicycle'", EmptyRecycleView.class);
        target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296747 = view;
        // The debouncing listener lets only one of several rapid taps through until its reset is
        // posted to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_openStationAllCar, "method 'onClick'");
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BiCycleStationManagerActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.rcy_bicycle = null;
        target.tv_emptyText = null;

        view2131296747.setOnClickListener(null);
        view2131296747 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
    }
}
