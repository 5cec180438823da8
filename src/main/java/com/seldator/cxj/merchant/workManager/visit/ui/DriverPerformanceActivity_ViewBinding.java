/*
 * Binds DriverPerformanceActivity's title, list, two date labels and hint to views found under a
 * root view. Clicks on the start label, end label, back button and check button all go to the
 * activity's single onClick, which tells them apart by view id. Each clickable view is kept in a
 * field so unbind can remove its listener. unbind runs once: it sets the bound fields and
 * clickable-view fields to null, and a second call throws IllegalStateException.
 */
package com.seldator.cxj.merchant.workManager.visit.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldator.cxj.merchant.R;

public class DriverPerformanceActivity_ViewBinding implements Unbinder {
  private DriverPerformanceActivity target;

  private View checkBillView;

  private View startTimeView;

  private View endTimeView;

  private View backView;

  @UiThread
  public DriverPerformanceActivity_ViewBinding(DriverPerformanceActivity target) {
    // With no root view given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverPerformanceActivity_ViewBinding(final DriverPerformanceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcy_driver = Utils.findRequiredViewAsType(source, R.id.rcy_driver_performance, "field 'rcy_driver'", RecyclerView.class);
    // The start label is both a bound field and a click source, so one lookup feeds castView and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_driver_billStartTime, "field 'tv_startTime' and method 'onClick'");
    target.tv_startTime = Utils.castView(view, R.id.tv_driver_billStartTime, "field 'tv_startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the start label: one lookup both binds tv_endTime and attaches the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_driver_billEndTime, "field 'tv_endTime' and method 'onClick'");
    target.tv_endTime = Utils.castView(view, R.id.tv_driver_billEndTime, "field 'tv_endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_timeHint = Utils.findRequiredViewAsType(source, R.id.tv_timeHint, "field 'tv_timeHint'", TextView.class);
    // The back button and the check button are click sources only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_driverCheckBill, "method 'onClick'");
    checkBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverPerformanceActivity target = this.target;
    // target is set to null just below, so any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rcy_driver = null;
    target.tv_startTime = null;
    target.tv_endTime = null;
    target.tv_timeHint = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the field lets the view go.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    checkBillView.setOnClickListener(null);
    checkBillView = null;
  }
}
