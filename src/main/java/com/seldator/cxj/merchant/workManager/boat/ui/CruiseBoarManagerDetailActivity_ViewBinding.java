/*
 * Wires CruiseBoarManagerDetailActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and attaches a debouncing click listener to four views
 * that forwards to the activity's onClick. unbind reverses this by clearing the fields, detaching
 * the listeners and dropping every reference. A binding can be unbound only once; a second call
 * throws.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class CruiseBoarManagerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private CruiseBoarManagerDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listeners of these four views.
     */
    private View backView;
    private View upView;
    private View downView;
    private View endOrderView;

    /**
     * Binds against the activity's decor view, so the layout must already be set when this runs.
     */
    @UiThread
    public CruiseBoarManagerDetailActivity_ViewBinding(CruiseBoarManagerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing from source. The quoted description names the field
     * or method in that error, so a layout change that drops an id fails here instead of leaving a
     * null field.
     */
    @UiThread
    public CruiseBoarManagerDetailActivity_ViewBinding(final CruiseBoarManagerDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_manager_boat_detail_carNum = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_detail_carNum, "field 'tv_manager_boat_detail_carNum'", TextView.class);
        target.tv_boat_status_detail = Utils.findRequiredViewAsType(source, R.id.tv_boat_status_detail, "field 'tv_boat_status_detail'", TextView.class);
        target.tv_manager_boat_useTime = Utils.findRequiredViewAsType(source, R.id.tv_manager_boat_useTime, "field 'tv_manager_boat_useTime'", TextView.class);
        target.et_boat_pledge = Utils.findRequiredViewAsType(source, R.id.et_boat_pledge, "field 'et_boat_pledge'", TextView.class);
        target.et_boat_initiatePrice = Utils.findRequiredViewAsType(source, R.id.et_boat_initiatePrice, "field 'et_boat_initiatePrice'", TextView.class);
        target.et_boat_exercisePrice = Utils.findRequiredViewAsType(source, R.id.et_boat_exercisePrice, "field 'et_boat_exercisePrice'", TextView.class);
        target.tv_boat_MaximumCapacity_Detail = Utils.findRequiredViewAsType(source, R.id.tv_boat_MaximumCapacity_Detail, "field 'tv_boat_MaximumCapacity_Detail'", TextView.class);
        target.rl_travelingPrice = Utils.findRequiredViewAsType(source, R.id.rl_travelingPrice, "field 'rl_travelingPrice'", RelativeLayout.class);
        target.rl_startPrice = Utils.findRequiredViewAsType(source, R.id.rl_startPrice, "field 'rl_startPrice'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the main thread's
        // next loop pass, so a double tap triggers onClick once. All four listeners route to the
        // same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_up, "method 'onClick'");
        upView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_down, "method 'onClick'");
        downView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_manager_boat_endOrder, "method 'onClick'");
        endOrderView = view;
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
        CruiseBoarManagerDetailActivity target = this.target;
        // Guards against a second unbind, since the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind sees the bindings as gone even while the fields are
        // being reset.
        this.target = null;

        // Nulls every bound field so the activity holds no views after unbinding.
        target.tv_title = null;
        target.tv_manager_boat_detail_carNum = null;
        target.tv_boat_status_detail = null;
        target.tv_manager_boat_useTime = null;
        target.et_boat_pledge = null;
        target.et_boat_initiatePrice = null;
        target.et_boat_exercisePrice = null;
        target.tv_boat_MaximumCapacity_Detail = null;
        target.rl_travelingPrice = null;
        target.rl_startPrice = null;

        // Removing each listener drops the views' references to the activity through
        // target.onClick, and the view references are then released.
        backView.setOnClickListener(null);
        backView = null;
        upView.setOnClickListener(null);
        upView = null;
        downView.setOnClickListener(null);
        downView = null;
        endOrderView.setOnClickListener(null);
        endOrderView = null;
    }
}
