/*
 * Connects CruiseBoatCheckBillActivity's fields to views in its layout and sends clicks on seven
 * views to the activity's single onClick, which then switches on the view id. The constructor
 * finds each required view by id, casts the ones that back fields, and keeps every clickable view
 * here so that unbind can later remove its listener. unbind clears the activity's view fields and
 * the kept views, and it may run only once per instance.
 */
package com.seldator.cxj.merchant.workManager.boat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.workManager.widget.EmptyRecycleView;

public class CruiseBoatCheckBillActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CruiseBoatCheckBillActivity target;
    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewBack;
    private View viewCheckBill;
    private View viewJumpSearch;
    private View viewAllUp;
    private View viewAllDown;

    @UiThread
    public CruiseBoatCheckBillActivity_ViewBinding(CruiseBoatCheckBillActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CruiseBoatCheckBillActivity_ViewBinding(final CruiseBoatCheckBillActivity target, View source) {
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The start-date view both backs a field and receives clicks, so one lookup serves both
        // purposes.
        View view = Utils.findRequiredView(source, R.id.tv_boat_billStartTime, "field 'tv_startTime' and method 'onClick'");
        target.tv_startTime = Utils.castView(view, R.id.tv_boat_billStartTime, "field 'tv_startTime'", TextView.class);
        this.viewStartTime = view;
        // A debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so a double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_boat_billEndTime, "field 'tv_endTime' and method 'onClick'");
        target.tv_endTime = Utils.castView(view, R.id.tv_boat_billEndTime, "field 'tv_endTime'", TextView.class);
        this.viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views only show data, so they get fields but no listener.
        target.bicycle_totalAmount = Utils.findRequiredViewAsType(source, R.id.tv_boat_TotalAmount, "field 'bicycle_totalAmount'", TextView.class);
        target.rcy_bicycle = Utils.findRequiredViewAsType(source, R.id.rcy_boat_bill, "field 'rcy_bicycle'", EmptyRecycleView.class);
        target.iv_emptyImg = Utils.findRequiredViewAsType(source, R.id.tv_emptyText, "field 'iv_emptyImg'", TextView.class);
        target.tv_showStartTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowStartTime, "field 'tv_showStartTime'", TextView.class);
        target.tv_showEndTime = Utils.findRequiredViewAsType(source, R.id.tv_ShowEndTime, "field 'tv_showEndTime'", TextView.class);
        // The back view only receives clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_boatCheckBill, "method 'onClick'");
        this.viewCheckBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jump2searchBoat, "method 'onClick'");
        this.viewJumpSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_boat_up, "method 'onClick'");
        this.viewAllUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_all_boat_down, "method 'onClick'");
        this.viewAllDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity's view fields and the kept views are cleared, so none of them is left
        // referring to views after unbind.
        CruiseBoatCheckBillActivity target = this.target;
        if (target == null) {
            // A second call throws instead of clearing fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tv_title = null;
            target.tv_startTime = null;
            target.tv_endTime = null;
            target.bicycle_totalAmount = null;
            target.rcy_bicycle = null;
            target.iv_emptyImg = null;
            target.tv_showStartTime = null;
            target.tv_showEndTime = null;
            // Removing each listener stops that view from still calling into the activity through
            // target.
            this.viewStartTime.setOnClickListener(null);
            this.viewStartTime = null;
            this.viewEndTime.setOnClickListener(null);
            this.viewEndTime = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewCheckBill.setOnClickListener(null);
            this.viewCheckBill = null;
            this.viewJumpSearch.setOnClickListener(null);
            this.viewJumpSearch = null;
            this.viewAllUp.setOnClickListener(null);
            this.viewAllUp = null;
            this.viewAllDown.setOnClickListener(null);
            this.viewAllDown = null;
        }
    }
}
