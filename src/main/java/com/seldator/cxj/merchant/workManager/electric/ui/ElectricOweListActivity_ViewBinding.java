/*
 * Connects ElectricOweListActivity's annotated fields and click handler to the views in its
 * layout. The constructor looks up each required view by id, assigns it to the matching field and,
 * for the four clickable views, installs a debouncing listener that forwards to the activity's
 * onClick. It keeps those four views so that unbind can detach their listeners. unbind then clears
 * every field and may run only once.
 */
package com.seldator.cxj.merchant.workManager.electric.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class ElectricOweListActivity_ViewBinding implements Unbinder {

    private ElectricOweListActivity target;
    private View viewEndTime;
    private View viewCheck;
    private View viewBack;
    private View viewStartTime;

    @UiThread
    public ElectricOweListActivity_ViewBinding(ElectricOweListActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectricOweListActivity_ViewBinding(final ElectricOweListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
        // the wrong type, and the description string names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_electric_oweStartTime, "field 'tv_start' and method 'onClick'");
        target.tv_start = Utils.castView(view, R.id.tv_electric_oweStartTime, "field 'tv_start'", TextView.class);
        viewStartTime = view;
        // Each listener calls the same target.onClick, which tells the views apart by id; the
        // debouncing wrapper drops rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_electric_oweEndTime, "field 'tv_end' and method 'onClick'");
        target.tv_end = Utils.castView(view, R.id.tv_electric_oweEndTime, "field 'tv_end'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rcy_owe = Utils.findRequiredViewAsType(source, R.id.rcy_electric_owe, "field 'rcy_owe'", EmptyRecycleView.class);
        target.tv_emptyText = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'tv_emptyText'", TextView.class);
        target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
        target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
        // The back arrow and the check button are bound only to the click handler and get no field
        // on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_check_electric_owe, "method 'onClick'");
        viewCheck = view;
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
        ElectricOweListActivity target = this.target;
        // A second call finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_start = null;
        target.tv_end = null;
        target.rcy_owe = null;
        target.tv_emptyText = null;
        target.tv_showStartTime = null;
        target.tv_showEndTime = null;

        // The listeners are removed before the view references are dropped, so the views no longer
        // call into the unbound activity.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
    }
}
